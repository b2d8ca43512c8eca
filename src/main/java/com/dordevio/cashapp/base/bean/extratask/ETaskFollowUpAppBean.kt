/*
 * Wraps a nullable list of AppInfo tasks with an isLast flag that defaults to false.
 */
package com.dordevio.cashapp.base.bean.extratask

data class ETaskFollowUpAppBean(
    val isLast: Boolean = false,
    val tasks: List<AppInfo>? = null
)
