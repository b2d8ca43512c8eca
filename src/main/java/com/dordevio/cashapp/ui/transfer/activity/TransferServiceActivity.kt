/*
 * Drives a screen that shows the progress of a service transfer for an app named in the launching
 * intent, identified by a uid. The intent extras are read first; depending on a stored device
 * flag, either the view model's startService is called or the transferring state is shown at once.
 * Four view-model live data streams then switch the header, content text and action button between
 * transferring, success, failure and prompt states. Each action button gets its own listener, and
 * every listener ignores repeat taps within an interval before finishing or leaving for
 * MainActivity.
 */
package com.dordevio.cashapp.ui.transfer.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.lifecycle.Observer
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.ActivityTransferServiceBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.transfer.viewmodel.TransferServiceViewModel
import com.gl.baselibrary.base.activity.BaseActivity
import com.dordevio.cashapp.R
import unnamed.ActivityViewBindingProperty
import unnamed.KVNationalParam
import unnamed.LogUtils
import unnamed.adaptStatusBar
import unnamed.lastClickTime
import unnamed.showToast

class TransferServiceActivity : BaseActivity() {

    /**
     * View binding supplied by a property delegate; every show method writes its texts and
     * listeners through it.
     */
    private val binding by ActivityViewBindingProperty(ActivityTransferServiceBinding::class.java, this)

    /**
     * Missing extras become -1 here and an empty name below, and the show methods treat those
     * values as a guard to skip updating the views.
     */
    private var uid: Int? = null
    private var appName: String? = null

    /**
     * Lateinit, so initViewModel must run before any code that reads viewModel.
     */
    private lateinit var viewModel: TransferServiceViewModel

    override fun initView(savedInstanceState: Bundle?) {

        readIntentExtras()

        bindClickListeners()
    }

    override fun initStatusBar() {
        adaptStatusBar()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(TransferServiceViewModel::class.java)
    }

    /**
     * Observers are registered with this activity as lifecycle owner, so updates arrive only while
     * it is started and stop once it is destroyed.
     */
    override fun initObserve() {
        viewModel.run {
            statusLiveData.observe(this@TransferServiceActivity, Observer {
                LogUtils.loge("transfer--> success")
                showTransferring()
            })
            progressLiveData.observe(this@TransferServiceActivity, Observer {
                showSuccess()
            })
            retryLiveData.observe(this@TransferServiceActivity, Observer {
                showFailure()
            })
            resultLiveData.observe(this@TransferServiceActivity, Observer {
                showPrompt()
            })
        }
    }

    /**
     * Reads the uid and app name, then picks the starting path.
     */
    private fun readIntentExtras() {

        uid = intent.getIntExtra("UID_EXTRA", -1)
        appName = intent.getStringExtra("APP_NAME_EXTRA") ?: ""

        if (uid == -1) {
            showFailure()
            return
        }

        // A stored auth-device value of -1 makes the view model start the service and leaves the
        // view to its observers; any other value skips straight to the transferring state.
        if (KVNationalParam.getAuthDevice() == -1) {
            LogUtils.loge("transfer--> authDevice")
            viewModel.startService()
        } else {
            showTransferring()
        }
    }

    /**
     * The back arrow only closes this screen, while the exit icon routes to MainActivity through a
     * throttled listener.
     */
    private fun bindClickListeners() {
        binding.apply {
            mHeader.imgBack.setOnClickListener {
                finish()
            }

            mHeader.imgExit.apply {
                setOnClickListener(ExchangeClickListener(this, 1000, this@TransferServiceActivity))
            }
        }
    }

    /**
     * Starts the typed service for the uid and switches the views to the transferring texts. The
     * action button is made non-clickable while data is fetched.
     */
    private fun showTransferring() {
        LogUtils.loge("transfer--> startTransfer")
        binding.run {
            if (uid == -1) {
                return@run
            }
            if (appName == "") {
                return@run
            }

            // uid is a nullable var, so run passes its smart-cast Int value to the call.
            uid?.run {
                viewModel.startServiceOfType(this)
            }

            mHeader.mHeaderTitleTv.run {
                text = getString(R.string.transferring)
            }
            showToast(getString(R.string.transfer_service_transferring_toast))

            mTransferContent.run {
                // The format string takes the target app name first and this app's name second.
                text = String.format(getString(R.string.transfer_service_transferring_content), appName, getString(R.string.app_name))
            }

            mTransferAction.run {
                text = getString(R.string.getting_transfer_data)
                isClickable = false
            }
        }
    }

