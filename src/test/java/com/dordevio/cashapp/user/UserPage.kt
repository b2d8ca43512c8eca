package com.dordevio.cashapp.user

import android.app.Activity
import android.os.Looper
import android.view.View
import java.time.Duration
import com.dordevio.cashapp.Finger
import com.dordevio.cashapp.R
import com.dordevio.cashapp.TestBackend
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.stub.StandInServer
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.user.fragment.UserFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.UserInfoStore

/** The stand-in with a fresh store, and the main screen's user page. */
object UserPage {

    /** The device the main screen authorizes: "seed-device" is the seed's logged-in user. */
    var device = "device-1"

    /**
     * Set device before calling, because the fresh store is built for it.
     */
    fun prepare() {
        TestBackend.fresh(device)
    }

    /**
     * single() throws unless exactly one account has this device id, so call this only after
     * open() has authorized the device.
     */
    fun serverUser() = StandInServer.state.users.single { it.androidId == device }

    /** Opens the main screen (it authorizes the device) and taps the user tab. */
    fun open(): UserFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A stored token marks authorization as done.
        waitFor { !UserInfoStore.token().isNullOrEmpty() }
        activity.findViewById<View>(R.id.menu_user).performClick()
        // This lets the tab switch commit before the fragment is looked up.
        idle()
        return activity.supportFragmentManager.fragments.single { it is UserFragment } as UserFragment
    }

    /** Taps the view and builds the activity it started, as the system would. */
    fun <T : Activity> tapAndFollow(view: View, type: Class<T>): T {
        view.performClick()
        return follow(type)
    }

    /** Taps the shown [word] under [screen] as a finger does and builds the activity it started. */
    fun <T : Activity> tapAndFollow(screen: View, word: CharSequence, type: Class<T>): T {
        Finger.tapWord(screen, word)
        return follow(type)
    }

    private fun <T : Activity> follow(type: Class<T>): T {
        // Posted click work runs first, so the activity start is recorded before it is read.
        idle()
        val intent = shadowOf(App.instance).nextStartedActivity
        // A start of the wrong screen fails here rather than later in setup.
        assertEquals(type.name, intent.component?.className)
        // The activity is built from the recorded intent, so its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs what is due on the main looper, after moving its clock on by [ms]. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits with the clock moving on for animations. */
    fun waitFor(condition: () -> Boolean) = TestBackend.waitFor(100, condition = condition)
}
