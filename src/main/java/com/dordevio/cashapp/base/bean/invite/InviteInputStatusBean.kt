/*
 * Holds a disable flag, a nullable inviteCode and an integer states, defaulting to false, null and
 * 0.
 */
package com.dordevio.cashapp.base.bean.invite

data class InviteInputStatusBean(
    val disable: Boolean = false,
    val inviteCode: String? = null,
    val states: Int = 0
)