    /**
     * Shows the success texts and makes the action button clickable, sending the user home through
     * HomeClickListener.
     */
    private fun showSuccess() {
        binding.run {
            if (uid == -1) {
                return@run
            }
            if (appName == "") {
                return@run
            }

            mHeader.mHeaderTitleTv.run {
                text = getString(R.string.transfer_success)
            }

            mTransferContent.run {
                // Four arguments are passed in this order: appName, this app's name, this app's
                // name again, and appName, so the resource's placeholders must follow that order.
                text = String.format(getString(R.string.transfer_service_success_content), appName, getString(R.string.app_name), getString(R.string.app_name), appName)
            }

            mTransferAction.run {
                text = getString(R.string.transfer_success_go_back_hint)
                isClickable = true
                setOnClickListener(HomeClickListener(this, 1000, this@TransferServiceActivity))
            }
        }
    }

    /**
     * A plain return here leaves showFailure itself, which has the same effect as return@run
     * because nothing follows the run block.
     */
    private fun showFailure() {
        binding.run {

            if (uid == -1) {
                return
            }
            if (appName == "") {
                return
            }

            mHeader.mHeaderTitleTv.run {
                text = getString(R.string.transfer_fail)
            }

            mTransferContent.run {
                text = String.format(
                    getString(R.string.transfer_service_fail_content),
                    appName,
                    getString(R.string.app_name),
                    appName
                )
            }

            mTransferAction.run {
                // The back label names the target app, and the button finishes this screen through
                // FailureClickListener.
                text = String.format(getString(R.string.transfer_service_back), appName)
                isClickable = true
                setOnClickListener(FailureClickListener(this, 1000, this@TransferServiceActivity))
            }
        }
    }

    /**
     * Unlike the other show methods, this one has no uid or name guard and keeps the current
     * header title.
     */
    private fun showPrompt() {
        binding.run {
            mTransferContent.run {
                text = getString(R.string.get_transfer_data_fail_hint)
            }

            mTransferAction.run {
                text = String.format(getString(R.string.transfer_service_back), appName)
                isClickable = true
                setOnClickListener(BackClickListener(this, 1000, this@TransferServiceActivity))
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Closes the activity after the throttle check. For example, with the last click at 4500 ms
     * and a new one at 5000 ms, 500 is not more than the 1000 ms interval, so the click is
     * ignored.
     */
    private class BackClickListener(
            private val view: View,
            private val interval: Long,
            private val activity: TransferServiceActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val beginTime = System.currentTimeMillis()

            // ignore repeated clicks within the interval
            if (beginTime - view.lastClickTime > interval || view is Checkable) {
                view.lastClickTime = beginTime
                activity.finish()
            }
        }
    }

    private class FailureClickListener(
            private val view: View,
            private val interval: Long,
            private val activity: TransferServiceActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val beginTime = System.currentTimeMillis()

            // ignore repeated clicks within the interval
            if (beginTime - view.lastClickTime > interval || view is Checkable) {
                view.lastClickTime = beginTime
                activity.finish()
            }
        }
    }

    /**
     * Sends the user to MainActivity and closes this screen.
     */
    private class HomeClickListener(
            private val view: View,
            private val interval: Long,
            private val activity: TransferServiceActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val beginTime = System.currentTimeMillis()

            // ignore repeated clicks within the interval
            if (beginTime - view.lastClickTime > interval || view is Checkable) {
                view.lastClickTime = beginTime
                val intent = Intent(activity, MainActivity::class.java)
                // NEW_TASK with CLEAR_TOP brings an existing MainActivity to the front and removes
                // the activities above it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    /**
     * Unlike HomeClickListener, this listener opens MainActivity but does not finish this
     * activity.
     */
    private class ExchangeClickListener(
            private val view: View,
            private val interval: Long,
            private val activity: TransferServiceActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val beginTime = System.currentTimeMillis()

            // ignore repeated clicks within the interval
            if (beginTime - view.lastClickTime > interval || view is Checkable) {
                view.lastClickTime = beginTime
                val intent = Intent(activity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
                // The app-scoped ShareViewModel is shared across screens. postValue delivers the
                // Unit event on the main thread later, so MainActivity can switch to its exchange
                // page once it observes the value.
                activity.getAppViewModel(ShareViewModel::class.java).run {
                    switchToExchangePage.postValue(Unit)
                }
            }
        }
    }
}
