/*
 * Posts a switch-to-exchange-page event to the fragment's shared view model on a tap, dropping
 * taps that come too soon after the last accepted one, whose time is kept on the view.
 */
package com.dordevio.cashapp.ui.task.fragment

import android.view.View
import android.widget.Checkable
import unnamed.getLastClickTime
import unnamed.setLastClickTime

/**
 * Ignores clicks that come within [interval] ms of the previous one.
 */
class DebounceClickListener(
    private val view: View,
    private val interval: Long,
    private val fragment: TaskFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Checkable views always pass; otherwise, with interval 1000 and last tap at 5000, a tap
        // at 5800 is dropped and one at 6001 passes.
        if (currentClickTime - view.getLastClickTime() > interval || view is Checkable) {
            view.setLastClickTime(currentClickTime)
            fragment.mShareViewModel.switchToExchangePage.postValue(Unit)
        }
    }
}
