/*
 * Holds one task history entry. reward and status default to 0, and the text fields default to
 * null.
 */
package com.dordevio.cashapp.base.bean.extratask

data class ETaskHistory(
    val createDate: String? = null,
    val remark: String? = null,
    val reward: Int = 0,
    val status: Int = 0,
    val taskName: String? = null
)
