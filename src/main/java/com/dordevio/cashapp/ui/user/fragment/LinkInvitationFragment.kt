/*
 * Builds the app's Play Store link from its package name, with the user's invite code as the
 * referrer parameter. It shows the link once when the view is created and copies the shown text
 * when tapped. For package a.b and code X, the link ends in details?id=a.b&referrer=X.
 */
package com.dordevio.cashapp.ui.user.fragment

import android.os.Bundle
import android.view.View
import com.dordevio.cashapp.databinding.FragmentLinkInvitationBinding
import com.gl.baselibrary.base.fragment.BaseFragment
import unnamed.AppUtils
import unnamed.UserInfoStore
import unnamed.ViewBindingDelegate

/** Invite page: the app's store link carrying the user's invite code; tapping it copies it. */
class LinkInvitationFragment : BaseFragment() {

    private val binding by ViewBindingDelegate(FragmentLinkInvitationBinding::class.java, this)

    override fun getContentView(): View = binding.root

    override fun initView(savedInstanceState: Bundle?) {
        binding.invitationLink.text = "https://play.google.com/store/apps/details?id=" +
            requireContext().packageName + "&referrer=" + UserInfoStore.inviteCode()
        binding.invitationLink.setOnClickListener {
            AppUtils.copyText(requireContext(), binding.invitationLink.text.toString())
        }
    }
}
