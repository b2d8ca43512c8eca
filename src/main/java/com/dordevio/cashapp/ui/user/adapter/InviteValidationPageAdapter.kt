package com.dordevio.cashapp.ui.user.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dordevio.cashapp.ui.user.fragment.CodeInvitationFragment
import com.dordevio.cashapp.ui.user.fragment.LinkInvitationFragment

/** The invite screen's two pages, in the order of its tabs: the invite code, then the link. */
class InviteValidationPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * This must equal the number of tabs; any position other than 0 gets the link page.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) CodeInvitationFragment() else LinkInvitationFragment()
}
