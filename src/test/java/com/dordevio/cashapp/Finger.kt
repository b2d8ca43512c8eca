package com.dordevio.cashapp

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Taps as a finger does: a touch at the place where a view is drawn, given to its whole window. */
object Finger {

    /** Touches the middle of the shown text [word] under [screen] (its TextView must be laid out). */
    fun tapWord(screen: View, word: CharSequence) = tap(
        views(screen).filterIsInstance<TextView>().singleOrNull { it.isShown && it.text.toString() == word.toString() }
            ?: throw AssertionError("no shown text \"$word\"")
    )

    /**
     * Scrolls [view] into sight where its page scrolls, as a finger would first, then touches its
     * middle on its window, down then up, and runs what the tap posted.
     */
    fun tap(view: View) {
        // Settles pending layout so isShown and the sizes checked next are current.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("not shown: $view", view.isShown && view.width > 0 && view.height > 0)
        // Asks any scrolling parent to bring the whole view in; true scrolls at once, without
        // animation.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        // Window coordinates, since the events are given to the root view of that window.
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue("off the screen: $view", x < view.rootView.width && y < view.rootView.height)
        val time = SystemClock.uptimeMillis()
        // Down and up share one time, so the pair reads as a tap, not a long press.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // Click handlers post their work; idling runs it before the caller looks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }
}
