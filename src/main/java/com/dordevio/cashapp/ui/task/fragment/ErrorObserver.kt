/*
 * On an API error, shows the adapter's empty view, whose retry callback starts a refresh, then
 * ends the refresh or load-more indicator chosen by the view model's loadMode, passing false as
 * the second flag.
 */
package com.dordevio.cashapp.ui.task.fragment

import androidx.lifecycle.Observer
import com.dordevio.cashapp.ui.task.viewmodel.TaskViewModel
import com.dordevio.cashapp.databinding.*
import unnamed.ApiException
import unnamed.finishRefreshOrLoadMore
import unnamed.setEmptyView

class ErrorObserver(
    private val viewModel: TaskViewModel,
    private val fragment: TaskFragment
) : Observer<ApiException> {

    override fun onChanged(it: ApiException) {
        fragment.adapter.setEmptyView(fragment.requireContext(), initRequest = {
            fragment.binding.mRefreshLayout.autoRefresh()
        })
        with(fragment.binding.mRefreshLayout) {
            finishRefreshOrLoadMore(viewModel.loadMode, false)
        }
    }
}
