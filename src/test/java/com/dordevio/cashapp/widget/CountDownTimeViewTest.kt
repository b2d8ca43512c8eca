package com.dordevio.cashapp.widget

import android.widget.TextView
import androidx.activity.ComponentActivity
import com.dordevio.cashapp.R
import com.dordevio.cashapp.TestBackend
import com.dordevio.cashapp.widget.countdowntime.CountDownTimeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountDownTimeViewTest {

    /** The Home tab starts its sign countdown again on each refresh of the sign state. */
    @Test
    fun aCountdownStartedAgainEndsOnceAtItsDeadline() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = CountDownTimeView(screen)
        var finished = 0
        // The countdown is started twice with the same deadline two seconds ahead. The second
        // start must replace the first, not run alongside it.
        repeat(2) { view.start(screen, System.currentTimeMillis() + 2000) { finished++ } }
        // The deadline is on the wall clock: the ticks run on for three seconds past it.
        TestBackend.waitFor(250) { finished > 0 }
        // Three more seconds of ticks would catch a second finish.
        val end = System.currentTimeMillis() + 3000
        TestBackend.waitFor(250) { System.currentTimeMillis() >= end }
        assertEquals(1, finished)
        // At the end the seconds field shows 00.
        assertEquals("00", view.findViewById<TextView>(R.id.mSecondTv).text.toString())
    }
}
