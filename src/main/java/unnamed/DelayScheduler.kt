/*
 * Contract for resuming a cancellable continuation according to a millisecond time value.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation

interface DelayScheduler {
    fun scheduleResume(timeMillis: Long, continuation: CancellableContinuation<Unit>)
}
