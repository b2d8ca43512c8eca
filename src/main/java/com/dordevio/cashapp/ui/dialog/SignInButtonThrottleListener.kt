/*
 * Click listener for the Google sign-in button. A click counts only if more than intervalMillis
 * passed since the last accepted click, or if the button is Checkable. For example, with 1000 ms,
 * clicks at 0 and 400 ms start one sign-in.
 */
package com.dordevio.cashapp.ui.dialog

import android.view.View
import android.widget.Checkable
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

            loginDialog.showLoading()
            loginDialog.launchGoogleSignIn()
        }
    }
}
