/*
 * A singleton that sends the device check and the install callback through a lazily created
 * MainViewModel, and shows a retry dialog on the current activity when that check fails.
 * authDevice only forwards to the view model's updateRedDot. The retry button calls authDevice
 * again, so the request and the dialog can repeat until the user dismisses it. The dialog
 * reference is the only state kept between calls, and the dismiss listener clears it.
 */
package com.dordevio.cashapp.base.helper

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.dordevio.cashapp.R
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.ui.main.viewmodel.MainViewModel
import unnamed.ActivityStack
import unnamed.LocalCache
import unnamed.MessageDialog

class AuthDeviceHelper {
  private var mDialog: MessageDialog? = null

  private val mShareViewModel by lazy {
    ViewModelProvider(App.instance).get(ShareViewModel::class.java)
  }

  /**
   * Created directly instead of through a ViewModelProvider, so no lifecycle owner is attached and
   * it lives as long as this singleton.
   */
  private val mViewModel: MainViewModel by lazy {
    MainViewModel()
  }

  fun authDevice() {
    mViewModel.updateRedDot()
  }

  fun appsFlyerCall() {
    val afId = LocalCache.getAfId()
    // A null id and an empty id both skip the callback.
    if (afId.isNullOrEmpty()) {
      return
    }
    mViewModel.sendCallback(afId)
  }

  fun showErrorDialog() {
    // The dialog is built for the current activity and reused until it is dismissed or another
    // activity is current, so no finished activity is kept; the retry button re-runs authDevice.
    val activity = ActivityStack.instance.currentActivity()
    if (mDialog == null || mDialog?.ownerActivity != activity) {
      mDialog = MessageDialog(
          activity as Context,
          App.instance.getString(R.string.network_error),
          App.instance.getString(R.string.network_error_auth_device),
          App.instance.getString(R.string.network_error_retry)
      )
      mDialog?.setOwnerActivity(activity)
      mDialog?.setOnConfirmListener { authDevice() }
      // Clearing the field here is what makes the null check above build a fresh dialog on the
      // next error.
      mDialog?.setOnDismissListener { mDialog = null }
    }
    // If the error is reported again while the dialog is already up, show is not called a second
    // time.
    if (mDialog?.isShowing == false) {
      mDialog?.show()
    }
  }

  companion object {
    /**
     * SYNCHRONIZED lazy creates only one instance even when several threads touch it first.
     */
    val instance: AuthDeviceHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AuthDeviceHelper() }
  }
}
