/*
 * Holds an optional sign task, task detail list and comment.
 */
package com.dordevio.cashapp.base.bean.task

data class TaskDetailBean(
    val signTask: SignTask? = null,
    val tasks: List<TaskDetailInfo>? = null,
    val comment: CommentBean? = null,
)
