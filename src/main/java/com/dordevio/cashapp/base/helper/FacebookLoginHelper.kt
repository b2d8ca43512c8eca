/*
 * Connects a Facebook LoginButton to a callback manager and turns a successful login into a
 * FacebookUserBean, which goes to the caller's lambda. initLogin creates the manager, so it must
 * run before the host forwards activity results through onActivityCallback; results forwarded
 * earlier are dropped by the isInitialized check. handleFacebookResult uses the SDK's cached token
 * and profile when both are present. Otherwise it requests the user's fields from the Graph API
 * asynchronously, so loginSuccess may run in a later callback rather than during the call.
 */
package com.dordevio.cashapp.base.helper

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dordevio.cashapp.R
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.bean.user.FacebookUserBean
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.login.widget.LoginButton
import org.json.JSONObject
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphResponse
import unnamed.LogUtils
import com.facebook.login.LoginResult
import unnamed.showToast

object FacebookLoginHelper {

  private val FB_LOGIN_PERMISSIONS = listOf("public_profile", "email")

  private const val AUTH_TYPE = "rerequest"

  /**
   * Each initLogin call replaces this, so forwarded results reach only the callback registered by
   * the latest call.
   */
  private lateinit var mFBCallbackManager: CallbackManager

  fun initLogin(
      fragment: Fragment,
      loginButton: LoginButton,
      loginSuccess: (FacebookUserBean) -> Unit,
  ) {
    mFBCallbackManager = CallbackManager.Factory.create()
    loginButton.permissions = FB_LOGIN_PERMISSIONS
    // "rerequest" makes the login dialog ask again for permissions the user declined before.
    loginButton.authType = AUTH_TYPE
    loginButton.setFragment(fragment)
    loginButton.registerCallback(mFBCallbackManager, object : FacebookCallback<LoginResult> {
      override fun onCancel() {
        LogUtils.log("facebook login cancel")
        showToast(App.instance.getString(R.string.user_login_cancel))
      }

      override fun onError(error: FacebookException) {
        LogUtils.log("facebook login error ---> ${error?.message}")
        showToast(App.instance.getString(R.string.user_login_error))
      }

      override fun onSuccess(result: LoginResult) {
        LogUtils.log("facebook login success ---> $result")
        handleFacebookResult(result, loginSuccess)
      }
    })
  }

  fun handleFacebookResult(
      result: LoginResult?,
      loginSuccess: (FacebookUserBean) -> Unit,
  ) {
    val accessToken = AccessToken.getCurrentAccessToken()
    val currentProfile = Profile.getCurrentProfile()
    // If either the token or the profile is null, the Graph request below supplies the user data
    // instead.
    if (accessToken != null && currentProfile != null) {
      // 获取授权 token
      val token = accessToken.token
      // 获取用户头像
      val avatarUrl = currentProfile.getProfilePictureUri(250, 250).toString()
      // 获取用户名称
      val nickName = currentProfile.name

      // The first argument is the access token on this path, but the Graph path below puts the
      // user id there, so consumers get a different kind of value depending on the branch.
      val facebookUserBean = FacebookUserBean(token, nickName, avatarUrl)
      // facebook auth success
      loginSuccess.invoke(facebookUserBean)
      LogUtils.log("facebook login bean ---> $facebookUserBean")

    } else {
      // Uses the token carried by this login result, not the cached one checked above.
      val requestBean = GraphRequest.newMeRequest(result?.accessToken, object : GraphRequest.GraphJSONObjectCallback {
        override fun onCompleted(data: JSONObject?, response: GraphResponse?) {
          // When data is null, the bean gets a null id, a null name and an empty avatar url, and
          // loginSuccess is still invoked.
          val facebookUserBean = FacebookUserBean(
              data?.optString("id"),
              data?.optString("name"),
              data?.optJSONObject("picture")?.optJSONObject("data")?.optString("url") ?: ""
          )
          // facebook auth success
          loginSuccess.invoke(facebookUserBean)
        }
      }).apply {
        val parameters = Bundle()
        // The response is limited to these fields; picture comes back as an object whose data.url
        // is read as the avatar.
        parameters.putString("fields", "id,name,email,picture")
        this.parameters = parameters
      }
      requestBean.executeAsync()
    }
  }

  /**
   * 处理facebook返回结果码
   */
  fun onActivityCallback(requestCode: Int, resultCode: Int, intent: Intent?) {
    // Calls made before initLogin are ignored here; without this check, reading the lateinit field
    // would throw.
    if (::mFBCallbackManager.isInitialized) {
      mFBCallbackManager.onActivityResult(requestCode, resultCode, intent)
    }
  }
}
