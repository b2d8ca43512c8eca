package com.dordevio.cashapp.base.bean.extratask

// 第一次提交的数据
data class ETaskFirstSubmit(
    var adImg: String? = null,
    var appStoreImg: String? = null,
    var lvImages: String? = null,
    var sourceApp: String? = null,
    var uid: Int? = null,

    // App的基本数据
    val appInfo: AppInfo = AppInfo(),
)
