/*
 * Holds one optional file URL string, null when nothing is set.
 */
package com.dordevio.cashapp.base.bean.upload

data class UploadFileBean(val fileUrl: String? = null)
