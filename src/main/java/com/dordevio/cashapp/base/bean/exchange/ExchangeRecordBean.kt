/*
 * One batch of exchange log entries, with isLast and nextPage defaulting to false and 0.
 */
package com.dordevio.cashapp.base.bean.exchange

data class ExchangeRecordBean(
    val isLast: Boolean = false,
    val log: List<ExchangeRecordLog>? = null,
    val nextPage: Int = 0
)
