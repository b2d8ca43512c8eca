/*
 * Binds each gold record row with its time, description and gold amount. The amount is shown as
 * its plain toString text, with no sign or number formatting added here.
 */
package com.dordevio.cashapp.ui.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.record.GoldRecord

/** Gold records: time, reason and the gold amount of each reward. */
class GoldRecordAdapter(data: MutableList<GoldRecord>) :
    BaseQuickAdapter<GoldRecord, BaseViewHolder>(R.layout.rv_gold_record_item, data) {

    override fun convert(holder: BaseViewHolder, item: GoldRecord) {
        holder.setText(R.id.tv_date, item.time)
            .setText(R.id.name, item.description)
            .setText(R.id.tv_amount_due, item.gold.toString())
    }
}
