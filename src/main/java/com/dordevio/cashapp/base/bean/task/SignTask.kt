package com.dordevio.cashapp.base.bean.task

import com.dordevio.cashapp.base.bean.multi.BaseMultiBean

/**
 * desc : 签到任务布局数据
 *
 */

data class SignTask(
    val content: String? = null,
    val currentDay: Int = 0,// 当前第几天签到
    val currentNum: Int = 0,
    val currentReward: Int = 0,
    val isTime: Boolean = false,
    val num: Int = 0,
    val reward: Int = 0,
    var signStatus: Int = 0,
    val taskInfoId: Int = 0,// 任务详情
    val taskStatus: Int = 0,
    val todayReward: Int = 0,// 今天可以获得多少淘金币
    val totalDays: Int = 0,// 总天数
    val type: Int = 0
) : BaseMultiBean(1)
