/*
 * Shows a countdown as separate hour, minute and second texts inflated from a layout. start stores
 * a deadline and creates a LifeCountdownTimer tied to a LifecycleOwner, and the timer's listener
 * calls refresh on every tick. refresh either splits the remaining milliseconds through
 * getCountdownText, or, once the deadline has passed, stops the timer, shows zeros and runs the
 * finish callback. setTime displays a given duration once, without any timer.
 */
package com.dordevio.cashapp.widget.countdowntime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.dordevio.cashapp.R
import unnamed.getCountdownText

class CountDownTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 小时文本控件 */
    private lateinit var hourView: TextView
    /** 分钟文本控件 */
    private lateinit var minuteView: TextView
    /** 秒钟文本控件 */
    private lateinit var secondView: TextView


    /** 截止时间 */
    private var endTime: Long? = null

    /** 定时器 */
    private lateinit var timer: LifeCountdownTimer

    /** 倒计时结束回调 */
    private var finishCallback: (() -> Unit)? = null

    init {
        bindViews()
    }

    /**
     * 每秒到时，处理显示
     */

    private fun refresh() {

        // While endTime is null, that is before start has been called, a tick changes nothing on
        // screen.
        endTime?.let {
            if (it <= System.currentTimeMillis()) {
                // 时间到了，停掉定时器
                timer.stop()
                hourView.text = "00"
                minuteView.text = "00"
                secondView.text = "00"


                // The callback runs on the refresh that first sees the deadline passed; after
                // stop() it does not fire again.
                if (finishCallback != null) {
                    finishCallback!!()
                }
            } else {
                // 时间没有到，继续
                val countdownText = (endTime!! - System.currentTimeMillis()).getCountdownText()
                hourView.text = countdownText[0]
                minuteView.text = countdownText[1]
                secondView.text = countdownText[2]


            }
        }
    }

    /**
     * Writes the first three entries of getCountdownText into the hour, minute and second views.
     * It does not touch endTime or the timer, so if a timer is running, its next refresh
     * overwrites these values.
     */
    fun setTime(time:Long){
            val countdownText = time.getCountdownText()
        hourView.text = countdownText[0]
        minuteView.text = countdownText[1]
        secondView.text = countdownText[2]
    }

    /**
     * 开始计时
     */
    fun start(owner: LifecycleOwner, endTime: Long, finishCallback: (() -> Unit)?) {
        this.endTime = endTime
        // Each call builds a new timer tied to owner; a timer from an earlier call is stopped, so
        // only the newest ticks and calls back.
        if (::timer.isInitialized) timer.stop()
        timer = LifeCountdownTimer(owner, 1000)

        this.finishCallback = finishCallback

        timer.addTimeListener(object : LifeCountdownTimer.CountdownListener {
            override fun onTick() {
                refresh()
            }

            // Nothing is cleared here when the timer reports its destroy, so endTime and
            // finishCallback keep their values.
            override fun onDestroy() {}
        })
    }



    /**
     * Inflating with this view as the root attaches the layout's children directly to the
     * FrameLayout. init calls this method, so the lateinit text views are set before any other
     * method can use them.
     */
    private fun bindViews() {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.common_view_countdown_time, this)

        hourView  = rootView.findViewById(R.id.mHourTv)
        minuteView   = rootView.findViewById(R.id.mMinuteTv)
        secondView = rootView.findViewById(R.id.mSecondTv)


    }

}
