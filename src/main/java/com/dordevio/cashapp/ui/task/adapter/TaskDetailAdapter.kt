/*
 * Binds the task detail list, whose rows are TaskDetailInfo steps or SignTask sign rows. convert
 * pulls the status, reward and content from either type. It shows the daily sign views only for a
 * sign row. It then sets the gold text, the icon and the action button style from the status.
 */
package com.dordevio.cashapp.ui.task.adapter

import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.multi.BaseMultiBean
import com.dordevio.cashapp.base.bean.task.SignTask
import com.dordevio.cashapp.base.bean.task.TaskDetailInfo
import com.dordevio.cashapp.widget.dailysignview.DailySignView
import com.dordevio.cashapp.widget.taskactionbtn.TaskActionBtn
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.formatNumber

/**
 * The task detail list: the sign row (SignTask, item type 1) and the steps (TaskDetailInfo, item
 * type 0). Status 0/1 = open the app, 2 = claim the reward, 3 = done.
 */
class TaskDetailAdapter(data: MutableList<BaseMultiBean>) :
    BaseMultiItemQuickAdapter<BaseMultiBean, BaseViewHolder>(data) {

    /**
     * Both item types share one layout. A sign row differs only by the views convert shows on it.
     */
    init {
        addItemType(0, R.layout.rv_task_detail_item)
        addItemType(1, R.layout.rv_task_detail_item)
    }

    override fun convert(holder: BaseViewHolder, item: BaseMultiBean) {
        // Any other bean type returns here before anything on the row is set.
        val (status, reward, content) = when (item) {
            is TaskDetailInfo -> Triple(item.taskStatus, item.reward, item.content)
            is SignTask -> Triple(item.signStatus, item.reward, item.content)
            else -> return
        }
        holder.setText(R.id.taskDetail, content)
        // The sign views are set visible or gone on every bind, not only hidden. Rows of both
        // types reuse the same layout, so a sign row must undo the hiding done for a step row.
        holder.setGone(R.id.dsv_daily_sign, item !is SignTask)
        holder.setGone(R.id.tv_daily_reward, item !is SignTask)
        if (item is SignTask) {
            holder.setText(R.id.tv_daily_reward, "${item.todayReward}")
            holder.getView<DailySignView>(R.id.dsv_daily_sign)
                .buildDays(item.totalDays, item.currentDay, item.todayReward, item.signStatus)
        }
        // Only status 3 counts as finished and shows the finished text and icon. Any other status
        // shows a plus sign with the formatted reward, for example status 2 with reward 50.
        val done = status == 3
        holder.setText(R.id.tv_task_gold, if (done) context.getString(R.string.text_finished) else "+${formatNumber(reward)}")
        holder.setImageResource(R.id.iv_task_icon, if (done) R.drawable.ic_task_finis else R.drawable.icon_money_get)
        holder.getView<TaskActionBtn>(R.id.task_action_btn).apply {
            showContent()
            isEnabled = true
            // Status 0 and 1 both get the open style, and 2 gets the receive-reward style. Status
            // 3 and any unknown value fall to the grey completed style.
            when (status) {
                0, 1 -> applyStyle(R.drawable.shape_btn_rounded, R.color.white, context.getString(R.string.open))
                2 -> applyStyle(R.drawable.shape_main_1e700_5, R.color.white, context.getString(R.string.receive_reward))
                else -> applyStyle(R.drawable.bg_task_button_disable, R.color.grey_50, context.getString(R.string.text_complete))
            }
        }
    }
}
