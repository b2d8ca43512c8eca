package unnamed

/** App-wide settings fixed at start: whether this is a debug run (LogUtils logs only then). */
object ConfigManager {
    var isDebug = false
        private set

    /**
     * Call once at start; until then isDebug is false and nothing is logged.
     */
    fun initialize(isDebug: Boolean) {
        this.isDebug = isDebug
    }
}
