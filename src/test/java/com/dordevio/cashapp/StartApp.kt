package com.dordevio.cashapp

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordevio.cashapp.stub.StandInServer
import com.facebook.internal.FacebookInitProvider
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start (README): runs the app under Robolectric from the manifest's launcher activity, with
 * the backend stand-in on loopback, and prints the texts the screen it reaches shows.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The manifest's start-up provider (Facebook's), which Robolectric does not run by itself.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "launcher-device")
        // Fails here if the manifest declares no launcher activity.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity? = null
        // Each screen that starts another one hands over to it, as the system would.
        while (intent.component != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(cls, intent).setup().get()
            // nextStartedActivity hands each started intent over once, so the loop moves forward.
            intent = shadowOf(screen).nextStartedActivity ?: break
        }
        // Requests run on IO threads: wait up to 10 s for a list to fill.
        val end = System.currentTimeMillis() + 10_000
        // When the time runs out with no list filled, the texts are printed anyway.
        while (System.currentTimeMillis() < end && lists(screen!!.window.decorView).none { it.childCount > 0 }) {
            // idleFor moves the looper clock so delayed posts run; the sleep gives IO threads real
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        println("Screen: ${screen!!.javaClass.name}")
        texts(screen.window.decorView).forEach { println("  $it") }
    }

    /** The lists on the screen (a pager's own list of pages aside). */
    private fun lists(view: View): List<RecyclerView> =
        listOfNotNull((view as? RecyclerView)?.takeIf { it.parent !is ViewPager2 && view.getGlobalVisibleRect(Rect()) }) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: listOf())

    private fun texts(view: View): List<String> = when {
        // Only what is on screen: pages the pager keeps beside the current one are left out.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> listOf()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> listOf()
    }
}
