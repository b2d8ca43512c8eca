/*
 * Wraps a nullable list of GiftCard entries; null is distinct from an empty list.
 */
package com.dordevio.cashapp.base.bean.exchange

data class ExchangeCardBean(
    val giftCards: List<GiftCard>? = null
)
