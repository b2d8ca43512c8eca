/*
 * Holds InviteRecordItem entries with an isLast flag; items defaults to an empty list, so it is
 * never null.
 */
package com.dordevio.cashapp.base.bean.invite

data class InviteRecordBean(
    val isLast: Boolean = false,
    val items: List<InviteRecordItem> = listOf()
)
