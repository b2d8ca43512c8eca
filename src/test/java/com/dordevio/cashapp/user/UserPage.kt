package com.dordevio.cashapp.user

import android.os.Looper
import android.provider.Settings
import android.view.View
import com.dordevio.cashapp.R
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.stub.StandInServer
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.user.fragment.UserFragment
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.ServiceManager
import unnamed.SharedPrefs
import unnamed.UserInfoStore

/** The stand-in with a fresh store, and the main screen's user page. */
object UserPage {

    fun prepare() {
        // What a device does at process start from the manifest (Robolectric installs no providers).
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.dordevio.cashapp.FacebookInitProvider")
        StandInServer.start()
        StandInServer.reset()
        SharedPrefs.editor.clear().commit()
        ServiceManager.getInstance().init(App.instance)
        Settings.Secure.putString(App.instance.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    fun serverUser() = StandInServer.state.users.single { it.androidId == "device-1" }

    /** Opens the main screen (it authorizes the device) and taps the user tab. */
    fun open(): UserFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { !UserInfoStore.token().isNullOrEmpty() }
        activity.findViewById<View>(R.id.menu_user).performClick()
        idle()
        return activity.supportFragmentManager.fragments.single { it is UserFragment } as UserFragment
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (requests run on IO threads). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }
}
