package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

/** A sink that discards everything written to it. */
internal class NoOpSink : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        // Skipping consumes the bytes, so the caller's buffer drains as if they had been written.
        source.skip(byteCount)
    }

    override fun flush() {}
    override fun timeout() = Timeout.NONE
    override fun close() {}
}
