package unnamed

/**
 * Receives a value together with the object and the property it belongs to.
 */
interface ValueDispatcher {
    /**
     * thisRef may be null, and value arrives untyped, so implementations cast it.
     */
    fun dispatch(thisRef: Any?, property: ed0, value: Any?)
}
