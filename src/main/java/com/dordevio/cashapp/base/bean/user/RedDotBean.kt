/*
 * Wraps a single read-only flag that is false unless given.
 */
package com.dordevio.cashapp.base.bean.user

data class RedDotBean(val redDot :Boolean = false)
