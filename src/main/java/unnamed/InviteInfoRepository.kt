/*
 * Loads the user's invite summary with RequestUtils' headers and no payload. The data part of the
 * reply is posted to the caller's LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.bean.invite.InviteInfoBean
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class InviteInfoRepository(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) : BaseRepository(scope, errorLiveData) {

    fun loadInviteInfo(data: MutableLiveData<InviteInfoBean>) {
        launch({ RetrofitClient.API.requestInviteInfo(RequestUtils.getHeaders()).apiResult().data }, { data.postValue(it) })
    }
}
