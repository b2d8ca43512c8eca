package unnamed

/** The screens that are alive and registered for app-wide events, from onCreate to onDestroy. */
class BusManager private constructor() {

    companion object {
        val instance by lazy { BusManager() }
    }

    /**
     * A set, so registering twice keeps one entry; registration order is kept.
     */
    private val subscribers = LinkedHashSet<Any>()

    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }
}
