/*
 * Builds a horizontal row of day slots for a sign-in streak, sized to the view's measured width.
 * buildDays posts a block that clears the children and picks how many slots fit, at least 6 and at
 * most allSignDays. It then adds earlier days, the current day, later days, an optional dashed or
 * second-to-last slot, and finally the last day. The current-day slot gets the id layoutId and a
 * look chosen by signState; styleCurrentDay later finds it by that id and restyles it as a
 * completed day. dayCount and reserve are recomputed in each posted block and shared by its steps.
 */
package com.dordevio.cashapp.widget.dailysignview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.dordevio.cashapp.R
import unnamed.dpToPx
import unnamed.gone
import unnamed.visible

class DailySignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int= 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    companion object{
        /**
         * Gap added to each 48dp slot when working out how many slots fit the width. It is
         * computed once for the class.
         */
        private val spacing = 10f.dpToPx
    }


    /**
     * Fixed view id given to the current-day slot in buildDays, so that styleCurrentDay can find
     * that slot with findViewById.
     */
    @SuppressLint("ResourceType")
    @IdRes
    private val layoutId = 133

    init {
        orientation = HORIZONTAL
    }

    /**
     * Number of slots in the current row. It stays -1 until the first posted build block runs.
     */
    private var dayCount = -1
    /**
     * Number of earlier days shown before today when the row is anchored at today, computed as
     * (dayCount - 2) / 2; for example, 6 slots gives 2.
     */
    private var reserve = 0

    /**
     * Works only after a posted buildDays block has added the slot carrying layoutId. Before that,
     * no child has the id, and the chained findViewById calls fail. The slot is given the
     * completed-day background, icon and text colour, and its reward text is hidden.
     */
    fun styleCurrentDay(){
        val pkdivItem = this.findViewById<FrameLayout>(layoutId)
        val layout = pkdivItem.findViewById<LinearLayout>(R.id.mDayView)
        layout.background = ContextCompat.getDrawable(context, R.drawable.bg_sign)
        pkdivItem.findViewById<ImageView>(R.id.center_image).setImageResource(R.drawable.background_transparent)
        pkdivItem.findViewById<TextView>(R.id.mDayTv).setTextColor(ContextCompat.getColor(context, R.color.color_0B122E))
        val rewardTextView = pkdivItem.findViewById<View>(R.id.mTodayReward)
        gone(rewardTextView)
    }

    /**
     * 构建签到信息
     */
    fun buildDays(allSignDays:Int, signDays:Int, coinCount:Int, signState:Int) {
        // A zero total or a zero current day leaves the existing slots as they are, because
        // removeAllViews only runs inside the posted block.
        if (allSignDays ==0 || signDays == 0){
            return
        }
        // Equal weights split the row width evenly among however many slots end up being added.
        val dayParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f)

        // Runs after layout so measuredWidth is known. For example, 360dp wide with 58dp per slot
        // gives 6 slots. The old days are cleared here, so a second call's block replaces them.
        post {
            removeAllViews()
            //计算一屏显示多少个icon view
            //当前页-前几日+后几日=一屏多少天
            dayCount = measuredWidth / (48f.dpToPx + spacing)
            //最少6天
            if (dayCount <6){
                dayCount = 6
            }
            // The cap at allSignDays means a short streak shows every day. For example, a 4-day
            // streak gives 4 slots even on a wide screen.
            if (allSignDays < dayCount){
                dayCount =allSignDays
            }

            //一整屏可全盘而缩小屏幕
            if (dayCount <6) {
                // With fewer than 6 slots, the view switches to wrap_content, so the row shrinks
                // to fit its slots instead of spreading across the width.
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                layoutParams = params
            }

            // 前几日
            reserve = (dayCount - 2) / 2

            // This is the near-end case: the days left after today fit in the slots that follow
            // the earlier ones, so the row is anchored to the last day. The start day works out to
            // allSignDays - dayCount + 1. For example, 30 days, day 28 and 6 slots give a start of
            // 25, so days 25 to 27 come before today and days 29 and 30 follow it.
            if (allSignDays - signDays < (dayCount - reserve)) {
                var day = signDays - (dayCount - (allSignDays - signDays) - 1)
                while (day <= signDays) {
                    // Today is skipped in this loop because it is added separately with its own
                    // styling.
                    if (day <= 0 || day == signDays) {
                        day++
                        continue
                    }

                    val pkdivItem = inflate(context, R.layout.item_sign_day, null)
                    val layout = pkdivItem.findViewById<LinearLayout>(R.id.mDayView)
                    layout.background = ContextCompat.getDrawable(context, R.drawable.bg_sign)
                    pkdivItem.findViewById<ImageView>(R.id.center_image).setImageResource(R.drawable.background_transparent)
                    pkdivItem.findViewById<TextView>(R.id.mDayTv).setTextColor(ContextCompat.getColor(context, R.color.color_0B122E))
                    val textView = pkdivItem.findViewById<TextView>(R.id.mDayTv)
                    textView.text = context.getString(R.string.day_str) + day + context.getString(R.string.no_str)
                    addView(pkdivItem, dayParams)

                    day++
                }
            } else {
                // Otherwise the row is anchored at today and shows reserve earlier days, skipping
                // any day at or below zero. For example, day 1 with reserve 1 shows no earlier
                // days.
                var i = signDays - reserve                //前几日
                while (i < signDays) {
                    if (i <= 0) {
                        i++
                        continue
                    }

                    val pkdivItem = inflate(context, R.layout.item_sign_day, null)
                    val layout = pkdivItem.findViewById<LinearLayout>(R.id.mDayView)
                    layout.background = ContextCompat.getDrawable(context, R.drawable.bg_sign)
                    pkdivItem.findViewById<ImageView>(R.id.center_image).setImageResource(R.drawable.background_transparent)
                    pkdivItem.findViewById<TextView>(R.id.mDayTv).setTextColor(ContextCompat.getColor(context, R.color.color_0B122E))

                    val textView = pkdivItem.findViewById<TextView>(R.id.mDayTv)
                    textView.text = context.getString(R.string.day_str) + i + context.getString(R.string.no_str)
                    addView(pkdivItem, dayParams)

                    i++
                }
            }

            //当前日期
            val pkdivItem = inflate(context, R.layout.item_sign_day, null)
            val textViewCurrent = pkdivItem.findViewById<TextView>(R.id.mDayTv)
            textViewCurrent.text = context.getString(R.string.day_str) + signDays + context.getString(R.string.no_str)
            // styleCurrentDay looks up this id to find today's slot.
            pkdivItem.id = layoutId
            // State 3 styles today like a completed day and leaves the reward visibility as the
            // layout sets it. State 0 and every other value mark today as open and show the
            // reward, using the last-day icon when today ends the streak. Those two branches
            // differ only in their background and their normal icon.
            when (signState) {
                0 -> {
                    val layout = pkdivItem.findViewById<LinearLayout>(R.id.mDayView)
                    layout.background = ContextCompat.getDrawable(context, R.drawable.bg_transparent)
                    if(signDays == allSignDays){
                        pkdivItem.findViewById<ImageView>(R.id.center_image).setImageResource(R.drawable.ic_sign_day_last)
                    } else {
                        pkdivItem.findViewById<ImageView>(R.id.center_image).setImageResource(R.drawable.ic_sign_day_normal)
                    }

                    pkdivItem.findViewById<TextView>(R.id.mDayTv).setTextColor(ContextCompat.getColor(context, R.color.white))
                    visible(pkdivItem.findViewById(R.id.mTodayReward))
                }
                3->{
                    val layout = pkdivItem.findViewById<LinearLayout>(R.id.mDayView)
                    layout.background = ContextCompat.getDrawable(context, R.drawable.bg_sign)
                    pkdivItem.findViewById<ImageView>(R.id.center_image).setImageResource(R.drawable.background_transparent)
                    pkdivItem.findViewById<TextView>(R.id.mDayTv).setTextColor(ContextCompat.getColor(context, R.color.color_0B122E))
                }
                else->{
                    val layout = pkdivItem.findViewById<LinearLayout>(R.id.mDayView)
                    layout.background = ContextCompat.getDrawable(context, R.drawable.bg_sign_wait_now)
                    if(signDays == allSignDays){
                        pkdivItem.findViewById<ImageView>(R.id.center_image).setImageResource(R.drawable.ic_sign_day_last)
                    } else {
                        pkdivItem.findViewById<ImageView>(R.id.center_image).setImageResource(R.drawable.ic_sign_day_wait)
                    }

                    pkdivItem.findViewById<TextView>(R.id.mDayTv).setTextColor(ContextCompat.getColor(context, R.color.white))
                    visible(pkdivItem.findViewById(R.id.mTodayReward))
                }
            }

            val textView = pkdivItem.findViewById<TextView>(R.id.mTodayReward)
            // The reward text is set for every state, whether or not it is shown.
            textView.text = "+$coinCount"
            addView(pkdivItem, dayParams)

            // 后几日
            for (index in 1..(dayCount - 2 - childCount)) {
                val pkdivItem1 = inflate(context, R.layout.item_sign_day, null)
                val layout = pkdivItem1.findViewById<LinearLayout>(R.id.mDayView)
                layout.background = ContextCompat.getDrawable(context, R.drawable.bg_sign_canot)
                pkdivItem1.findViewById<ImageView>(R.id.center_image).setImageResource(R.drawable.ic_sign_day_normal)
                pkdivItem1.findViewById<TextView>(R.id.mDayTv).setTextColor(ContextCompat.getColor(context, R.color.white))

                val textView1 = pkdivItem1.findViewById<TextView>(R.id.mDayTv)
                textView1.text = context.getString(R.string.day_str) + (signDays + index) + context.getString(R.string.no_str)
                addView(pkdivItem1, dayParams)
            }

            // A dashed slot stands for the skipped middle days only when the row was anchored at
            // today and the streak is longer than the row. Otherwise, the second-to-last day is
            // added if it falls after today. For example, 30 days at day 28 adds day 29 here.
            if (allSignDays - signDays >= (dayCount - reserve) && allSignDays > dayCount) {
                //自动加虚线框
                val pkdivItem1 = inflate(context, R.layout.item_sign_day_dashed, null)
                addView(pkdivItem1, dayParams)
            } else {
                if (signDays < allSignDays - 1) {
                    val pkdivItem1 = inflate(context, R.layout.item_sign_day, null)
                    val layout = pkdivItem1.findViewById<LinearLayout>(R.id.mDayView)
                    layout.background = ContextCompat.getDrawable(context, R.drawable.bg_sign_canot)
                    pkdivItem1.findViewById<ImageView>(R.id.center_image).setImageResource(R.drawable.ic_sign_day_normal)
                    pkdivItem1.findViewById<TextView>(R.id.mDayTv).setTextColor(ContextCompat.getColor(context, R.color.white))

                    val textView1 = pkdivItem1.findViewById<TextView>(R.id.mDayTv)
                    textView1.text = context.getString(R.string.day_str) + (allSignDays - 1) + context.getString(R.string.no_str)
                    addView(pkdivItem1, dayParams)
                }
            }

            // The last day closes the row with the last-day icon. When today is the last day, this
            // slot is left out, because today's slot already shows that icon.
            if (signDays != allSignDays) {
                val pkdivItem1 = inflate(context, R.layout.item_sign_day, null)
                val layout = pkdivItem1.findViewById<LinearLayout>(R.id.mDayView)
                layout.background = ContextCompat.getDrawable(context, R.drawable.bg_sign_canot)
                pkdivItem1.findViewById<ImageView>(R.id.center_image).setImageResource(R.drawable.ic_sign_day_last)
                pkdivItem1.findViewById<TextView>(R.id.mDayTv).setTextColor(ContextCompat.getColor(context, R.color.white))

                val textView1 = pkdivItem1.findViewById<TextView>(R.id.mDayTv)
                textView1.text = context.getString(R.string.day_str) + allSignDays + context.getString(R.string.no_str)
                addView(pkdivItem1, dayParams)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
