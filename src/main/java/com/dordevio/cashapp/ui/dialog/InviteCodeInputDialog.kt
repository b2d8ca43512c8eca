/*
 * Bottom-sheet dialog where the user enters an invite code to be checked. On opening it shows the
 * spinner and asks its own view model for the invite status. The status reply locks or unlocks the
 * input and chooses which activation panel is shown. A successful check stores the returned gold,
 * signals the app-wide share model and closes the dialog. Loading lives in two places: the spinner
 * view is toggled directly, while loadingLiveData drives whether the button and input are enabled,
 * so showLoading and setLoading update both.
 */
package com.dordevio.cashapp.ui.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dordevio.cashapp.R
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.DialogInviteValidationBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.user.viewmodel.InviteCodeInputDialogViewModel
import com.gl.baselibrary.base.fragment.BaseBottomSheetDialogFragment
import unnamed.GoldManager
import unnamed.ViewBindingDelegate
import unnamed.setGone
import unnamed.setVisible
import unnamed.toast

/**
 * activationState picks the first panel: 1 shows the not-activated layout and 2 or 3 the activated
 * one. Any other value, including the default 0, leaves the layout as inflated until the status
 * reply arrives.
 */
class InviteCodeInputDialog(
    private val activationState: Int = 0
) : BaseBottomSheetDialogFragment() {

    private val binding by ViewBindingDelegate(DialogInviteValidationBinding::class.java, this)

    /**
     * Taken from the application-level store, so events posted here reach observers on other
     * screens as well.
     */
    val shareViewModel by lazy {
        ViewModelProvider(App.instance).get(ShareViewModel::class.java)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(InviteCodeInputDialogViewModel::class.java)
    }

    private val loadingLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initListeners() {
        binding.run {
            mActionBtn.setOnClickListener {
                val inviteCode = mInviteCodeInput.text
                // An empty field only shows a toast; no request is sent and loading is not
                // started.
                if (inviteCode.isEmpty()) {
                    toast(getString(R.string.user_validation_input_empty))
                } else {
                    showLoading()
                    viewModel.validateInviteCode(mInviteCodeInput.text.toString())
                }
            }

            hintText.setOnClickListener {
                shareViewModel.switchToHomeFragment.postValue(Unit)
                this@InviteCodeInputDialog.dismiss()
            }
        }
    }

    override fun initView() {
        // The spinner and disabled controls stay until inputStatusLiveData or errorLiveData
        // answers, since each of them calls setLoading.
        showLoading()
        viewModel.checkInviteStatus()

        binding.mInviteCodeInput.showSoftInputOnFocus = true

        when (activationState) {
            1 -> {
                binding.mActivation.setGone()
                binding.mUnActivation.setVisible()
            }
            2, 3 -> {
                binding.mActivation.setVisible()
                binding.mUnActivation.setGone()
            }
        }
    }

    override fun observeData() {
        viewModel.run {
            validationLiveData.observe(viewLifecycleOwner, Observer {
                GoldManager.gold = it.gold
                shareViewModel.updateGold.postValue(Unit)

                setLoading(false)
                dismiss()
            })
            inputStatusLiveData.observe(viewLifecycleOwner, Observer {
                // A locked status keeps the controls disabled through loadingLiveData. Its
                // observer runs after postValue is delivered and so overwrites the direct flags
                // below, which means both writes must agree.
                setLoading(it.disable)

                binding.run {
                    mActionBtn.isSelected = it.disable
                    mActionBtn.isEnabled = !it.disable
                    mInviteCodeInput.isEnabled = !it.disable
                    mInviteCodeInput.isFocusable = !it.disable
                    mInviteCodeInput.isFocusableInTouchMode = !it.disable

                    when (it.states) {
                        1 -> {
                            mActivation.setGone()
                            mUnActivation.setVisible()
                        }
                        2, 3 -> {
                            mActivation.setVisible()
                            mUnActivation.setGone()
                        }
                    }

                    if (it.disable) {
                        mInviteCodeInput.setText(it.inviteCode.toString())
                        mActionBtn.text = getString(R.string.button_activated)
                    } else {
                        mActionBtn.text = getString(R.string.button_activate)
                    }
                }
            })
            // An error only clears the spinner and re-enables the controls, so the user can try
            // again.
            errorLiveData.observe(viewLifecycleOwner, Observer {
                setLoading(false)
            })
        }

        loadingLiveData.observe(viewLifecycleOwner, Observer {
            binding.mActionBtn.isEnabled = !it
            binding.mInviteCodeInput.isEnabled = !it
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
    }

    private fun showLoading() {
        binding.mLoading.root.setVisible()
        loadingLiveData.postValue(true)
    }

    /**
     * Always hides the spinner. enable is the locked state to post: true keeps the controls
     * disabled and false re-enables them.
     */
    private fun setLoading(enable: Boolean) {
        binding.mLoading.root.setGone()
        loadingLiveData.postValue(enable)
    }
}
