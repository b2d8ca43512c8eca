/*
 * Binds a list of gift cards to layout_item_exchange_cards cells, drawing each card's image path
 * into iv_card.
 */
package com.dordevio.cashapp.ui.exchange.adapter

import android.widget.ImageView
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.exchange.GiftCard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.loadImage

class ExchangeCardsAdapter(data: MutableList<GiftCard>) :
    BaseQuickAdapter<GiftCard, BaseViewHolder>(R.layout.layout_item_exchange_cards, data) {

    override fun convert(holder: BaseViewHolder, item: GiftCard) {
        // When image is null, nothing is loaded and iv_card is left as it was.
        item.image?.let { path ->
            val imgView = holder.getView<ImageView>(R.id.iv_card)
            imgView.loadImage(path, R.drawable.shape_common_bg_r10)
        }
    }
}
