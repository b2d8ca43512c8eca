package com.dordevio.cashapp.net

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import com.dordevio.cashapp.R
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.helper.AuthDeviceHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.stub.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.LocalCache
import unnamed.MessageDialog
import unnamed.ServiceManager
import unnamed.SharedPrefs
import unnamed.UserInfoStore

@RunWith(RobolectricTestRunner::class)
class AuthDeviceTest {

    @Before
    fun setUp() {
        StandInServer.start()
        StandInServer.reset()
        // The preferences object outlives each test's application: start from an empty store.
        SharedPrefs.editor.clear().commit()
        ServiceManager.getInstance().init(App.instance)
        Settings.Secure.putString(App.instance.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    /** Runs the main looper until the condition holds (requests run on real IO threads). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun serverUser() = StandInServer.state.users.single { it.androidId == "device-1" }

    @Test
    fun authorizationStoresTheUserWhoseTokenTheNextRequestCarries() {
        var firstAuth = 0
        ViewModelProvider(App.instance).get(ShareViewModel::class.java).onFirstAuthDevice.observeForever { firstAuth++ }

        AuthDeviceHelper.instance.authDevice()
        waitFor { !UserInfoStore.token().isNullOrEmpty() }
        assertEquals(serverUser().token, UserInfoStore.token())
        assertEquals(serverUser().uid, UserInfoStore.userId())
        assertEquals(1, firstAuth)

        // The next request is found by its token: the attribution callback lands on this user.
        AuthDeviceHelper.instance.appsFlyerCall()
        waitFor { serverUser().appsFlyerCallbacks.isNotEmpty() }
        assertEquals(listOf(LocalCache.getAfId()), serverUser().appsFlyerCallbacks)
    }

    @Test
    fun aFailedAuthorizationOffersARetryThatAuthorizes() {
        Robolectric.buildActivity(Activity::class.java).setup()
        StandInServer.stop()
        AuthDeviceHelper.instance.authDevice()
        waitFor { ShadowDialog.getLatestDialog() is MessageDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(UserInfoStore.token().isNullOrEmpty())

        StandInServer.start()
        dialog.findViewById<android.view.View>(R.id.cancelLayout).performClick()
        waitFor { !UserInfoStore.token().isNullOrEmpty() }
        assertEquals(serverUser().token, UserInfoStore.token())
    }
}
