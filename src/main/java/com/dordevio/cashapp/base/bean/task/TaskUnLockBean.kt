/*
 * Pairs a task id with an unlock code, both defaulting to 0.
 */
package com.dordevio.cashapp.base.bean.task

data class TaskUnLockBean(
    val taskId: Int = 0,
    val unLockCode: Int = 0,
)
