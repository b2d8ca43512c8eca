/*
 * Wraps login and invite-status network calls. Each method hands launch a request block that calls
 * RetrofitClient.API with RequestUtils headers and unwraps apiResult().data, plus callbacks that
 * post the outcome into LiveData owned by the caller. The scope and shared error LiveData from the
 * constructor go to BaseRepository.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.dordevio.cashapp.base.bean.invite.InviteInputStatusBean
import com.dordevio.cashapp.base.bean.user.FacebookUserBean
import com.dordevio.cashapp.base.bean.user.User
import com.dordevio.cashapp.http.client.RetrofitClient
import com.dordevio.cashapp.http.param.RequestParam
import kotlinx.coroutines.CoroutineScope

class UserRepository(
    coroutineScope: CoroutineScope,
    errorLiveData: MutableLiveData<ApiException>
) : BaseRepository(coroutineScope, errorLiveData) {

    //facebook登录
    fun facebookLogin(
        loginInfo: FacebookUserBean,
        userInfoData: MutableLiveData<User>,
        loginErrorData: MutableLiveData<ApiException>
    ) {
        launch(
            {
                RetrofitClient.API.requestFacebookLogin(
                    RequestParam.requestLoginParam(loginInfo),
                    RequestUtils.getHeaders()
                ).apiResult().data
            },
            {
                // If data is null, null is posted rather than the update being skipped, so
                // observers of userInfoData must handle a null User.
                userInfoData.postValue(it?.user)
            },
            {
                // This callback posts the fixed code 1001 whatever went wrong, so callers cannot
                // tell failure causes apart from this value.
                loginErrorData.postValue(ApiException(1001))
            },
            false)
    }

    //google登录
    fun googleLogin(
        loginInfo: FacebookUserBean,
        userInfoData: MutableLiveData<User>,
        loginErrorData: MutableLiveData<ApiException>
    ) {
        launch(
            {
                // This is the same flow as facebookLogin, including params built from
                // FacebookUserBean; only the endpoint differs.
                RetrofitClient.API.requestGoogleLogin(
                    RequestParam.requestLoginParam(loginInfo),
                    RequestUtils.getHeaders()
                ).apiResult().data
            },
            {
                userInfoData.postValue(it?.user)
            },
            {
                loginErrorData.postValue(ApiException(1001))
            },
            false)
    }

    //获取邀请码填写状态
    fun requestInputStatus(inputStatusData: MutableLiveData<InviteInputStatusBean>) {
        // No third callback or flag is passed, so launch's own defaults decide what happens on
        // failure.
        launch(
            {
                RetrofitClient.API.requestInviteInputStatus(
                    RequestUtils.getHeaders()
                ).apiResult().data
            },
            {
                inputStatusData.postValue(it)
            })
    }
}
