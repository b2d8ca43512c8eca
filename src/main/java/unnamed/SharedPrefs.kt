/*
 * Wraps one app-wide private preferences file behind typed put and get calls. The file is opened
 * lazily on first access. Each put opens its own editor and saves asynchronously with apply.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.gl.baselibrary.base.application.BaseApplication

object SharedPrefs {
    private val prefsLazy = lazy { BaseApplication.getInstance().getSharedPreferences("App_Sp", Context.MODE_PRIVATE) }
    val prefs get() = prefsLazy.value
    /**
     * Each read of this property returns a new editor, so changes must be chained and applied on
     * that same instance, as the put methods do.
     */
    val editor get() = prefs.edit()

    fun getPreferences(): SharedPreferences {
        return prefs
    }

    fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    fun getString(key: String, defaultValue: String = ""): String? {
        return getPreferences().getString(key, defaultValue)
    }

    fun getBoolean(key: String, defa: Boolean): Boolean {
        return getPreferences().getBoolean(key, defa)
    }

    fun getInt(key: String, defa: Int): Int {
        return getPreferences().getInt(key, defa)
    }
}
