package com.dordevio.cashapp.net

import android.app.Activity
import android.content.ContextWrapper
import androidx.lifecycle.ViewModelProvider
import com.dordevio.cashapp.Finger
import com.dordevio.cashapp.R
import com.dordevio.cashapp.TestBackend
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.helper.AuthDeviceHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.stub.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.LocalCache
import unnamed.MessageDialog
import unnamed.UserInfoStore

@RunWith(RobolectricTestRunner::class)
class AuthDeviceTest {

    @Before
    fun setUp() = TestBackend.fresh("device-1")

    /** Waits without moving the looper's clock, so that no delayed retry runs by itself. */
    private fun waitFor(condition: () -> Boolean) = TestBackend.waitFor(0, condition = condition)

    /**
     * The one server user for this phone id. single fails the test if authorization created none
     * or more than one.
     */
    private fun serverUser() = StandInServer.state.users.single { it.androidId == "device-1" }

    @Test
    fun authorizationStoresTheUserWhoseTokenTheNextRequestCarries() {
        var firstAuth = 0
        // Counts the shared view model's first-authorization events. One successful call must
        // produce exactly one.
        ViewModelProvider(App.instance).get(ShareViewModel::class.java).onFirstAuthDevice.observeForever { firstAuth++ }

        AuthDeviceHelper.instance.authDevice()
        waitFor { !UserInfoStore.token().isNullOrEmpty() }
        assertEquals(serverUser().token, UserInfoStore.token())
        assertEquals(serverUser().uid, UserInfoStore.userId())
        assertEquals(1, firstAuth)

        // The next request is found by its token: the attribution callback lands on this user.
        AuthDeviceHelper.instance.appsFlyerCall()
        waitFor { serverUser().appsFlyerCallbacks.isNotEmpty() }
        // Exactly one callback must be stored for this user, and it must carry LocalCache's id.
        assertEquals(listOf(LocalCache.getAfId()), serverUser().appsFlyerCallbacks)
    }

    @Test
    fun aFailedAuthorizationOffersARetryThatAuthorizes() {
        // The failure dialog needs a screen to show on, so one is created before the call.
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // With the server stopped the request fails, so the dialog appears and no token is stored.
        StandInServer.stop()
        AuthDeviceHelper.instance.authDevice()
        waitFor { ShadowDialog.getLatestDialog() is MessageDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(UserInfoStore.token().isNullOrEmpty())

        StandInServer.start()
        // The server is running again before the tap, so the retried request succeeds and stores
        // the token.
        Finger.tapWord(dialog.window!!.decorView, App.instance.getString(R.string.network_error_retry))
        waitFor { !UserInfoStore.token().isNullOrEmpty() }
        assertEquals(serverUser().token, UserInfoStore.token())

        // That screen closes; the next failure offers the retry on the screen now shown.
        first.pause().stop().destroy()
        val next = Robolectric.buildActivity(Activity::class.java).setup().get()
        StandInServer.stop()
        AuthDeviceHelper.instance.authDevice()
        // Waiting for a latest dialog different from the first shows that a new dialog was created
        // rather than the old one reused.
        waitFor { ShadowDialog.getLatestDialog() !== dialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The new dialog's context wraps the activity created after the first was destroyed.
        assertSame(next, (ShadowDialog.getLatestDialog().context as ContextWrapper).baseContext)
    }
}
