package unnamed

/** A span in milliseconds as two-digit [hours, minutes, seconds]; a negative span shows zeros. */
fun Long.getCountdownText(): Array<String> {
    // Example: 3,725,000 ms is 3725 s, shown as "01", "02", "05". Hours are not capped, so 100
    // hours shows "100".
    val seconds = coerceAtLeast(0L) / 1000
    return arrayOf(seconds / 3600, seconds % 3600 / 60, seconds % 60).map { "%02d".format(it) }.toTypedArray()
}

/** Callbacks for CountDownTimeView.start. */
object CountDownListeners {
    /** Nothing to do when the countdown ends. */
    val DEFAULT: (() -> Unit)? = {}
}
