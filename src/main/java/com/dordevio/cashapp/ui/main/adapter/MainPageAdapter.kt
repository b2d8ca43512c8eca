/*
 * Supplies the main screen's ViewPager2 with its pages: a fixed count of four and a
 * position-to-fragment mapping that the pager calls as each page is needed.
 */
package com.dordevio.cashapp.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dordevio.cashapp.ui.exchange.fragment.ExchangeFragment
import com.dordevio.cashapp.ui.home.fragment.HomeFragment
import com.dordevio.cashapp.ui.task.fragment.TaskFragment
import com.dordevio.cashapp.ui.user.fragment.UserFragment

class MainPageAdapter (fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // This count must stay in step with createFragment, because the pager only asks for
        // positions 0 to 3.
        return 4 // 设置页面数量
    }

    /**
     * Each call builds a new fragment instance; position 3, and any value other than 0 to 2, falls
     * to the else branch and gives UserFragment.
     */
    override fun createFragment(position: Int): Fragment {
        // 根据位置返回相应的 Fragment
        return when (position) {
            0 -> HomeFragment()
            1 -> TaskFragment()
            2 -> ExchangeFragment()
            else -> UserFragment()
        }
    }
}
