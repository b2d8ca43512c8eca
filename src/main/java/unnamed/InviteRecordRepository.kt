/*
 * Loads one page of the user's invite records. The page number goes into the request payload and
 * the headers come from RequestUtils. The reply's data goes to the caller's LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.bean.invite.InviteRecordBean
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class InviteRecordRepository(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) : BaseRepository(scope, errorLiveData) {

    fun loadRecords(page: Int, data: MutableLiveData<InviteRecordBean>) {
        launch({
            RetrofitClient.API.requestInviteRecord(RequestParam.requestParamWithPageNumParam(page), RequestUtils.getHeaders()).apiResult().data
        }, { data.postValue(it) })
    }
}
