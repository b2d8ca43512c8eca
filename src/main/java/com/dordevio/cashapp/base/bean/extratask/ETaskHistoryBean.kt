/*
 * Holds a nullable list of ETaskHistory entries and an isLast flag; a no-argument construction
 * yields null and false.
 */
package com.dordevio.cashapp.base.bean.extratask

data class ETaskHistoryBean(
    val history: List<ETaskHistory>? = null,
    val isLast: Boolean = false
)
