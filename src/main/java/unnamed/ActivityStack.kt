package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dordevio.cashapp.base.helper.AuthDeviceHelper

/** The app's live activities in start order; the application registers it for lifecycle callbacks. */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Created on first use; lazy's default synchronized mode makes every caller get the same
         * instance.
         */
        val instance by lazy { ActivityStack() }
    }

    /**
     * Ordered oldest to newest; the last entry is the current activity.
     */
    private val activities = mutableListOf<Activity>()

    /**
     * Null when no activity has been created yet or all have been destroyed.
     */
    fun currentActivity(): Activity? = activities.lastOrNull()

    /** Finishes every activity, the given one included. */
    fun exit(activity: Activity) {
        // Iterates a copy, so removals from the list while finishing cannot disturb the loop.
        activities.toList().forEach { it.finish() }
        activity.finish()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    /**
     * An activity that never passed onActivityCreated is not in the list and is not added here.
     */
    override fun onActivityResumed(activity: Activity) {
        // The resumed one becomes the current one.
        if (activities.remove(activity)) activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** Other names the screens use for ActivityStack and AuthDeviceHelper. */
object AppManager {
    fun getInstance(): ActivityStack = ActivityStack.instance
}

object AuthDeviceManager {
    fun getInstance(): AuthDeviceHelper = AuthDeviceHelper.instance
}
