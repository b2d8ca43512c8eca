/*
 * Carries a nullable list of path strings and an integer type that defaults to 0; only type is a
 * var and can be changed after construction.
 */
package com.dordevio.cashapp.base.bean.extratask

data class ETaskUploadImageBean(
    val paths: List<String>? = null,
    var type: Int = 0
)
