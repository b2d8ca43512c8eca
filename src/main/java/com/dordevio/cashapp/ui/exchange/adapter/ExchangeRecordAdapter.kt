/*
 * Lists exchange records with price, card name, time and remark, and maps the numeric status to a
 * text color and a status label.
 */
package com.dordevio.cashapp.ui.exchange.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.exchange.ExchangeRecordLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExchangeRecordAdapter(data: MutableList<ExchangeRecordLog>) :
    BaseQuickAdapter<ExchangeRecordLog, BaseViewHolder>(R.layout.layout_item_exchanger_record, data) {

    override fun convert(holder: BaseViewHolder, item: ExchangeRecordLog) {
        holder.setText(R.id.tv_orange_num, item.price)
        holder.setText(R.id.tv_name, item.cardName)
        //时间
        holder.setText(R.id.tv_time, item.time)

        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvReason = holder.getView<TextView>(R.id.tv_exchange_field)
        tvReason.text = item.remark
        // A TextView marquee runs only while the view is selected or focused, so this lets the
        // remark scroll if its layout sets marquee ellipsizing.
        tvReason.isSelected = true


        // The pair is a color resource and a string resource: 0 means failure, 1 success and 2
        // processing, and any other value, such as 5, uses the processing color with a generic
        // label.
        val colors = when (item.status) {
            0 -> R.color.color_exchange_fail to R.string.common_fail
            1 -> R.color.color_2BB77B to R.string.common_success
            2 -> R.color.color_453 to R.string.exchange_processing
            else -> R.color.color_453 to R.string.exchange_status_other
        }
        tvStatus.apply {
            setTextColor(ContextCompat.getColor(this@ExchangeRecordAdapter.context, colors.first))
            text = this@ExchangeRecordAdapter.context.getString(colors.second)
        }
    }
}
