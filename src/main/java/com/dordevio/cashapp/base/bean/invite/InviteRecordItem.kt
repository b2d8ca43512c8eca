/*
 * Describes one record with nullable date and title strings that default to null, and integer
 * reward and uid values that default to 0.
 */
package com.dordevio.cashapp.base.bean.invite

data class InviteRecordItem(
    val date: String? = null,
    val reward: Int = 0,
    val uid: Int = 0,
    val title: String? = null
)
