package unnamed

/**
 * Byte backing store exposing its array and accepting writes.
 */
interface ByteStorage {
    /**
     * Get underlying bytes array.
     */
    fun getBytes(): ByteArray

    /**
     * Writes bytes into the backing storage.
     */
    fun putBytes(bytes: ByteArray, offset: Int, length: Int)
}
