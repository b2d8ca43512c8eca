/*
 * Shows a task screen with two tabs, and takes its id and title from the intent extras that
 * Launcher.start writes. initViewModel gets the application-scoped ShareViewModel. initData then
 * sets the header title, connects the ViewPager2 to its tab layout and adds the click listeners.
 * The exchange icon goes back to MainActivity and posts to switchToExchangePage, so a screen
 * observing the shared ViewModel can switch to its exchange tab.
 */
package com.dordevio.cashapp.ui.task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.ActivityPrivateTaskBinding
import com.dordevio.cashapp.databinding.backIcon
import com.dordevio.cashapp.databinding.mExchangeIv
import com.dordevio.cashapp.databinding.mHeader
import com.dordevio.cashapp.databinding.mHeaderTitleTv
import com.dordevio.cashapp.databinding.mViewPager
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.task.adapter.ETaskVpAdapter
import com.gl.baselibrary.base.activity.BaseActivity
import unnamed.StatusBarHelper
import unnamed.ViewBindingDelegate

class ETaskActivity : BaseActivity() {
    private val binding by ViewBindingDelegate(
        ActivityPrivateTaskBinding::class.java, this
    )
    private val taskId by lazy {
        // Gives -1 when the extra is absent and null only when there is no intent; the key must
        // match the one Launcher.start writes.
        intent?.getIntExtra("PRIVATE_TASK_ID", -1)
    }
    private val taskTitle by lazy {
        intent?.getStringExtra("PRIVATE_TASK_TITLE")
    }
    /**
     * lateinit: it must be set by initViewModel before the exchange icon is clicked, or reading it
     * throws.
     */
    private lateinit var mShareViewModel: ShareViewModel

    /**
     * The extra keys written here must match the ones read by taskId and taskTitle.
     */
    companion object Launcher {
        fun start(context: Context, taskId: Int, title: String) {
            val intent = Intent(context, ETaskActivity::class.java)
            intent.putExtra("PRIVATE_TASK_ID", taskId)
            intent.putExtra("PRIVATE_TASK_TITLE", title)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        setupViewPager()
        setClickListeners()
    }

    override fun initStatusBar() {
        StatusBarHelper.setStatusBar(this)
    }

    override fun initViewModel() {
        mShareViewModel = getApplicationViewModel(ShareViewModel::class.java)
    }

    // 初始化View
    private fun initView() {
        // 设置标题
        binding.mHeader.mHeaderTitleTv.text = taskTitle
    }

    private fun setClickListeners() {
        // 点击返回
        binding.mHeader.backIcon.setOnClickListener {
            finish()
        }
        // switchToExchangePage belongs to an application-scoped ViewModel, so the posted value
        // remains there after this activity is gone, for MainActivity to observe.
        binding.mHeader.mExchangeIv.setOnClickListener {
            // 1. 启动到主页
            val intent = Intent(this, MainActivity::class.java)
            // When MainActivity is already in the task, it is reused and every activity above it
            // is cleared, this one included.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            // 2. 通过 ViewModel 请求切换到兑换页签
            mShareViewModel.switchToExchangePage.postValue(Unit)
        }
    }

    private fun setupViewPager() {
        // 设置 ViewPager 适配器
        binding.mViewPager.adapter = ETaskVpAdapter(this)

        // 页签标题
        val titles = arrayOf(
            getString(R.string.task_taboolatask),
            getString(R.string.str_exchange_details)
        )

        // 初始化 TabLayout
        ViewPager2Delegate.install(
            binding.mViewPager, binding.tabLayout
        )

        // 添加 TabLayout 选项卡
        for (i in 0 until 2) {
            // The tab views are added in page order, 0 then 1, and the loop bound of 2 matches the
            // titles array. Because the inflate call passes a null parent, the layout params from
            // the tab layout's root are not applied.
            val tabView = LayoutInflater.from(this)
                .inflate(R.layout.vp_tab_layout, null) as TextView
            tabView.text = titles[i]
            binding.tabLayout.addView(tabView)
        }
    }
}
