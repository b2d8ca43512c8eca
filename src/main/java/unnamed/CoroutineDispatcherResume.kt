package unnamed

import kotlinx.coroutines.Job

/**
 * A Job that can also run a ResumeTask when it is given one.
 */
interface CoroutineDispatcherResume: Job {
    fun dispatchResume(task: ResumeTask)
}
