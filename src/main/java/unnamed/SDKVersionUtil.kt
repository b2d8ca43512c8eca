package unnamed

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/** Android version checks. */
object SDKVersionUtil {
    /** Android 10 (Q) or later, where files outside the app are reached through copies. */
    fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

// The same check under the names the screens call.
object VersionHelper {
    fun isAndroidQ(): Boolean = SDKVersionUtil.isAndroidQ()
}

object VersionUtils {
    fun isAndroidQ(): Boolean = SDKVersionUtil.isAndroidQ()
}

fun isAndroidQ(): Boolean = SDKVersionUtil.isAndroidQ()

/** The app's version name and code, from its package info. */
fun versionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

/**
 * The long code also carries versionCodeMajor on Android versions that have it.
 */
fun versionCode(context: Context): Long =
    PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
