/*
 * The extra task's entry page with two styled buttons. One opens the first-day submission screen
 * and the other opens the sign-in screen. Both clicks go through setSingleClick and start the
 * activity from this fragment's context.
 */
package com.dordevio.cashapp.ui.task.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dordevio.cashapp.R
import com.dordevio.cashapp.databinding.FragmentETaskSubmitEntryBinding
import com.dordevio.cashapp.ui.task.activity.ETaskFirstDayActivity
import com.dordevio.cashapp.ui.task.activity.ETaskSignInActivity
import com.gl.baselibrary.base.fragment.BaseFragment
import unnamed.ViewBindingDelegate
import unnamed.setSingleClick

/** The extra task's entry page: the first-day submission and the follow-up (sign-in) one. */
class ETaskSubmitEntryFragment : BaseFragment() {

    private val binding by ViewBindingDelegate(FragmentETaskSubmitEntryBinding::class.java, this)

    override fun getContentView(): View = binding.root

    override fun initView(savedInstanceState: Bundle?) {
        // The styles are set before the listeners. The first-day button gets a black background
        // and the sign-in button gets the rounded shape, each with its own text color and label.
        binding.etaskSubmitBtnCash.applyStyle(R.drawable.bg_black_shape, R.color.white, getString(R.string.new_member_task))
        binding.etaskSubmitBtnEtask.applyStyle(R.drawable.shape_btn_rounded, R.color.colorWhiteBg, getString(R.string.e_task_sign_in_page_title))
        binding.etaskSubmitBtnCash.setSingleClick(View.OnClickListener {
            startActivity(Intent(requireContext(), ETaskFirstDayActivity::class.java))
        })
        binding.etaskSubmitBtnEtask.setSingleClick(View.OnClickListener {
            startActivity(Intent(requireContext(), ETaskSignInActivity::class.java))
        })
    }
}
