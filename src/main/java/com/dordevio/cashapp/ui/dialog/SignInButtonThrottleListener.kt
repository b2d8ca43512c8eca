package com.dordevio.cashapp.ui.dialog

import android.view.View
import android.widget.Checkable
import com.google.android.gms.common.SignInButton
import unnamed.lastClickTime

class SignInButtonThrottleListener(
    private val signInButton: View,
    private val intervalMillis: Long,
    private val loginDialog: UserLoginDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - signInButton.lastClickTime > intervalMillis || signInButton is Checkable) {
            signInButton.lastClickTime = currentClickTime

            signInButton as SignInButton
            loginDialog.showLoading()
            loginDialog.launchGoogleSignIn()
        }
    }
}
