/*
 * Startup hook that only passes the debug flag to ConfigManager.initialize.
 */
package unnamed

import android.app.Application

object AppInitializer {
    fun initialize(
        application: Application,
        isDebug: Boolean
    ) {
        ConfigManager.initialize(isDebug)
    }
}
