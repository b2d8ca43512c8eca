/*
 * Shows the user's invite code, read from UserInfoStore once when the view is built. On tap it
 * copies the displayed text, so the copy matches what is on screen.
 */
package com.dordevio.cashapp.ui.user.fragment

import android.os.Bundle
import android.view.View
import com.dordevio.cashapp.databinding.FragmentCodeInvitationBinding
import com.gl.baselibrary.base.fragment.BaseFragment
import unnamed.AppUtils
import unnamed.UserInfoStore
import unnamed.ViewBindingDelegate

/** Invite page: the user's own invite code; the action copies it. */
class CodeInvitationFragment : BaseFragment() {

    private val binding by ViewBindingDelegate(FragmentCodeInvitationBinding::class.java, this)

    override fun getContentView(): View = binding.root

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvInviteCode.text = UserInfoStore.inviteCode()
        binding.tvAction.setOnClickListener {
            AppUtils.copyText(requireContext(), binding.tvInviteCode.text.toString())
        }
    }
}
