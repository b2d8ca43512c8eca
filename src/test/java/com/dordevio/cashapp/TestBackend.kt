package com.dordevio.cashapp

import android.os.Looper
import android.provider.Settings
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.stub.StandInServer
import com.facebook.internal.FacebookInitProvider
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.ServiceManager
import unnamed.SharedPrefs

/** What every test starts from, and how it waits for the app's requests. */
object TestBackend {

    /**
     * The stand-in with its seed state, and an empty store (the preferences object outlives each
     * test's application) holding the install id the app's start gives; [device] is the phone's id.
     * The manifest's Facebook start-up provider runs too, which Robolectric does not run by itself.
     */
    fun fresh(device: String) {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.dordevio.cashapp.FacebookInitProvider")
        StandInServer.start()
        // Restores the seed state, so one test's changes never reach the next.
        StandInServer.reset()
        // commit, not apply, so the clear has landed before init writes the install id.
        SharedPrefs.editor.clear().commit()
        // Run again because the clear removed what the app's start had stored.
        ServiceManager.getInstance().init(App.instance)
        Settings.Secure.putString(App.instance.contentResolver, Settings.Secure.ANDROID_ID, device)
    }

    /**
     * Runs the main looper, its clock moving on by [stepMs] each turn, until the condition holds
     * within [timeoutMs] (requests run on real IO threads).
     */
    fun waitFor(stepMs: Long = 50, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // The condition is checked before each step; past the timeout the test fails instead
            // of looping.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // A stepMs of 0 leaves the clock still, so delayed tasks never run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(20)
        }
    }
}
