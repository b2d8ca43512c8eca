package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.bean.user.RedDotBean
import com.dordevio.cashapp.base.bean.user.UserBean
import com.dordevio.cashapp.base.helper.AuthDeviceHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

/** The main screen's requests: device authorization, the attribution callback and the Task tab's red dot. */
class MainRepository(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) : BaseRepository(scope, errorLiveData) {

    fun sendCallback(callbackData: String) {
        launch({
            // Fire and forget: there is no success handler and the reply is not read.
            RetrofitClient.API.requestAppsFlyerCall(RequestParam.requestAppsFlyerParam(callbackData), RequestUtils.getHeaders()).apiResult()
        })
    }

    /** Device authorization (POST /auth/android/device); a failure offers the retry dialog. */
    fun updateRedDot(type: Int) {
        launch({
            RetrofitClient.API.requestAuthDevice(RequestParam.requestParamAuthDeviceParam(type), RequestUtils.getHeaders()).apiResult().data
        }, {
            // The user and type are saved on every success; the shared event fires only on the
            // first authorization.
            if (saveAuthorizedDevice(it, type)) {
                // The app-scoped ViewModel lets any screen observe the first authorization.
                ViewModelProvider(App.instance).get(ShareViewModel::class.java).onFirstAuthDevice.postValue(Unit)
            }
        }, {
            // Any failure, local or from the server, opens the retry dialog.
            AuthDeviceHelper.instance.showErrorDialog()
        })
    }

    fun observeRedDot(data: MutableLiveData<RedDotBean>) {
        launch({
            RetrofitClient.API.requestRedDot(RequestUtils.getHeaders()).apiResult().data
        }, {
            data.postValue(it)
        })
    }
}

/**
 * Stores the authorized user (with its token) and the channel type; true when no token was stored
 * before, i.e. on the first authorization.
 */
fun saveAuthorizedDevice(bean: UserBean?, type: Int): Boolean {
    // Checked before saving, since saveUser stores the new token.
    val first = UserInfoStore.token().isNullOrEmpty()
    // A null bean or user stores nothing, but the type below is still saved.
    bean?.user?.let { UserInfoStore.saveUser(it) }
    LocalCache.saveAuthDevice(type)
    return first
}
