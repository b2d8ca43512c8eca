/*
 * Drives the user page's login dialog under Robolectric through Facebook and Google sign-in and
 * through cancelled, failed and refused logins, then checks the server account, UserInfoStore, the
 * latest toast and the page's views. Each test opens the main screen with UserPage.open, which
 * waits for a device token, then opens the dialog by tapping the log-in word. Facebook results are
 * handed to the dialog's onActivityResult directly, while Google's reply is routed through the
 * activity's shadow. Server work runs asynchronously, so checks wait on a condition with
 * UserPage.waitFor.
 */
package com.dordevio.cashapp.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.dordevio.cashapp.Finger
import com.dordevio.cashapp.R
import com.dordevio.cashapp.ui.dialog.InviteCodeInputDialog
import com.dordevio.cashapp.ui.dialog.UserLoginDialog
import com.dordevio.cashapp.ui.user.fragment.UserFragment
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserInfoStore

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * UserPage.prepare resets TestBackend for the current UserPage.device before each test, so
     * server accounts from one test do not carry into the next.
     */
    @Before
    fun setUp() = UserPage.prepare()

    /**
     * The same request is passed to createTokenResult and to createErrorResult below, since
     * LoginClient.Result needs one to build either.
     */
    private val fbRequest = LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, setOf("public_profile"),
        DefaultAudience.FRIENDS, "rerequest", "fb-app", "auth-1")

    /**
     * Taps the shown log-in word as a finger would, then idles the main looper so the dialog's
     * transaction commits before looking it up by the "dialog" tag; the cast fails the test if
     * another fragment holds that tag.
     */
    private fun openLoginDialog(page: UserFragment): UserLoginDialog {
        Finger.tapWord(page.requireView(), page.getString(R.string.user_log_in))
        UserPage.idle()
        return page.parentFragmentManager.findFragmentByTag("dialog") as UserLoginDialog
    }

    /** What Google's sign-in screen hands back: the account and the status. */
    private fun googleResult(id: String?) = Intent()
        .putExtra("googleSignInAccount", GoogleSignInAccount.zaa(id, null, null, "Gus Ray", null, null, null, 0L, "g", emptySet()))
        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)

    /**
     * Text of the most recent toast Robolectric recorded, or null if none was shown; each check
     * reads it right after the step that should raise it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun facebookLoginStoresTheUserAndShowsThemOnTheUserPage() {
        val page = UserPage.open()
        val dialog = openLoginDialog(page)

        // Facebook hands back a token and has the profile cached: the app's login callback runs.
        val token = AccessToken("fb-token", "fb-app", "fb-user", listOf("public_profile"), null, null, null, null, null, null)
        AccessToken.setCurrentAccessToken(token)
        // The token result carries no name, so the account name asserted below can only come from
        // this current profile.
        Profile.setCurrentProfile(Profile("fb-user", "Ann", null, "Lee", "Ann Lee", null, Uri.parse("https://example.com/ann")))
        // The result is put under the key the Facebook login fragment reads, so the SDK unpacks it
        // as a successful token result.
        val data = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(fbRequest, token))
        // Calls onActivityResult directly instead of launching Facebook's screen; the cancel and
        // error cases below use the same request code, while the Google case uses
        // UserLoginDialog.RC_SIGN_IN.
        dialog.onActivityResult(0xface, Activity.RESULT_OK, data)

        // Login finishes asynchronously; status 1 means logged in, and the refused case below
        // shows it staying 0.
        UserPage.waitFor { UserInfoStore.loginStatus() == 1 }
        // The server account for this device takes the profile's full name and the token string as
        // its fbAccount.
        assertEquals("Ann Lee", UserPage.serverUser().name)
        assertEquals("fb-token", UserPage.serverUser().fbAccount)
        assertEquals(page.getString(R.string.hint_registration_success), toast())
        // The invite status is checked: a user who has entered no code is offered the invite dialog.
        UserPage.waitFor { page.parentFragmentManager.fragments.any { it is InviteCodeInputDialog } }
        // Once logged in, the page shows the server account's name, uid, invite code and gold, and
        // hides the login button.
        val view = page.requireView()
        assertEquals("Ann Lee", view.findViewById<TextView>(R.id.userStatusText).text)
        assertEquals(UserPage.serverUser().uid.toString(), view.findViewById<TextView>(R.id.userDescriptionText).text)
        assertEquals(UserPage.serverUser().inviteCode, view.findViewById<TextView>(R.id.mInviteCodeTv).text)
        assertEquals(UserPage.serverUser().gold.toString(), view.findViewById<TextView>(R.id.textView).text)
        assertEquals(View.GONE, view.findViewById<View>(R.id.mLoginBtn).visibility)
    }

    @Test
    fun googleLoginKeepsTheOverlayUntilTheReplyAndStoresTheUser() {
        val page = UserPage.open()
        val dialog = openLoginDialog(page)
        // The overlay starts hidden, so its VISIBLE state after the reply shows the reply switched
        // it on.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.loadingLayout).visibility)
        // The Google button, touched as a finger does, opens Google's sign-in screen for a result.
        Finger.tap(dialog.requireView().findViewById(R.id.googleLoginButton))
        // Robolectric records the activity started for a result instead of running it; the request
        // must target Google's SignInHubActivity.
        val signIn = shadowOf(page.requireActivity()).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, signIn.intent.component!!.className)
        // Delivers the reply through the activity's shadow, which routes it back to the dialog as
        // the system would.
        shadowOf(page.requireActivity()).receiveResult(signIn.intent, Activity.RESULT_OK, googleResult("g-1"))
        // Until the server answers, the overlay shows and the dialog cannot be cancelled, so it
        // cannot be dismissed mid-login.
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.loadingLayout).visibility)
        assertFalse(dialog.isCancelable)

        UserPage.waitFor { UserInfoStore.loginStatus() == 1 }
        // The account id is stored on the server as ggAccount, while the display name goes into
        // UserInfoStore locally.
        assertEquals("g-1", UserPage.serverUser().ggAccount)
        assertEquals("Gus Ray", UserInfoStore.userName())
    }

    @Test
    fun cancelErrorAndRefusedLoginsSayWhatHappened() {
        val page = UserPage.open()
        val dialog = openLoginDialog(page)
        // RESULT_CANCELED with no data is reported as a cancel, not as an error.
        dialog.onActivityResult(0xface, Activity.RESULT_CANCELED, null)
        assertEquals(page.getString(R.string.user_login_cancel), toast())
        // An error result delivered with RESULT_OK gives the error toast, distinct from the cancel
        // toast.
        val error = LoginClient.Result.createErrorResult(fbRequest, "denied", "no")
        dialog.onActivityResult(0xface, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", error))
        assertEquals(page.getString(R.string.user_login_error), toast())

        // An account without an id is refused by the server: the dialog says the login failed.
        dialog.onActivityResult(UserLoginDialog.RC_SIGN_IN, Activity.RESULT_OK, googleResult(null))
        // The dialog is dismissed after the server refuses; waiting for that makes the fail toast
        // the latest one read below.
        UserPage.waitFor { !dialog.isAdded }
        assertEquals(page.getString(R.string.user_login_fail), toast())
        // Status stays 0: nothing was stored for the refused login.
        assertEquals(0, UserInfoStore.loginStatus())
    }
}
