/*
 * Lets the user into MainActivity only once READ_PHONE_STATE is granted, and only checks it below
 * Android 10; on 10 and above it goes straight in. initData runs checkAndEnter, which asks for the
 * permission when it is missing. A denial shows a non-cancelable dialog whose confirm button
 * either asks again or opens the settings screen. onActivityResult checks again when the user
 * comes back from settings. enterMain finishes the splash, so it does not stay in the back stack.
 */
package com.dordevio.cashapp.ui.splash

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.dordevio.cashapp.R
import com.dordevio.cashapp.ui.dialog.CommonTipsDialog
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.gl.baselibrary.base.activity.BaseActivity
import unnamed.PermissionCallback
import unnamed.PermissionRequest

class SplashActivity : BaseActivity() {
    override fun initData(savedInstanceState: Bundle?) {
        checkAndEnter()
    }

    /**
     * 检查权限并进入主页面
     */
    private fun checkAndEnter() {
        // Android 10 及以上，跳过权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            enterMain()
            return
        }
        // 只检查 READ_PHONE_STATE 权限
        val hasPermission = PermissionRequest.isGranted(
            this,
            Manifest.permission.READ_PHONE_STATE
        )
        if (hasPermission) {
            enterMain()
        } else {
            requestPhonePermission()
        }
    }

    /**
     * 进入主页面
     */
    private fun enterMain() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP with NEW_TASK brings up an existing MainActivity with the activities above
            // it cleared, and finish() then removes this splash as well.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }

    /**
     * 请求 READ_PHONE_STATE 权限
     */
    private fun requestPhonePermission() {
        PermissionRequest.with(this).apply {
            permission(Manifest.permission.READ_PHONE_STATE)
            request(object : PermissionCallback {
                override fun onGranted(godPermission: MutableList<String>, isAll: Boolean) {
                    enterMain()
                }

                override fun onDenied(dontAskPermission: MutableList<String>, isNever: Boolean) {
                    // isNever being true means the system prompt will no longer appear, so only
                    // the settings route can grant the permission; otherwise the dialog's confirm
                    // button asks again.
                    if (isNever) {
                        showPermissionDialog(true,dontAskPermission)
                    } else {
                        showPermissionDialog(false,dontAskPermission)
                    }
                }
            })
        }
    }

    /**
     * 显示权限拒绝提示弹窗
     */
    private fun showPermissionDialog(showSettings: Boolean,dontAskPermission: MutableList<String>) {
        val title = getString(R.string.permission_denied_tips_title)
        val content = getString(R.string.permission_denied_tips_content)
        val confirmText = getString(R.string.goto_settings)
        val cancelText = getString(R.string.exit)
        val dialog = CommonTipsDialog(title, content, confirmText, cancelText).apply {
            // The showSettings flag is captured when the dialog is built, so each dialog keeps the
            // route that was chosen at that time.
            setActionCallback {
                if (showSettings) {
                    PermissionRequest.openSettings(this@SplashActivity, dontAskPermission)
                } else {
                    requestPhonePermission()
                }
            }
            setCancelCallback {
                finish()
            }
        }
        // Back and outside touches cannot dismiss the dialog, so the user must pick confirm or
        // exit.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "dialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the request code PermissionRequest uses for its settings screen. If the
        // permission is still missing, the settings dialog appears again, so the user loops until
        // they grant it or exit.
        if (requestCode == PermissionRequest.SETTINGS_REQUEST_CODE) {
            // 从设置页返回后再次检查权限
            if (PermissionRequest.isGranted(
                    this,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                enterMain()
            } else {
                showPermissionDialog(true, mutableListOf(Manifest.permission.READ_PHONE_STATE))
            }
        }
    }
}
