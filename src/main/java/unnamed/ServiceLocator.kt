package unnamed

/**
 * Stays null until assigned, so get may also return null.
 */
@JvmField
var instance: ServiceProvider? = null

val get: ServiceProvider?
    get() = instance
