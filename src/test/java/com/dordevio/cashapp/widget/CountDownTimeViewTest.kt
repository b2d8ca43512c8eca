package com.dordevio.cashapp.widget

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.dordevio.cashapp.R
import com.dordevio.cashapp.widget.countdowntime.CountDownTimeView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountDownTimeViewTest {

    /** The Home tab starts its sign countdown again on each refresh of the sign state. */
    @Test
    fun aCountdownStartedAgainEndsOnceAtItsDeadline() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = CountDownTimeView(screen)
        var finished = 0
        repeat(2) { view.start(screen, System.currentTimeMillis() + 2000) { finished++ } }
        // The deadline is on the wall clock: the ticks run on for three seconds past it.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(250)
        }
        assertEquals(1, finished)
        assertEquals("00", view.findViewById<TextView>(R.id.mSecondTv).text.toString())
    }
}
