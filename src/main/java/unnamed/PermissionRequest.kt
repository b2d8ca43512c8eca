package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The outcome of a PermissionRequest. */
interface PermissionCallback {
    /** The granted permissions; all is true when every requested one was granted. */
    fun onGranted(permissions: MutableList<String>, all: Boolean)

    /** The denied permissions; never is true when the system no longer asks for them. */
    fun onDenied(permissions: MutableList<String>, never: Boolean)
}

/** Asks for runtime permissions: with(activity), permission(...), request(callback). */
class PermissionRequest private constructor(private val activity: ComponentActivity) {

    private val permissions = mutableListOf<String>()

    fun permission(permission: String): PermissionRequest = apply { permissions.add(permission) }

    fun request(callback: PermissionCallback) {
        // A unique key per call, so several requests on one activity do not collide.
        val key = "PermissionRequest" + System.nanoTime()
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        // Registered through the registry directly, so the launcher has to be unregistered; the
        // callback does that first.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            // A permission counts as granted if the result says so or if it was already held.
            val granted = permissions.filter { result[it] == true || isGranted(activity, it) }.toMutableList()
            val denied = permissions.filterNot { it in granted }.toMutableList()
            // Both callbacks can run for one request; onGranted always runs first.
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                // never is true only when none of the denied permissions would show a rationale.
                callback.onDenied(denied, denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
            }
        }
        // An empty list still launches; the result is then empty and neither callback runs.
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        /** The request code of the settings page; its result comes back to onActivityResult. */
        const val SETTINGS_REQUEST_CODE = 1024

        fun with(activity: ComponentActivity) = PermissionRequest(activity)

        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** Opens the app's settings page, where the user can grant the permissions. */
        fun openSettings(activity: Activity, @Suppress("UNUSED_PARAMETER") permissions: List<String>) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            // The result comes back to onActivityResult with SETTINGS_REQUEST_CODE; grants have to
            // be checked again there with isGranted.
            activity.startActivityForResult(intent, SETTINGS_REQUEST_CODE)
        }
    }
}
