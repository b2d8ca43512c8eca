/*
 * Bottom-sheet dialog that signs the user in with Google or Facebook and passes the resulting
 * identity to UserViewModel. For Google, the throttled button launches the sign-in intent, and
 * onActivityResult sends RC_SIGN_IN results to handleSignInResult, which fills a user bean for
 * loginWithGoogle. For Facebook, the helper delivers its result to a callback that calls
 * loginWithFacebook. While a request runs, the dialog shows loading and cannot be cancelled.
 * userLiveData on success or resultLiveData on failure restores both and dismisses the dialog. Old
 * sessions from either provider are signed out when the dialog opens.
 */
package com.dordevio.cashapp.ui.dialog

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dordevio.cashapp.R
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.bean.user.FacebookUserBean
import com.dordevio.cashapp.base.helper.FacebookLoginHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.DialogUserLoginBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.user.viewmodel.UserViewModel
import com.facebook.AccessToken
import com.gl.baselibrary.base.fragment.BaseBottomSheetDialogFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import unnamed.Logger
import com.facebook.login.LoginManager
import unnamed.UserManager
import unnamed.ViewBindingDelegate
import unnamed.setGone
import unnamed.setVisible
import unnamed.showToast
import unnamed.toast

class UserLoginDialog : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Request code that ties the Google sign-in intent to its result in onActivityResult.
         */
        const val RC_SIGN_IN = 9001
    }

    private val userViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }
    /**
     * Assigned in initView; launchGoogleSignIn and signOutGoogle need initView to have run first.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    // True while the dialog is alive; login callbacks arriving after onDestroy are ignored
    private var signingIn: Boolean = false

    private val shareViewModel by lazy {
        ViewModelProvider(App.instance).get(ShareViewModel::class.java)
    }

    private val binding by ViewBindingDelegate(DialogUserLoginBinding::class.java, this)

    override fun getContentView(): View {
        return binding.root
    }

    override fun initListeners() {

    }

    override fun initView() {
        // Requests an ID token for the server client ID, plus the email. The client built from
        // these options is used both to launch sign-in and to sign out.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        binding.mLoginGoogleBtn.run {
            setOnClickListener(SignInButtonThrottleListener(this, 1000L, this@UserLoginDialog))
        }

        signingIn = true

        // A Facebook token that is still valid is logged out, so the Facebook button starts a new
        // login instead of reusing that session.
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken != null && !accessToken.isExpired) {
            LoginManager.getInstance().logOut()
        }

        FacebookLoginHelper.initLogin(this, binding.mLoginFacebookBtn) {
            if (signingIn) {
                showLoading()
                // Not cancelable, so the sheet stays open until the view model answers.
                isCancelable = false

                userViewModel.loginWithFacebook(it)
            }
        }
    }

    override fun observeData() {
        userViewModel.run {
            // Any emission here counts as a failed login. The Facebook session is dropped so that
            // the next attempt starts without it.
            resultLiveData.observe(viewLifecycleOwner, Observer {
                isCancelable = true
                hideLoading()
                LoginManager.getInstance().logOut()
                toast(getString(R.string.user_login_fail))
                dismiss()
            })
            // On success the user is stored globally, and the shared model tells other screens to
            // refresh user info, task lists and invitation status.
            userLiveData.observe(viewLifecycleOwner, Observer {
                isCancelable = true
                hideLoading()
                UserManager.setUserBean(it)

                shareViewModel.updateUserInfo.postValue(it)
                shareViewModel.updateHomeTaskList.postValue(Unit)
                shareViewModel.updateSubTaskList.postValue(Unit)
                shareViewModel.updateInvitationStatus.postValue(Unit)

                toast(getString(R.string.hint_registration_success))
                dismiss()
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The Facebook helper sees every result first; only RC_SIGN_IN results are parsed as
        // Google sign-in.
        FacebookLoginHelper.onActivityCallback(requestCode, resultCode, intent)
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
            if (task != null) {
                handleSignInResult(task)
            }
        }
    }

    override fun onDestroy() {
        signingIn = false
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // A remembered Google account is signed out whenever the dialog starts, so a new sign-in
        // does not quietly reuse it.
        val account = GoogleSignIn.getLastSignedInAccount(requireContext())
        if (account != null) {
            signOutGoogle()
        }
    }

    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            if (account != null) {
                // The Google account goes into the same bean type used for Facebook: its id,
                // display name and photo URL fill the third-party fields.
                val userBean = FacebookUserBean()
                userBean.tpId = account.id
                userBean.tpName = account.displayName
                userBean.icon =  account.photoUrl?.toString()

                if (signingIn) {
                    showLoading()
                    isCancelable = false

                    userViewModel.loginWithGoogle(userBean)
                }

            } else {
                showToast(getString(R.string.user_login_fail))
                Logger.d("account is null")
            }
        } catch (e: ApiException) {
            showToast(getString(R.string.user_login_fail))
            Logger.d("signInResult:failed code= ${e.statusCode}")
        } finally {
            // isCancelable is still true only if no login request was started (a failure, a null
            // account, or signingIn false), so loading is hidden here. After loginWithGoogle it
            // stays until an observer answers.
            if (isCancelable) hideLoading()
        }
    }

    fun hideLoading() {
        binding.mLoading.root.setGone()
        binding.mLoginFacebookBtn.isEnabled = true
        binding.mLoginGoogleBtn.isEnabled = true
    }

    /**
     * Public because SignInButtonThrottleListener calls it before launching Google sign-in.
     * Disabling both buttons stops the other provider from starting in the meantime.
     */
    fun showLoading() {
        binding.mLoading.root.setVisible()
        binding.mLoginFacebookBtn.isEnabled = false
        binding.mLoginGoogleBtn.isEnabled = false
    }

    fun launchGoogleSignIn() {
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun signOutGoogle() {
        mGoogleSignInClient.signOut()
    }
}
