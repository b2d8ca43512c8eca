package unnamed

/**
 * Property access gives the current value through get and the wrapped object through getDelegate.
 */
interface PropertyReference<V> : ed0<V>, oa0<V> {
    fun get(): V

    fun getDelegate(): Any?

    override val getter: Getter<V>

    interface Getter<V> : ed0.a<V>, oa0<V>
}
