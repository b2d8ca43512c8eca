package unnamed

import android.content.Context
import java.util.UUID

/**
 * Starts the app's install tracking: gives this install its attribution id once, which
 * LocalCache.getAfId() reads for the attribution callback.
 */
class ServiceManager private constructor() {

    companion object {
        private val manager by lazy { ServiceManager() }
        fun getInstance() = manager
        const val KEY_AF_ID = "af_id"
    }

    fun init(context: Context) {
        // An existing id is kept, so it stays the same across launches until the app's data is
        // cleared.
        if (SharedPrefs.getString(KEY_AF_ID).isNullOrEmpty()) {
            SharedPrefs.putString(KEY_AF_ID, UUID.randomUUID().toString())
        }
    }
}
