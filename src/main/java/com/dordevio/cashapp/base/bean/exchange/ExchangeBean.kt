/*
 * Holds a single gold count, which defaults to 0 when absent.
 */
package com.dordevio.cashapp.base.bean.exchange

data class ExchangeBean(
    val gold: Int = 0
)
