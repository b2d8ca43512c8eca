/*
 * A Lazy that already holds its value, so it always reports itself initialized.
 */
package unnamed

import java.io.Serializable

internal class InitializedLazy<T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
