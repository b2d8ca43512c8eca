/*
 * Renders the user profile screen (login state, gold balance, invite rewards and invite code) and
 * sends taps to web pages, activities and dialogs. Data reaches the views three ways: onResume
 * reads the local UserInfoStore directly, the activity-level ShareViewModel pushes user, gold and
 * invitation signals, and the fragment's own UserViewModel reports login results and the invite
 * input status. A successful login is saved to UserInfoStore before it is shown, so later resumes
 * read the same user back. The inviteStatus field lets the status observer tell whether a status
 * answer follows an invitation update.
 */
package com.dordevio.cashapp.ui.user.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.user.User
import com.dordevio.cashapp.base.helper.FacebookLoginHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.FragmentUserBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.dialog.InviteCodeInputDialog
import com.dordevio.cashapp.ui.dialog.UserLoginDialog
import com.dordevio.cashapp.ui.user.activity.AboutActivity
import com.dordevio.cashapp.ui.user.activity.GoldRecordActivity
import com.dordevio.cashapp.ui.user.activity.InviteValidationActivity
import com.dordevio.cashapp.ui.user.viewmodel.UserViewModel
import com.dordevio.cashapp.ui.web.WebViewActivity
import com.gl.baselibrary.base.fragment.BaseFragment
import com.facebook.login.LoginManager
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.FragmentBindingDelegate
import unnamed.ServerConfig
import unnamed.UserInfoStore
import unnamed.openOliGeiPage
import unnamed.removeLoadingView
import unnamed.setGone
import unnamed.setSingleClickListener
import unnamed.setVisible
import unnamed.loadImage
import unnamed.showToast

class UserFragment : BaseFragment(), View.OnClickListener {

    private val bindingDelegate = FragmentBindingDelegate(FragmentUserBinding::class.java, this)
    private val binding by bindingDelegate

    /**
     * Both are lateinit and set only in initViewModels, so any use before that throws.
     */
    lateinit var mUserViewModel: UserViewModel
    lateinit var mShareViewModel: ShareViewModel

    private var isLoggingIn = false
    /**
     * Replaced by a new UserLoginDialog each time a logged-out user taps a login entry.
     */
    private var loginDialog: UserLoginDialog? = null

    // -10 marks a status request started by an invitation update
    private var inviteStatus = 0

    override fun getContentView(): View = binding.root

