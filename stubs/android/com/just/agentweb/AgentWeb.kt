// Stand-in for AgentWeb (com.just.agentweb.AgentWeb), which is not served here: only the members
// the app calls. A plain WebView, with a thin progress bar as the default indicator, is added to
// the given parent and loads the URL; the page follows the activity's pause, resume and destroy,
// and the back key goes back in the page history.
package com.just.agentweb

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

class AgentWeb private constructor(val webView: WebView) {

    private val webLifeCycle = WebLifeCycle(webView)

    fun getWebLifeCycle(): WebLifeCycle = webLifeCycle

    /** Goes back in the page history on the back key; false when there is nothing to go back to. */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    class WebLifeCycle internal constructor(private val webView: WebView) {
        fun onPause() = webView.onPause()
        fun onResume() = webView.onResume()
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class AgentBuilder internal constructor(private val activity: Activity) {
        internal var parent: ViewGroup? = null
        internal var layoutParams: ViewGroup.LayoutParams? = null
        internal var indicator = false

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): AgentBuilder = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        fun useDefaultIndicator(): AgentBuilder = apply { indicator = true }

        fun createAgentWeb(): PreAgentWeb {
            val frame = FrameLayout(activity)
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = WebViewClient()
            frame.addView(webView, FrameLayout.LayoutParams(-1, -1))
            if (indicator) {
                val progress = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
                frame.addView(progress, FrameLayout.LayoutParams(-1, (3 * activity.resources.displayMetrics.density).toInt()))
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        progress.progress = newProgress
                        progress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                    }
                }
            }
            parent!!.addView(frame, layoutParams)
            return PreAgentWeb(AgentWeb(webView))
        }
    }

    class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {
        /**
         * ready() does nothing in this stub; in AgentWeb it sets up the web view, and go() runs it
         * first if it has not run yet.
         */
        fun ready(): PreAgentWeb = this

        /** Loads the URL and hands on the AgentWeb. */
        fun go(url: String?): AgentWeb {
            url?.let { agentWeb.webView.loadUrl(it) }
            return agentWeb
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)
    }
}
