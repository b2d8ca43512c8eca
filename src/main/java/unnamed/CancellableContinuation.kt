package unnamed

interface CancellableContinuation<T> : Continuation<T> {
    /**
     * Resumes with value on the given dispatcher.
     */
    public fun b(dispatcher: Dispatcher,value: T)
    public fun invokeOnCancellation(handler: (Throwable) -> Unit)
}
