/*
 * Holds the two invite-code requests: whether the user may still enter a code, and checking a code
 * the user typed. Both send RequestUtils' headers and post only the reply's data to the caller's
 * LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.bean.invite.InviteInputStatusBean
import com.dordevio.cashapp.base.bean.invite.InviteValidationBean
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class InviteCodeRepository(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) : BaseRepository(scope, errorLiveData) {

    fun checkInviteStatus(data: MutableLiveData<InviteInputStatusBean>) {
        launch({ RetrofitClient.API.requestInviteInputStatus(RequestUtils.getHeaders()).apiResult().data }, { data.postValue(it) })
    }

    fun validateInviteCode(code: String, data: MutableLiveData<InviteValidationBean>) {
        launch({
            // RequestParam puts the typed code into the payload as it is.
            RetrofitClient.API.requestInviteValidation(RequestParam.requestCodeValidation(code), RequestUtils.getHeaders()).apiResult().data
        }, { data.postValue(it) })
    }
}
