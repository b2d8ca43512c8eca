package com.dordevio.cashapp.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dordevio.cashapp.R
import com.dordevio.cashapp.ui.dialog.InviteCodeInputDialog
import com.dordevio.cashapp.ui.dialog.UserLoginDialog
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.UserInfoStore

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() = UserPage.prepare()

    @Test
    fun facebookLoginStoresTheUserAndShowsThemOnTheUserPage() {
        val page = UserPage.open()
        val loginButton = page.requireView().findViewById<View>(R.id.mLoginBtn)
        assertEquals(View.VISIBLE, loginButton.visibility)
        loginButton.performClick()
        UserPage.idle()
        val dialog = page.parentFragmentManager.findFragmentByTag("dialog") as UserLoginDialog

        // Facebook hands back a token and has the profile cached: the app's login callback runs.
        val token = AccessToken("fb-token", "fb-app", "fb-user", listOf("public_profile"), null, null, null, null, null, null)
        AccessToken.setCurrentAccessToken(token)
        Profile.setCurrentProfile(Profile("fb-user", "Ann", null, "Lee", "Ann Lee", null, Uri.parse("https://example.com/ann")))
        val request = LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, setOf("public_profile"), DefaultAudience.FRIENDS, "rerequest", "fb-app", "auth-1")
        val data = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token))
        dialog.onActivityResult(0xface, Activity.RESULT_OK, data)

        UserPage.waitFor { UserInfoStore.loginStatus() == 1 }
        assertEquals("Ann Lee", UserPage.serverUser().name)
        assertEquals("fb-token", UserPage.serverUser().fbAccount)
        UserPage.waitFor { page.parentFragmentManager.fragments.any { it is InviteCodeInputDialog } }
        val view = page.requireView()
        assertEquals("Ann Lee", view.findViewById<android.widget.TextView>(R.id.userStatusText).text)
        assertEquals(View.GONE, loginButton.visibility)
        assertEquals(ShadowToast.getTextOfLatestToast(), page.getString(R.string.hint_registration_success))
    }
}
