/*
 * Carries a reward result: gold, message, task ids, status, result and an int-to-string map of
 * urls.
 */
package com.dordevio.cashapp.base.bean.task

import java.util.HashMap

data class TaskRewardBean(
    val gold: Int = 0,
    var message: String? = null,
    var taskId: Int = 0,
    var taskType: Int = 0,
    val status: Int = 0,
    var urls: HashMap<Int, String>? = null,
    val result: Int = 0,
)
