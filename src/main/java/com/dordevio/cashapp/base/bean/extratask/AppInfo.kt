/*
 * Holds one task app's details. appIcon, appName, appIconFile and appPackage are var, so they can
 * change after construction.
 */
package com.dordevio.cashapp.base.bean.extratask

import java.io.File

data class AppInfo(
    val taskId: Int? = null,
    var appIcon: String? = null,
    val appId: String? = null,
    var appName: String? = null,
    val createTime: String? = null,
    val status: Int? = null,

    // icon 保存的文件
    var appIconFile: File? = null,
    // app的包名
    var appPackage: String? = null
)
