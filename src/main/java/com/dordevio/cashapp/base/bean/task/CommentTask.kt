package com.dordevio.cashapp.base.bean.task

/**
 * desc : 好评任务布局数据
 *
 */

data class CommentTask(
    val taskInfoId: Int = 0,
    val content: String? = null,
    val currentNum: Int = 0,
    val isTime: Boolean = false,
    val num: Int = 0,
    val reward: Int = 0,
    var taskStatus: Int = 0,
    val no: Int = 0,
    val score: Float = 0f,
    val type: Int = 0,
    val comment: String? = null,// 用户发表的内容
    val remarks: String? = null,//  备注
    val scoreImg: String? = null,//  评分的图片
    val commentImg: String? = null//  发表评论的图片
)
