package unnamed

import java.util.Random

/**
 * Each thread gets its own Random, created on first access from that thread, so instances are
 * never shared across threads.
 */
internal class ThreadLocalRandomSource : RandomBase() {

    private val implStorage = RandomStorage()

    override val random: Random
        get() = implStorage.get()

    private class RandomStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random =
            Random()
    }
}
