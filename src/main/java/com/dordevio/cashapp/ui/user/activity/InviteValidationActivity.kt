/*
 * Shows the user's gold and invite figures, first from cached values and then from a fresh load.
 * initialize fills the views from GoldCache and InviteInfoCache, wires the record button and the
 * tabbed pager, and then asks the view model for invite info. The observer writes the loaded
 * invite count and reward to the screen and back into InviteInfoCache. Commission and max invite
 * are shown only from the cache here.
 */
package com.dordevio.cashapp.ui.user.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Checkable
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.dordevio.cashapp.databinding.ActivityInviteValidationBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.user.adapter.InviteValidationPageAdapter
import com.dordevio.cashapp.ui.user.viewmodel.InviteValidationViewModel
import com.dordevio.cashapp.ui.user.viewmodel.getInviteInfoLiveData
import com.gl.baselibrary.base.activity.BaseActivity
import unnamed.GoldCache
import unnamed.InviteInfoCache
import unnamed.ViewBindingDelegate
import unnamed.getLastClickTime
import unnamed.setLastClickTime
import unnamed.setStatusBar

/**
 * 邀请验证界面
 */
class InviteValidationActivity : BaseActivity() {

    private val binding by ViewBindingDelegate(ActivityInviteValidationBinding::class.java, this)
    private lateinit var mViewModel: InviteValidationViewModel

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        setupRecordButton()
        setupViewPager()
        // Runs after initView, so the cached numbers stay on screen until the observer replaces
        // them with loaded ones.
        loadInviteInfo()
    }

    override fun initStatusBar() {
        setStatusBar(this)
    }

    override fun initViewModel() {
        mViewModel = createViewModel(InviteValidationViewModel::class.java)
    }

    override fun initObserver() {
        mViewModel.getInviteInfoLiveData().observe(this, {
            binding.mFriendTv.text = it.inviteCount.toString()
            // Saving keeps the cache in step, so initView shows these numbers the next time the
            // screen opens.
            InviteInfoCache.saveInviteCount(it.inviteCount)

            binding.mRewardTv.text = it.reward.toString()
            InviteInfoCache.saveReward(it.reward)
        })
    }

    private fun initView() {
        binding.mGoldTv.text = GoldCache.getGold().toString()
        binding.mFriendTv.text = InviteInfoCache.getInviteCount().toString()
        binding.mRewardTv.text = InviteInfoCache.getReward().toString()

        binding.mCommission.text = InviteInfoCache.getCommission().toString()
        binding.mMaxInvite.text = InviteInfoCache.getMaxInvite().toString()
        val iconView = binding.iconView
        iconView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within one second
            if (currentTimeMillis - iconView.getLastClickTime() > 1000L || iconView is Checkable) {
                // Records this click's time. A second click 800 ms later is dropped; one 1500 ms
                // later finishes the screen.
                iconView.setLastClickTime(currentTimeMillis)
                finish()
            }
        }
    }

    private fun loadInviteInfo() {
        mViewModel.loadInviteInfo()
    }

    private fun setupRecordButton() {
        binding.firstStepView.setOnClickListener {
            val intent = Intent(this, InviteRecordActivity::class.java)
            // With CLEAR_TOP, an InviteRecordActivity already in the task is brought forward and
            // the activities above it are closed, rather than stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    private fun setupViewPager() {
        binding.mViewPager2.run {
            adapter = InviteValidationPageAdapter(this@InviteValidationActivity)
            // Ties the tab layout to the pager, so tab selection and page position follow each
            // other.
            ViewPager2Delegate.install(this, binding.tabLayout)
        }
    }
}
