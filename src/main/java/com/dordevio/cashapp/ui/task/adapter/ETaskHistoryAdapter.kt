/*
 * Fills each extra-task history row from an ETaskHistory item. It sets the task name, creation
 * date and remark, and shows the reward as a plus sign followed by formatNumber's text for it.
 */
package com.dordevio.cashapp.ui.task.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.extratask.ETaskHistory
import unnamed.formatNumber

/** One row per review record of the extra task. */
class ETaskHistoryAdapter : BaseQuickAdapter<ETaskHistory, BaseViewHolder>(R.layout.item_e_task_history) {

    override fun convert(holder: BaseViewHolder, item: ETaskHistory) {
        holder.setText(R.id.tvTitle, item.taskName)
            .setText(R.id.tv_date, item.createDate)
            .setText(R.id.tvReward, "+" + formatNumber(item.reward))
            .setText(R.id.tvContent, item.remark)
    }
}
