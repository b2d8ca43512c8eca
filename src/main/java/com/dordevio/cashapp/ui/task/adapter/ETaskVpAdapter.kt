/*
 * Supplies the extra-task pager's two pages. Position 0 builds the submit entry fragment, and any
 * other position builds the review record fragment.
 */
package com.dordevio.cashapp.ui.task.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dordevio.cashapp.ui.task.fragment.ETaskReviewRecordFragment
import com.dordevio.cashapp.ui.task.fragment.ETaskSubmitEntryFragment

/** The extra-task screen's two tabs: the submit entry, then the review records. */
class ETaskVpAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * The count is fixed at two, so createFragment is asked only for positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) ETaskSubmitEntryFragment() else ETaskReviewRecordFragment()
}
