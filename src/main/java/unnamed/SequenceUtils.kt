package unnamed

internal fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    return if (this is ConstrainedSequence<T>) this else ConstrainedSequence(this)
}

/**
 * The lambda returns the same iterator on every pass, so only one pass is possible.
 */
fun<T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()
