/*
 * Holds sign-in state: whether signing is allowed, its reward, and the sign count.
 */
package com.dordevio.cashapp.base.bean.sign

data class SignBean(
    val canSign: Boolean = false,//是否可以签到
    val reward: Int = 0,//淘金币
    val signTime: Int = 0// 签到次数
)
