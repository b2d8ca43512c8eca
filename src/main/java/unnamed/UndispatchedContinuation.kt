package unnamed

class UndispatchedContinuation<T>(
    context: CoroutineContextType,
    continuation: Continuation<T>
) : DispatchedBase<T>(context, continuation) {

    override fun resumeUndispatchedWith(state: Any?) {
        val result = recoverResult(state, continuation)
        // resume inside the continuation's thread context
        val context = continuation.context
        // The old value is restored in finally, so the thread context is put back even when
        // resumeWith throws.
        val oldValue = updateThreadContext(context, null)
        try {
            continuation.resumeWith(result)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }
}
