/*
 * Loads one page of the extra-task history. The page number goes into the request payload and
 * RequestUtils supplies the headers. Only the data part of the reply is posted to the caller's
 * LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.bean.extratask.ETaskHistoryBean
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class ETaskRecordRepository(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) : BaseRepository(scope, errorLiveData) {

    fun loadHistory(page: Int, data: MutableLiveData<ETaskHistoryBean>) {
        launch({
            RetrofitClient.API.requestETaskHistory(RequestParam.requestParamWithPageNumParam(page), RequestUtils.getHeaders()).apiResult().data
        }, { data.postValue(it) })
    }
}
