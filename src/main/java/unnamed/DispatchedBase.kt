package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal open class DispatchedBase<in T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : ie0<T>(context, true), CoroutineStackFrame {
    final override fun getStackTraceElement(): StackTraceElement? = null

    /**
     * Points to the wrapped continuation so stack walking can continue past this frame.
     */
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame

    final override fun K(): Boolean = true

    /**
     * Resumes on the current thread; h instead sends the result through the continuation's
     * interceptor.
     */
    override fun l0(state: Any?) {
        // direct call
        continuation.resumeWith(recoverResult(state, continuation))
    }

    override fun h(state: Any?) {
        // dispatch in interceptor
        continuation.intercepted().dispatchResume(recoverResult(state, continuation))
    }
}
