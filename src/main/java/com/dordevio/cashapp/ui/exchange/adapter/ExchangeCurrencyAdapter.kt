/*
 * Shows currency options as a gold amount and its value text, with each row's selected state
 * switched by payload updates rather than by full rebinds.
 */
package com.dordevio.cashapp.ui.exchange.adapter

import android.view.View
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.exchange.CurrencyItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExchangeCurrencyAdapter(data: MutableList<CurrencyItem>) :
    BaseQuickAdapter<CurrencyItem,BaseViewHolder>(R.layout.layout_item_exchange_currency,data){

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A full bind always clears the selection, so a recycled row never keeps an old highlight,
        // and only a payload can set it.
        holder.itemView.isSelected = false
    }

    override fun convert(holder: BaseViewHolder, item: CurrencyItem) {
        holder.setText(R.id.tv_orange_num,item.gold.toString())
        holder.setText(R.id.tv_money, item.goldValue)
    }

    override fun convert(holder: BaseViewHolder, item: CurrencyItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Payloads are applied in order, so if both markers arrive the last one decides, and
            // any other payload is ignored.
            if (it == "PAYLOAD_SELECTED_ITEM") {
                //选中状态
                holder.itemView.isSelected = true
            } else if (it == "PAYLOAD_NORMAL_ITEM") {
                holder.itemView.isSelected = false
            }
        }
    }
}
