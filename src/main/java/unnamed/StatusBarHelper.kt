package unnamed

import android.app.Activity
import com.dordevio.cashapp.R
import com.gyf.immersionbar.ImmersionBar

/** The status bar of a screen: both system bars in the page background colour. */
object StatusBarHelper {

    /** Sets (or, after another colour was set, restores) both bars to the page background. */
    fun setStatusBar(activity: Activity) {
        // Both bars get the same colour; init() applies the settings, and without it none of them
        // take effect.
        ImmersionBar.with(activity)
            .statusBarColor(R.color.default_bg)
            .navigationBarColor(R.color.default_bg)
            .init()
    }

    fun setup(activity: Activity) = setStatusBar(activity)
}

// The same helper under the names the screens call.
object StatusBarUtils {
    fun setStatusBar(activity: Activity) = StatusBarHelper.setStatusBar(activity)
}

fun setStatusBar(activity: Activity) = StatusBarHelper.setStatusBar(activity)
fun setStatusBarStyle(activity: Activity) = StatusBarHelper.setStatusBar(activity)
fun Activity.transparentStatusBar() = StatusBarHelper.setStatusBar(this)
fun Activity.adaptStatusBar() = StatusBarHelper.setStatusBar(this)
fun Activity.setImmersiveBar() = StatusBarHelper.setStatusBar(this)
