package com.dordevio.cashapp.ui.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.invite.InviteRecordItem

/** Invite records (on the gold record row): date, title, the invited uid and the reward. */
class InviteRecordAdapter(data: ArrayList<InviteRecordItem>) :
    BaseQuickAdapter<InviteRecordItem, BaseViewHolder>(R.layout.rv_gold_record_item, data) {

    override fun convert(holder: BaseViewHolder, item: InviteRecordItem) {
        holder.setText(R.id.tv_date, item.date)
            .setText(R.id.name, item.title)
            .setText(R.id.tv_status, item.uid.toString())
            .setText(R.id.tv_amount_due, item.reward.toString())
    }
}