    /**
     * Listeners are attached first, then applyUserInfo(null) fills the views from UserInfoStore
     * until a fresh user arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindClickListeners()
        setDefaultUserInfo()
    }

    override fun initViewModels() {
        mUserViewModel = getViewModel(UserViewModel::class.java)
        mShareViewModel = getActivityViewModel(ShareViewModel::class.java)
    }

    override fun observeViewModels() {
        mShareViewModel.updateUserInfo.observe(viewLifecycleOwner) { user ->
            applyUserInfo(user)
        }
        // The emitted value is ignored; the balance is always read back from UserInfoStore.
        mShareViewModel.updateGold.observe(viewLifecycleOwner) {
            binding.mUserGold.mUserGoldTv.text = UserInfoStore.gold().toString()
        }
        mShareViewModel.updateInvitationStatus.observe(viewLifecycleOwner) {
            // The marker is set before the request, so the inviteInputStatus observer knows this
            // answer may open the invite dialog.
            inviteStatus = -10
            mUserViewModel.fetchInviteInputStatus()
        }

        mUserViewModel.loginError().observe(viewLifecycleOwner) {
            // Removes the loading overlay and re-enables both login entry points, then ends the
            // Facebook session so a retry starts from a logged-out state.
            resetLoginUi()
            isLoggingIn = false
            LoginManager.getInstance().logOut()
            // Facebook login failed, asks the user to log in again
            showToast(getString(R.string.user_login_fail))
        }
        mUserViewModel.loginUser().observe(viewLifecycleOwner) {
            resetLoginUi()
            isLoggingIn = false
            // Saving first means later onResume refreshes show this user rather than stale stored
            // values.
            UserInfoStore.saveUser(it)
            applyUserInfo(it)
            // Facebook login succeeded
            showToast(getString(R.string.user_login_success))
        }
        mUserViewModel.inviteInputStatus().observe(viewLifecycleOwner) {
            // Every answer is cached in AppPreferences, and showInviteOrLoginDialog reads that
            // cached value. The dialog opens only for an answer following an invitation update
            // with states 1. The marker is then reset whatever states was, so an unrelated later
            // answer only updates the cache.
            AppPreferences.setInviteInputStatus(it.states)
            if (inviteStatus == -10) {
                if (it.states == 1) {
                    InviteCodeInputDialog(it.states).show(requireFragmentManager(), "dialog")
                }
                inviteStatus = 0
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result goes to FacebookLoginHelper first, then to the base class.
        FacebookLoginHelper.onActivityCallback(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch. The input code row and the login
        // button share one handler, which picks a dialog by login status.
        when (v?.id) {
            R.id.mInviteRl -> openInviteValidation()
            R.id.mInputCodeRl -> showInviteOrLoginDialog()
            R.id.mFollowFl -> openFollowPage()
            R.id.mOliGeiFl -> openOliGeiPage(requireContext())
            R.id.mAboutUsFl -> openAboutPage()
            R.id.mInviteCodeTv,
            R.id.mCopyIv -> AppUtils.copyText(requireActivity(), binding.mLoginInfo.mInviteCodeTv.text.toString())
            R.id.mUserGold -> openGoldRecord()
            R.id.mExchangeIv -> mShareViewModel.switchToExchangePage.postValue(Unit)
            R.id.mMailFl -> openMailPage()
            R.id.mLoginBtn -> showInviteOrLoginDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values changed by other screens appear without any observer
        // firing.
        refreshUserData()
    }

    private fun resetLoginUi() {
        removeLoadingView(binding.root)
        binding.mLoginInfo.mLoginBtn.isEnabled = true
        binding.mUserOption.mInputCodeRl.isEnabled = true
    }

    private fun setDefaultUserInfo() {
        applyUserInfo(null)
    }

    private fun bindClickListeners() {
        getClickableViews().forEach {
            it.setSingleClickListener(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshUserData() {
        // An empty stored mail address hides the mail entry; any other value shows it.
        if (UserInfoStore.mailAddress().isNotEmpty() && UserInfoStore.mailAddress() != "") {
            binding.mUserOption.mMailFl.setVisible()
        } else {
            binding.mUserOption.mMailFl.setGone()
        }

        binding.mHeader.mHeaderTitleTv.text = getString(R.string.user_profile_title)
        binding.mUserGold.mUserGoldTv.text = UserInfoStore.gold().toString()
        // Reward amounts get a "+" prefix; for example, an inviteGold of 50 shows "+50".
        binding.mUserOption.mInviteGoldTv.text = "+" + UserInfoStore.inviteGold()
        binding.mUserOption.mInviteCodeRewardTv.text = "+" + UserInfoStore.inviteCodeReward()
        binding.mLoginInfo.apply {
            mUserIdTv.text = UserInfoStore.userId().toString()
            mInviteCodeTv.text = UserInfoStore.inviteCode()
            mUserNameTv.text = UserInfoStore.userName()
            mUserNameTv.isSelected = true
        }
    }

    private fun applyUserInfo(user: User?) {
        // Reward texts always come from UserInfoStore, even when a user object is passed.
        binding.mUserOption.mInviteGoldTv.text = "+" + UserInfoStore.inviteGold()
        binding.mUserOption.mInviteCodeRewardTv.text = "+" + UserInfoStore.inviteCodeReward()
        if (user != null) {
            // A user status of 0 shows the login button; any other status shows the avatar
            // instead.
            if (user.status == 0) {
                binding.mLoginInfo.mLoginBtn.setVisible()
                binding.mLoginInfo.mUserIcon.setGone()
            } else {
                binding.mLoginInfo.mLoginBtn.setGone()
                binding.mLoginInfo.mUserIcon.setVisible()
                // With a null icon the image view is left as it was; otherwise the URL loads with
                // the default drawable.
                user.icon?.let { url ->
                    binding.mLoginInfo.mUserIcon.loadImage(url, R.drawable.icon_user_icon_default)
                }
            }
            binding.mLoginInfo.mUserNameTv.text = user.name
            binding.mLoginInfo.mUserIdTv.text = user.uid.toString()
            binding.mLoginInfo.mInviteCodeTv.text = user.inviteCode.toString()
            binding.mUserGold.mUserGoldTv.text = user.gold.toString()
        } else {
            // The null case makes the same choice from the stored login status. Status 0 also logs
            // out of Facebook, and this happens on every call, including the one from initView.
            if (UserInfoStore.loginStatus() == 0) {
                LoginManager.getInstance().logOut()
                binding.mLoginInfo.mLoginBtn.setVisible()
                binding.mLoginInfo.mUserIcon.setGone()
            } else {
                binding.mLoginInfo.mLoginBtn.setGone()
                binding.mLoginInfo.mUserIcon.setVisible()
                UserInfoStore.userIcon()?.let {
                    binding.mLoginInfo.mUserIcon.loadImage(it, R.drawable.icon_user_icon_default)
                }
            }
            binding.mLoginInfo.mUserNameTv.text = UserInfoStore.userName()
            binding.mLoginInfo.mUserIdTv.text = UserInfoStore.userId().toString()
            binding.mLoginInfo.mInviteCodeTv.text = UserInfoStore.inviteCode()
            binding.mUserGold.mUserGoldTv.text = UserInfoStore.gold().toString()
        }
    }

    /**
     * Every view gets the same single-click listener, and onClick tells them apart by view id.
     */
    private fun getClickableViews(): ArrayList<View> = arrayListOf(
        binding.mUserOption.mInviteRl,
        binding.mUserOption.mInputCodeRl,
        binding.mUserOption.mFollowFl,
        binding.mUserOption.mOliGeiFl,
        binding.mUserOption.mAboutUsFl,
        binding.mLoginInfo.mInviteCodeTv,
        binding.mLoginInfo.mCopyIv,
        binding.mUserGold.root,
        binding.mHeader.mExchangeIv,
        binding.mUserOption.mMailFl,
        binding.mLoginInfo.mLoginBtn
    )

