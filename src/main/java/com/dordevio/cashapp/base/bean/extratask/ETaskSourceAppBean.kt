/*
 * Wraps a nullable list of AppInfo entries, which defaults to null when no value is given.
 */
package com.dordevio.cashapp.base.bean.extratask

data class ETaskSourceAppBean(
        val sourceApps: List<AppInfo>? = null
)
