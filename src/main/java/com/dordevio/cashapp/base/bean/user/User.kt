/*
 * Read-only user record of counts, rewards and optional account strings; numbers default to zero,
 * strings to null.
 */
package com.dordevio.cashapp.base.bean.user

/**
 * All fifteen parameters have defaults, so no-argument construction works.
 */
data class User(
    val gold: Int = 0,
    val inviteCode: String? = null,//邀请码
    val status: Int = 0,
    val token : String? = null,
    val uid: Int = 0,
    val signReward: Int = 0,
    val inviteReward: Int = 0,
    val inputReward: Int = 0,
    val commission: Int = 0,
    val maxInviteReward: Int = 0,
    val name: String? = null,
    val icon: String? = null,
    val fbAccount: String? = null,
    val mail: String? = null,
    val ggAccount: String? = null

    )
