/*
 * Wraps a response's code, message and payload, and apiResult() returns it unchanged only when
 * code is 1, otherwise throwing ApiException.
 */
package com.dordevio.cashapp.base.result

import unnamed.ApiException

/**
 * @Description: 常规数据类型返回数据
 */
class ApiResult<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null
) {
    fun apiResult(): ApiResult<T> {
        if (code != 1) {
            throw ApiException(code, message)
        }
        return this
    }
}
