/*
 * Carries an integer gold defaulting to 0 and a nullable message; message is a var and can be
 * changed after construction.
 */
package com.dordevio.cashapp.base.bean.invite

data class InviteValidationBean(
    val gold:Int = 0,
    var message:String? = null
)
