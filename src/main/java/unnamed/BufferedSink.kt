package unnamed

import java.nio.channels.WritableByteChannel

/**
 * Each writer returns this sink so calls can be chained; bytes pass through buffer, and flush
 * pushes buffered data onward.
 */
interface BufferedSink:SinkType ,WritableByteChannel {

    val buffer:BufferType

    fun write(source: ByteArray): BufferedSink

    /**
     * Writes byteCount bytes of source starting at offset.
     */
    fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink

    fun writeAll(source: SourceType): Long

    fun writeUtf8(string: String): BufferedSink

    fun writeUtf8(string: String, beginIndex: Int, endIndex: Int): BufferedSink

    fun v(byteString: ByteStringType): BufferedSink

    fun k(value: Int): BufferedSink

    fun l(value: Int): BufferedSink

    fun q(value: Int): BufferedSink

    fun K(value: Long): BufferedSink

    fun j(value: Long): BufferedSink

    fun z(): BufferedSink

    override fun flush()

}
