package unnamed

import android.content.Context
import com.dordevio.cashapp.ui.web.WebViewActivity

/** The profile tab's OliGei entry: the server's mail page in the in-app web view. */
fun openOliGeiPage(context: Context) = WebViewActivity.start(context, HostConfig.getBaseUrl() + "/cash/view/mail")
