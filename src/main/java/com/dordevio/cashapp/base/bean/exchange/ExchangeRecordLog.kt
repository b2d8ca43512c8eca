/*
 * One exchange log entry; every string defaults to null and status defaults to 0, so readers must
 * handle missing text.
 */
package com.dordevio.cashapp.base.bean.exchange

data class ExchangeRecordLog(
    val cardName: String? = null,
    val icon: String? = null,
    val price: String? = null,
    val remark: String? = null,
    val status: Int = 0,
    val time: String? = null
)
