/*
 * Hosts the main screen: a ViewPager2 with swiping turned off whose page is chosen only by code,
 * kept in step with the bottom navigation bar in both directions. At start it asks
 * AuthDeviceHelper to authenticate the device. When a token is stored, it also asks MainViewModel
 * for red-dot state, and that result adds or removes a badge view on the second navigation item.
 * ShareViewModel events from other screens switch pages, retry device authentication or refresh
 * the red dot. The lateinit view models must be assigned in initViewModel before checkDevice or
 * any observer uses them.
 */
package com.dordevio.cashapp.ui.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.helper.AuthDeviceHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.ActivityMainBinding
import com.dordevio.cashapp.databinding.mBottomView
import com.dordevio.cashapp.ui.main.adapter.MainPageAdapter
import com.dordevio.cashapp.ui.main.viewmodel.MainViewModel
import com.gl.baselibrary.base.activity.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import kotlin.properties.Delegates
import unnamed.ActivityBindingDelegate
import unnamed.AppManager
import unnamed.StatusBarHelper
import unnamed.ToastHelper
import unnamed.UserInfoHelper

class MainActivity : BaseActivity() {
    private val binding by ActivityBindingDelegate(ActivityMainBinding::class.java, this)

    // A second back press within one second exits the app
    private var mClickBackTime by Delegates.observable(0L) { _, oldValue, newValue ->
        if (newValue - oldValue <= 1000) {
            AppManager.getInstance().exit(this)
        } else {
            ToastHelper.show(this.getString(R.string.common_app_click_again_to_exit))
        }
    }

    private lateinit var mViewModel: MainViewModel
    private lateinit var mShareViewModel: ShareViewModel

    override fun initView(savedInstanceState: Bundle?) {
        setAdapter()
        checkDevice()

    }

    override fun initStatusBar() {
        StatusBarHelper.setup(this)
    }

    private fun setAdapter() {
        binding.pagerView.let {
            it.isUserInputEnabled = false
            it.adapter = MainPageAdapter(this)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Relies on page index matching menu item index, so pages changed from code
                    // also move the checked tab.
                    binding.mBottomView.menu.getItem(position).isChecked = true

                }
            })
            // With four pages mapped below, a limit of 4 keeps every page created once it has been
            // built.
            it.offscreenPageLimit = 4
        }
        val navigationView = binding.mBottomView
        // A null tint list shows the menu icons in their own colours.
        navigationView.itemIconTintList = null
        navigationView.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.menu_home -> {
                    binding.pagerView.setCurrentItem(0, false)
                }
                R.id.menu_exchange -> {
                    binding.pagerView.setCurrentItem(1, false)
                }
                R.id.menu_team -> {
                    binding.pagerView.setCurrentItem(2, false)
                }
                R.id.menu_user -> {
                    binding.pagerView.setCurrentItem(3, false)
                }
            }
            // Returning true lets the tapped item be shown as selected.
            true
        }

    }

    override fun onBackPressed() {
        // Assigning the time runs the observer above. super is not called, so the default back
        // handling never finishes the activity.
        mClickBackTime = System.currentTimeMillis()
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes the badge when the user returns to this activity while logged in.
        if (!(UserInfoHelper.getToken().isNullOrEmpty())) {
            mViewModel.observeRedDot()
        }
    }


    private fun checkDevice() {
        AuthDeviceHelper.instance.authDevice()
        if (!(UserInfoHelper.getToken().isNullOrEmpty())) {
            mViewModel.observeRedDot()
        }
    }


    private fun setRedDot(canShow: Boolean) {
        // Takes the menu view as the navigation bar's first child and the item at index 1. That
        // item normally has two children, so a third child is the badge this method added.
        val bottomNavigationView = binding.mBottomView.getChildAt(0) as BottomNavigationMenuView
        val item1 = bottomNavigationView.getChildAt(1) as BottomNavigationItemView
        // Inflated on every call, even when the badge is not attached.
        val badgeView = LayoutInflater.from(this).inflate(R.layout.item_red_dot, binding.mBottomView, false)
        if (canShow) {
            // Stops a second badge from being added when one is already present.
            if (item1.childCount > 2) {
                return
            }
            item1.addView(badgeView)
        } else {
            if (item1.childCount > 2) {
                item1.removeViewAt(2)
            }
        }
    }

    override fun initViewModel() {
        mViewModel = getViewModel(MainViewModel::class.java)
        mShareViewModel = getShareViewModel(ShareViewModel::class.java)
    }

    //切换到兑换页面
    fun switchToExchange() {
        val menu = binding.mBottomView.menu
        // Switches only when the menu has at least three items. The page callback then checks the
        // matching menu item.
        if (menu.size() >= 3) {
            binding.pagerView.setCurrentItem(2, false)
        }

    }

    private fun switchToHome() {
        val menu = binding.mBottomView.menu
        if (menu.size() >= 2) {
            binding.pagerView.setCurrentItem(0, false)
        }
    }

    override fun initObserver() {

        mShareViewModel.switchToExchangePage.observe(this) {
            switchToExchange()
        }
        mShareViewModel.retryAutoDevice.observe(this) {
            checkDevice()
        }
        mShareViewModel.redDotStatus.observe(this) {
            if (!(UserInfoHelper.getToken().isNullOrEmpty())) {
                mViewModel.observeRedDot()
            }
        }
        mShareViewModel.switchToHomeFragment.observe(this) {
            switchToHome()
        }
        mViewModel.redDotLiveData.observe(this) {
            // The redDot flag decides whether setRedDot adds or removes the badge.
            setRedDot(it.redDot)
        }

    }

}
