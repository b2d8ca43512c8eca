// Stand-in for angcyo's ViewPager2Delegate (com.angcyo.tablayout.delegate2), which is not served
// here: only install(viewPager, tabLayout), which keeps the selected tab and the page in step.
package com.angcyo.tablayout.delegate2

import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout

class ViewPager2Delegate private constructor(private val viewPager: ViewPager2, private val tabLayout: DslTabLayout) {

    init {
        tabLayout.onTabSelected = { index -> viewPager.currentItem = index }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabLayout.setCurrentItem(position)
            }
        })
        tabLayout.setCurrentItem(viewPager.currentItem)
    }

    companion object {
        /** Tapping a tab shows its page; swiping to a page selects its tab. */
        @JvmStatic
        fun install(viewPager: ViewPager2, tabLayout: DslTabLayout) = ViewPager2Delegate(viewPager, tabLayout)
    }
}
