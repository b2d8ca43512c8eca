/*
 * Pairs update flags and link with an optional User; adClickDuration defaults to 4.
 */
package com.dordevio.cashapp.base.bean.user

data class UserBean(
    val hasUpdate: Boolean = false,
    val updateUrl: String? = null,
    val user: User? = null,
    val force: Boolean = false,
    val adClickDuration: Int = 4
)
