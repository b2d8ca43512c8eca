/*
 * Cancels the Job held by a coroutine context with an optional cause, and does nothing when the
 * context has no Job.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object JobCancelUtils {

    @JvmStatic
    fun cancelJob(context: CoroutineContext, cause: java.util.concurrent.CancellationException? = null) {
        val job = context[Job]
        job?.cancel(cause)
    }
}
