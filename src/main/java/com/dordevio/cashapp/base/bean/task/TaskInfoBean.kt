/*
 * Holds a list of task items and an isLast flag, both defaulted.
 */
package com.dordevio.cashapp.base.bean.task

data class TaskInfoBean(
    val isLast: Boolean = false,
    val items: List<TaskInfoItem>? = null,
)
