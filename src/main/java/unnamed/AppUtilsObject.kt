package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens links and copies text; also the status bar helper under this name. */
object AppUtils {

    fun setStatusBar(activity: Activity) = StatusBarHelper.setStatusBar(activity)

    /** Opens the URL in the app that handles it (browser or store). */
    fun openUrl(context: Context, url: String) {
        // Throws ActivityNotFoundException when no installed app handles the URL; a non-activity
        // context needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Puts the text on the clipboard. */
    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text is also used as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}

