package com.dordevio.cashapp.base.bean.record

/**
 * desc : 发放金币历史记录
 *
 */

data class GoldRecord(
    val description: String? = null, //原因
    val gold: Int = 0, // 金币数量
    val time: String? = null //时间
)
