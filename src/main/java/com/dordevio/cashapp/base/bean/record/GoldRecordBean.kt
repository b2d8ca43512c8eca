package com.dordevio.cashapp.base.bean.record

/**
 * desc : 是否是最后一页，发放记录表
 *
 */

data class GoldRecordBean(
    val isLast: Boolean = false,
    val records: List<GoldRecord>? = null
)
