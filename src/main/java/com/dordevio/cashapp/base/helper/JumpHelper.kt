/*
 * Helpers that inspect installed packages and start other apps. getAppInfo goes through every
 * installed package, keeps the non-system ones and saves each icon to a file, so its cost and its
 * disk writes grow with the number of apps. The launch helpers either use the package's launcher
 * intent or target a fixed activity class inside the package, and pass the token as the glToken
 * extra. The SDK path also records the package in LocalCache the first time it opens it.
 */
package com.dordevio.cashapp.base.helper

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.bean.extratask.AppInfo
import unnamed.FileUtils
import unnamed.LocalCache
import unnamed.LogUtils
import unnamed.showToast

object JumpHelper {

  /**
   * Handles any Drawable, not only bitmap ones, by drawing it onto a canvas sized to its intrinsic
   * width and height.
   */
  private fun getBitmap(drawable: Drawable): Bitmap {
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = android.graphics.Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
  }

  /**
   * Opens the qlinks app at the given path, or shows a toast when it isn't installed.
   */
  @SuppressLint("QueryPermissionsNeeded")
  private fun handleJumpToQlinks(url: String) {
    val intent = Intent("android.intent.action.VIEW", Uri.parse("qlinks://to/$url"))
    val packageManager: PackageManager = App.instance.packageManager
    val list = packageManager.queryIntentActivities(intent, 0)
    if (list.isEmpty()) {
      showToast("qlinks未安装")
    } else {
      // NEW_TASK is needed because the activity is started from the application context, which has
      // no task of its own.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      App.instance.applicationContext.startActivity(intent)
    }
  }

  @SuppressLint("QueryPermissionsNeeded")
  fun getAppInfo(context: Context): List<AppInfo> {
    val list = mutableListOf<AppInfo>()
    val packageInfos = context.packageManager.getInstalledPackages(0)
    for (packageInfo in packageInfos) {
      // Bitwise test: a package is kept only when its FLAG_SYSTEM bit is clear, so preinstalled
      // system apps are skipped.
      if (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
        val temp = AppInfo()
        temp.appName = packageInfo.applicationInfo.loadLabel(context.packageManager).toString()
        temp.appPackage = packageInfo.packageName
        val drawable = packageInfo.applicationInfo.loadIcon(context.packageManager)
        getBitmap(drawable)?.run {
          // The saved icon is keyed by the package name, and the value FileUtils.savaBitmap
          // returns becomes appIconFile.
          temp.appIconFile = FileUtils.savaBitmap(this, packageInfo.packageName)
        }
        list.add(temp)
      }
    }
    return list
  }

  @SuppressLint("QueryPermissionsNeeded")
  fun isAppInstalled(context: Context, packageName: String): Boolean {
    val packageManager = context.packageManager
    val intent = packageManager.getLaunchIntentForPackage(packageName)
    return intent != null
  }

  fun jumpWithPackNameToLaunch(context: Context, packageName: String, token: String) {
    val launchIntent =
        context.packageManager.getLaunchIntentForPackage(packageName)
    launchIntent?.putExtra("glToken", token)
    // With no launch intent (not installed, or no launcher activity), nothing is started.
    launchIntent?.let { context.startActivity(it) }
  }

  fun jumpWithPackNameToSdk(context: Context, packageName: String, token: String): Boolean {
    // Returns false instead of throwing when the start fails, for example with
    // ActivityNotFoundException when the package has no such activity class.
    return try {
      val componentName = ComponentName(
          packageName, "com.glmobile.glstatisticslib.LaunchActivity"
      )
      val intent = Intent().apply {
        component = componentName
        putExtra("glToken", token)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      context.startActivity(intent)
      // The flag is written only after startActivity returns, so a failed launch leaves it unset.
      if (LocalCache.isOpen(packageName).not()) {
        LocalCache.saveOpen(packageName)
      }
      true
    } catch (error: Exception) {
      false
    } finally {
      // Runs after both success and failure, so the log shows the stored flag after any update.
      LogUtils.log("isOpen-- > ${LocalCache.isOpen(packageName)}")
    }
  }
}
