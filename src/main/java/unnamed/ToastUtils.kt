package unnamed

import android.widget.Toast
import com.dordevio.cashapp.app.App

/** Short toasts on the application context; an empty or null message shows nothing. */
object ToastUtils {
    /**
     * An empty or null message is dropped here, so callers need not check before calling.
     */
    fun show(msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    }
}

/**
 * These three other entry points all go through ToastUtils.show, so the empty-message rule holds
 * for each.
 */
object ToastHelper {
    fun show(msg: String?) = ToastUtils.show(msg)
}

fun showToast(msg: String?) = ToastUtils.show(msg)

fun toast(msg: String?) = ToastUtils.show(msg)
