/*
 * Pairs two integers, inviteCount and reward, that both default to 0 when absent.
 */
package com.dordevio.cashapp.base.bean.invite

data class InviteInfoBean(
    val inviteCount: Int = 0,
    val reward: Int = 0
)
