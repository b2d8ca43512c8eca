/*
 * Checks the user tab's web-backed options and the transfer screen. Mail, follow, the oligei
 * option and the about screen's policy link each open WebViewActivity, whose WebView's last loaded
 * address is read through its shadow and compared with paths under HostConfig.getBaseUrl(); back
 * with history goes back in the WebView instead of finishing. TransferServiceActivity is built
 * directly from an Intent with UID_EXTRA and APP_NAME_EXTRA, and the tests check the server
 * account's aceUid and gold, the header title on success and failure, and the hint shown while
 * StandInServer is stopped.
 */
package com.dordevio.cashapp.user

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.dordevio.cashapp.R
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.stub.StandInServer
import com.dordevio.cashapp.ui.transfer.activity.TransferServiceActivity
import com.dordevio.cashapp.ui.user.activity.AboutActivity
import com.dordevio.cashapp.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.HostConfig

@RunWith(RobolectricTestRunner::class)
class WebAndTransferTest {

    /**
     * Fresh backend for "device-1" before each test; the missing-extras check relies on no account
     * existing for that device yet.
     */
    @Before
    fun setUp() = UserPage.prepare()

    private fun webView(activity: WebViewActivity): WebView {
        // Depth-first search from the decor view for the first WebView; the !! fails the test if
        // the screen holds none.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    /** Taps the User tab's option row showing [word]; gives the address the web screen it opens loads. */
    private fun pageOf(screen: View, word: Int) =
        shadowOf(webView(UserPage.tapAndFollow(screen, screen.context.getString(word), WebViewActivity::class.java))).lastLoadedUrl

    @Test
    fun mailFollowAboutAndWebPagesOpenTheServerPagesAndBackWalksTheHistory() {
        val view = UserPage.open().requireView()
        val base = HostConfig.getBaseUrl()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mMailFl).visibility)
        assertEquals("$base/cash/view/mail", pageOf(view, R.string.user_option_mail))
        assertEquals("$base/cash/view/follow", pageOf(view, R.string.user_option_follow))
        // The oligei option loads the same mail page as the mail option.
        assertEquals("$base/cash/view/mail", pageOf(view, R.string.user_option_oligei))
        val about = UserPage.tapAndFollow(view, view.context.getString(R.string.user_about_us), AboutActivity::class.java)
        assertEquals("1.0.0\n1", about.findViewById<TextView>(R.id.mAppVersionTv).text)
        val web = UserPage.tapAndFollow(about.findViewById(R.id.mPolicyTv), WebViewActivity::class.java)
        assertEquals("$base/cash/view/about", shadowOf(webView(web)).lastLoadedUrl)

        // With two entries in the WebView's history, back makes the WebView go back once and
        // leaves the activity open.
        shadowOf(webView(web)).pushEntryToHistory("$base/cash/view/about")
        shadowOf(webView(web)).pushEntryToHistory("$base/cash/view/follow")
        web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(1, shadowOf(webView(web)).goBackInvocations)
        assertFalse(web.isFinishing)
    }

    /**
     * Builds the screen straight from an Intent, so each test decides exactly which extras exist.
     */
    private fun transfer(extras: Intent.() -> Unit): TransferServiceActivity =
        Robolectric.buildActivity(TransferServiceActivity::class.java, Intent(App.instance, TransferServiceActivity::class.java).apply(extras)).setup().get()

    private fun TransferServiceActivity.title() = findViewById<TextView>(R.id.mHeaderTitleTv).text.toString()

    @Test
    fun transferAuthorizesTheDeviceThenBindsTheAccount() {
        // The transfer first authorizes the device, creating its server account, then binds uid
        // 7001; the account ends with 900 gold.
        val screen = transfer { putExtra("UID_EXTRA", 7001); putExtra("APP_NAME_EXTRA", "Ace") }
        UserPage.waitFor { screen.title() == screen.getString(R.string.transfer_success) }
        assertEquals(7001, UserPage.serverUser().aceUid)
        assertEquals(900, UserPage.serverUser().gold)
        assertTrue(screen.findViewById<TextView>(R.id.mTransferAction).isClickable)
    }

    @Test
    fun transferFailsOnAnUnknownAccountPromptsWhenTheServerIsDownAndNeedsItsExtras() {
        // Without UID_EXTRA nothing is authorized: after 500 ms no account exists for "device-1"
        // and the title is not the transferring one.
        val missing = transfer { putExtra("APP_NAME_EXTRA", "Ace") }
        UserPage.idle(500)
        assertTrue(StandInServer.state.users.none { it.androidId == "device-1" })
        assertFalse(missing.title() == missing.getString(R.string.transferring))

        // Uid 9999 is unknown to the server, so binding fails and aceUid stays null.
        val unknown = transfer { putExtra("UID_EXTRA", 9999); putExtra("APP_NAME_EXTRA", "Ace") }
        UserPage.waitFor { unknown.title() == unknown.getString(R.string.transfer_fail) }
        assertNull(UserPage.serverUser().aceUid)

        // Clears the shared preferences, then stops the server, so the next screen's transfer data
        // request fails and shows the hint in mTransferContent.
        unnamed.SharedPrefs.editor.clear().commit()
        StandInServer.stop()
        val down = transfer { putExtra("UID_EXTRA", 7001); putExtra("APP_NAME_EXTRA", "Ace") }
        UserPage.waitFor { down.findViewById<TextView>(R.id.mTransferContent).text == down.getString(R.string.get_transfer_data_fail_hint) }
        // Restarts the server so later tests find it running.
        StandInServer.start()
    }
}
