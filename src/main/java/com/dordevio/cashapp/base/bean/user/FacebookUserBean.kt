/*
 * Mutable holder for three optional strings, each defaulting to null.
 */
package com.dordevio.cashapp.base.bean.user

data class FacebookUserBean(
    var tpId: String? = null,
    var tpName: String? = null,
    var icon: String? = null
)
