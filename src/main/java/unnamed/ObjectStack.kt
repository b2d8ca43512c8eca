package unnamed

import kotlin.coroutines.CoroutineContext

class ObjectStack(val context: CoroutineContext, size: Int) {
    var index = 0
    var buffer: Array<Any?> = arrayOfNulls(size)

    /**
     * push and pop both move index forward, so call reset between writing and reading. Writing
     * more than size entries first throws ArrayIndexOutOfBoundsException.
     */
    fun push(obj: Any?) {
        buffer[index++] = obj
    }

    fun reset() {
        index = 0
    }

    // Reads entries forward from the current index, in the order they were pushed.
    fun pop(): Any? {
        return buffer[index++]
    }
}
