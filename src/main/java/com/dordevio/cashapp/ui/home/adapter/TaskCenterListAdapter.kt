/*
 * Binds task rows in a multi-type list that uses one row layout. Items that are not TaskInfoItem
 * bind nothing. For each task, convert first sets the parts that depend on lock: the logo, the
 * masked title and content, and the visibility of the reward layout and the unlock tag. It then
 * sets both reward amounts. Finally it picks the action button and the status label from item.type
 * and item.status, using one status table for type 2 and another for every other type. Rows are
 * recycled, so any view a branch leaves unset keeps what the previous item showed there; a new
 * branch must set every view it relies on.
 */
package com.dordevio.cashapp.ui.home.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.multi.BaseMultiBean
import com.dordevio.cashapp.base.bean.task.TaskInfoItem
import com.dordevio.cashapp.widget.taskactionbtn.TaskActionBtn
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.formatNumber
import unnamed.loadImage

class TaskCenterListAdapter(data: MutableList<BaseMultiBean>) :
    BaseMultiItemQuickAdapter<BaseMultiBean, BaseViewHolder>(data) {

    init {
        // Only view type 0 is registered, so each item's type must be 0 to get this layout.
        addItemType(0, R.layout.item_task_center_layout)
    }

    override fun convert(holder: BaseViewHolder, item: BaseMultiBean) {
        // Guards the smart cast: other BaseMultiBean kinds reach convert but leave the row
        // untouched.
        if (item !is TaskInfoItem) {
            return
        }
        val ivLogo = holder.getView<ImageView>(R.id.ivLogo)
        // A locked task shows only a gray logo background: a recycled row's image is cleared.
        if (item.lock) {
            Glide.with(ivLogo).clear(ivLogo)
            ivLogo.setBackgroundColor(ContextCompat.getColor(ivLogo.context, R.color.gray))
        } else {
            ivLogo.setBackgroundColor(ContextCompat.getColor(ivLogo.context, R.color.transparent))
            // A null img loads nothing, so the logo keeps whatever image this holder last showed.
            item.img?.let {
                ivLogo.loadImage(it)
            }
        }
        val tvRewardDelete = holder.getView<TextView>(R.id.tvRewardDelete)
        // Assigning flags replaces every paint flag with exactly these two, so the full reward is
        // always drawn struck through and anti-aliased.
        tvRewardDelete.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or  Paint.ANTI_ALIAS_FLAG
        val actionBtn = holder.getView<TaskActionBtn>(R.id.btn_action)
        // setGone hides the view when its argument is true, so the reward layout and the unlock
        // tag show only for locked tasks.
        holder.setGone(R.id.llRewardLayout, !item.lock)
        holder.setGone(R.id.tvUnlock, !item.lock)
        // The masks have a fixed length, so a locked row gives no hint of the real text length.
        holder.setText(R.id.tvTitle, if (item.lock) "******" else item.title)
        holder.setText(R.id.tvContent, if (item.lock) "*********************************" else item.content)
        //任务实际任务金额
        holder.setText(R.id.tvReward, formatNumber(item.actualReward))
        //任务可获得的任务金额
        holder.setText(R.id.tvRewardDelete, formatNumber(item.reward))
        // The action row is enabled only for status 0 or 1; every status still takes the tap, and
        // the list's own handler decides what it opens.
        actionBtn.setActionEnabled(item.status == 0 || item.status == 1)
        // The video flag is hidden for status 0 and shown for every other status, in both type
        // branches.
        holder.setGone(R.id.ivVideoFlag, item.status == 0)

        // In the type 2 table, every listed status shows the same "Get" button with the actual
        // reward; statuses differ only in label, colour and icon. For example, status 4 gives "Get
        // " plus the formatted amount, the exchanged text in green and the done icon. Status 2, or
        // any value not listed, sets neither the button nor the label.
        if (item.type == 2) {
            when (item.status) {
                0 -> {
                    actionBtn.setAction(
                        R.drawable.icon_money_get,
                        R.color.white,
                        "Get " + formatNumber(item.actualReward)
                    )
                }
                // Statuses 1 and 8 render identically.
                1, 8 -> {
                    actionBtn.setAction(
                        R.drawable.icon_money_get,
                        R.color.white,
                        "Get " + formatNumber(item.actualReward)
                    )
                    holder.setText(R.id.tvStatusContent, context.getString(R.string.task_done))
                    holder.setTextColor(R.id.tvStatusContent, ContextCompat.getColor(context, R.color.color_00EC16))
                    holder.setImageResource(R.id.ivStatus, R.drawable.icon_task_done)
                }
                3 -> {
                    actionBtn.setAction(
                        R.drawable.icon_money_get,
                        R.color.white,
                        "Get " + formatNumber(item.actualReward)
                    )
                    // Overdue keeps the green colour and done icon of a completed task and changes
                    // only the text.
                    holder.setText(R.id.tvStatusContent, context.getString(R.string.task_overdue))

                    holder.setTextColor(R.id.tvStatusContent, ContextCompat.getColor(context, R.color.color_00EC16))
                    holder.setImageResource(R.id.ivStatus, R.drawable.icon_task_done)
                }
                4 -> {
                    actionBtn.setAction(
                        R.drawable.icon_money_get,
                        R.color.white,
                        "Get " + formatNumber(item.actualReward)
                    )
                    holder.setText(R.id.tvStatusContent, context.getString(R.string.task_exchanged))

                    holder.setTextColor(R.id.tvStatusContent, ContextCompat.getColor(context, R.color.color_00EC16))
                    holder.setImageResource(R.id.ivStatus, R.drawable.icon_task_done)
                }
                5 -> {
                    actionBtn.setAction(
                        R.drawable.icon_money_get,
                        R.color.white,
                        "Get " + formatNumber(item.actualReward)
                    )
                    // Gift is the only type 2 status with its own colour and icon.
                    holder.setText(R.id.tvStatusContent, context.getString(R.string.task_gift))

                    holder.setTextColor(R.id.tvStatusContent, ContextCompat.getColor(context, R.color.color_FF760C))
                    holder.setImageResource(R.id.ivStatus, R.drawable.icon_task_gift)
                }
            }
        }else {
            // In the table for other types, status 0 sets the button but no label, so the status
            // text and icon keep whatever was there before.
            when(item.status) {
                0 , 1-> {
                    actionBtn.setAction(
                        R.drawable.icon_money_get,
                        R.color.white,
                        "Get " + formatNumber(item.actualReward)
                    )
                    if (item.status == 1){
                        holder.setText(R.id.tvStatusContent, context.getString(R.string.task_done))
                        holder.setTextColor(R.id.tvStatusContent, ContextCompat.getColor(context, R.color.color_00EC16))
                        holder.setImageResource(R.id.ivStatus, R.drawable.icon_task_done)
                    }
                }
                -1 -> {
                    // Status -1 renders exactly like status 1.
                    actionBtn.setAction(
                        R.drawable.icon_money_get,
                        R.color.white,
                        "Get " + formatNumber(item.actualReward)
                    )
                    holder.setText(R.id.tvStatusContent, context.getString(R.string.task_done))
                    holder.setTextColor(R.id.tvStatusContent, ContextCompat.getColor(context, R.color.color_00EC16))
                    holder.setImageResource(R.id.ivStatus, R.drawable.icon_task_done)
                }
                2 -> {
                    // Watching replaces the reward button with watch text in its own colour, so no
                    // amount appears on the button.
                    actionBtn.setAction(R.drawable.icon_task_watch, R.color.task_watch_text, context.getString(R.string.task_watch))
                    holder.setText(R.id.tvStatusContent, context.getString(R.string.task_watched))
                    holder.setTextColor(R.id.tvStatusContent, ContextCompat.getColor(context, R.color.c_9642FF))
                    holder.setImageResource(R.id.ivStatus, R.drawable.icon_task_watched)
                }
                3 -> {
                    // Expired shows the confirm-watch action and a yellow label. It shares the
                    // watch text colour with status 2.
                    actionBtn.setAction(
                        R.drawable.icon_task_watch_sure, R.color.task_watch_text, context.getString(R.string.task_watch_sure)
                    )
                    holder.setText(R.id.tvStatusContent, context.getString(R.string.task_expired))

                    holder.setTextColor(R.id.tvStatusContent, ContextCompat.getColor(context, R.color.color_FFB609))
                    holder.setImageResource(R.id.ivStatus, R.drawable.icon_task_expired)
                }
            }
        }
    }
}
