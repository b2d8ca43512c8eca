package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class OnceCancelHandler(job: Job,
                                   val handler: (Throwable?) -> Unit
) : CancelHandlerBase<Job>(job) {

    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Any?) {
        return invokeOnce(cause as Throwable?)
    }

    override fun invokeOnce(cause: Throwable?) {
        // The compare-and-set from 0 to 1 ensures the handler runs at most once, even if several
        // threads cancel at the same time.
        if (invokedUpdater.compareAndSet(this,0,1)) {
            handler.invoke(cause)
        }
    }

    companion object {
        /**
         * The field updater needs the field name to match _invoked exactly and the field to stay
         * volatile.
         */
        private val invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(
            OnceCancelHandler::class.java, "_invoked")
    }
}
