/*
 * Shows the about screen: version name and code in one text view, a header whose back button
 * closes the activity, and a footer text that opens a web page. Both clicks are throttled by a
 * last-click time stored on the view itself.
 */
package com.dordevio.cashapp.ui.user.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Checkable
import com.dordevio.cashapp.R
import com.dordevio.cashapp.databinding.ActivityAboutBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.web.WebViewActivity
import com.gl.baselibrary.base.activity.BaseActivity
import unnamed.AppUrls
import unnamed.StatusBarUtils
import unnamed.ViewBindingDelegate
import unnamed.getLastClickTime
import unnamed.gone
import unnamed.setLastClickTime
import unnamed.versionCode
import unnamed.versionName

/**
 * Describe ：关于我们
 */
class AboutActivity : BaseActivity() {

    private val binding by ViewBindingDelegate(ActivityAboutBinding::class.java, this)

    @SuppressLint("SetTextI18n")
    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        initWebLink()
    }

    override fun initStatusBar() {
        StatusBarUtils.setStatusBar(this)
    }

    private fun initView() {
        // Version name on the first line, version code on the second.
        binding.mAppVersionTv.text = "${versionName(this)}\n${versionCode(this)}"

        //标题
        binding.mHeader.mHeaderTitleTv.text = getString(R.string.user_about_us)

        //返回
        val backView = binding.mHeader.backView
        backView.setOnClickListener {
            // 防止重复点击
            val currentTimeMillis = System.currentTimeMillis()
            // A tap counts only if more than 1000 ms passed since the last accepted one, e.g. taps
            // at 0 ms and 600 ms finish once, while a Checkable view always passes.
            if (currentTimeMillis - backView.getLastClickTime() > 1000L || backView is Checkable) {
                backView.setLastClickTime(currentTimeMillis)
                finish()
            }
        }

        //右侧图标
        binding.mHeader.mExchangeIv.gone()
    }

    private fun initWebLink() {
        val footerText = binding.footerText
        footerText.setOnClickListener {
            // 防止重复点击
            val currentTimeMillis = System.currentTimeMillis()
            // Same 1000 ms guard as the back button, so a quick double tap opens one web page, not
            // two.
            if (currentTimeMillis - footerText.getLastClickTime() > 1000L || footerText is Checkable) {
                footerText.setLastClickTime(currentTimeMillis)
                WebViewActivity.start(this, AppUrls.webUrl())
            }
        }
    }

}
