/*
 * Hosts a full-screen web page whose address comes in as an intent extra, with start building that
 * intent. initPage runs setupWebView, which creates the AgentWeb instance and loads the address.
 * The pause, resume and destroy callbacks pass the lifecycle on to that instance, and key presses
 * reach it before the default handling.
 */
package com.dordevio.cashapp.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.dordevio.cashapp.databinding.ActivityWebViewBinding
import com.gl.baselibrary.base.activity.BaseActivity
import unnamed.ActivityBindingDelegate
import com.just.agentweb.AgentWeb
import unnamed.setImmersiveBar

class WebViewActivity : BaseActivity() {

    companion object {
        const val PARAM_URL = "PARAM_URL"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. With CLEAR_TOP, if
         * an instance is already in the task, the activities above it are cleared.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra(PARAM_URL, url)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            context.startActivity(intent)
        }
    }

    private var agentWeb: AgentWeb? = null
    private val binding: ActivityWebViewBinding by ActivityBindingDelegate(ActivityWebViewBinding::class.java, this)
    private val url by lazy { intent.getStringExtra(PARAM_URL) }

    override fun initImmersiveBar() {
        setImmersiveBar()
    }

    override fun initPage(savedInstanceState: Bundle?) {
        setupWebView()
    }

    private fun setupWebView() {
        // The WebView is attached to the binding root, filling it in both directions, with the
        // library's default loading indicator.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun onDestroy() {
        // agentWeb stays null until setupWebView has run, so each lifecycle forward is skipped in
        // that case.
        agentWeb?.getWebLifeCycle()?.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When AgentWeb reports the key as handled (for example, back moving through page
        // history), it is consumed here. Otherwise the default handling runs, such as back closing
        // the activity.
        if (agentWeb?.handleKeyEvent(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb?.getWebLifeCycle()?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.getWebLifeCycle()?.onResume()
        super.onResume()
    }

}
