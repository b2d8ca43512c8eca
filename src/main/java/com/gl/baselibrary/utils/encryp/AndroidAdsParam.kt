package com.gl.baselibrary.utils.encryp

/** What the device authorization sends about this device; the server knows the device by androidId. */
data class AndroidAdsParam(
    val androidId: String,
    val brand: String,
    val model: String,
    val osVersion: String,
    val sdkInt: Int,
    val appVersion: String,
    val language: String,
    val packageName: String
)