    private fun openMailPage() {
        requireContext().startActivity(
            Intent(
                requireContext(), WebViewActivity::class.java
            ).apply {
                // The stored mail address is passed as the page URL for the web view.
                putExtra(WebViewActivity.PARAM_URL, UserInfoStore.mailAddress())
                // With NEW_TASK and CLEAR_TOP, an existing instance of the target activity is
                // brought forward, and activities above it in its task are closed. The two other
                // activity launches below use the same flags.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
    }

    private fun openFollowPage() {
        val url = ServerConfig.followPageUrl()
        WebViewActivity.start(requireContext(), url)
    }

    private fun openAboutPage() {
        requireContext().startActivity(Intent(
            requireContext(), AboutActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }

    private fun openInviteValidation() {
        requireContext().startActivity(
            Intent(
                requireContext(), InviteValidationActivity::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
    }

    private fun openGoldRecord() {
        requireActivity().startActivity(Intent(
            requireActivity(), GoldRecordActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }

    private fun showInviteOrLoginDialog() {
        // Login status 1 opens the invite code dialog with the cached input status. Any other
        // value opens a new login dialog. Both dialogs use the tag "dialog".
        if (UserInfoStore.loginStatus() == 1) {
            val dialog = InviteCodeInputDialog(AppPreferences.getInviteInputStatus())
            dialog.show(requireActivity().supportFragmentManager, "dialog")
        } else {
            loginDialog = UserLoginDialog()
            loginDialog?.show(requireActivity().supportFragmentManager, "dialog")
        }
    }

}
