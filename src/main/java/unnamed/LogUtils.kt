/*
 * Writes debug and error logs under one tag, only in debug runs. Logger.d and logDebug both go to
 * the debug level.
 */
package unnamed

import android.util.Log

/** Debug logging; writes only when ConfigManager.isDebug is set. */
object LogUtils {
    private const val TAG = "CashApp"

    fun log(msg: String) {
        if (ConfigManager.isDebug) Log.d(TAG, msg)
    }

    fun loge(msg: String) {
        if (ConfigManager.isDebug) Log.e(TAG, msg)
    }
}

object Logger {
    fun d(msg: String) = LogUtils.log(msg)
}

fun logDebug(msg: String) = LogUtils.log(msg)
