/*
 * Holds one task's content, counts, reward and status; every field has a default.
 */
package com.dordevio.cashapp.base.bean.task

import com.dordevio.cashapp.base.bean.multi.BaseMultiBean

/**
 * Passes 0 to BaseMultiBean for every instance.
 */
data class TaskDetailInfo(
    val content: String? = null,
    val currentNum: Int = 0,
    val isTime: Boolean = false,
    val num: Int = 0,
    val reward: Int = 0,
    val taskInfoId: Int = 0,
    var taskStatus: Int = 0,
    val no: Int = 0,
    val type: Int = 0
) : BaseMultiBean(0)
