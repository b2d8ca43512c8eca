package com.dordevio.cashapp.base.bean.task

/**
 * desc : 好评任务主体数据
 *
 */

data class CommentBean(
    val commentTask: CommentTask? = null,
    val status: Int = 0,
    val seconds: Int = 0// 秒数
)
