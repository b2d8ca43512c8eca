/*
 * Applies a loaded task page to TaskFragment. It first ends the refresh or load-more indicator,
 * then, by the view model's loadMode, either replaces the list and resets the fragment's page
 * counter or appends items and advances the counter. An empty refresh clears the list and shows
 * the empty view, whose retry starts a refresh.
 */
package com.dordevio.cashapp.ui.task.fragment

import androidx.lifecycle.Observer
import com.dordevio.cashapp.base.bean.task.TaskInfoBean
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.task.viewmodel.TaskViewModel
import unnamed.finishRefreshOrLoadMore
import unnamed.setEmptyView

class TaskInfoObserver(
    private val viewModel: TaskViewModel,
    private val fragment: TaskFragment
) : Observer<TaskInfoBean> {

    override fun onChanged(data: TaskInfoBean) {
        with(fragment.binding.mRefreshLayout) {
            // data.isLast goes in the position where ErrorObserver passes false.
            finishRefreshOrLoadMore(viewModel.loadMode, data.isLast)
        }

        when (viewModel.loadMode) {
            0 -> {
                // Reset page number when refreshing from the first page
                fragment.page = 2
                val items = data.items
                if (!items.isNullOrEmpty()) {
                    fragment.adapter.setList(items)
                } else {
                    // Clears and notifies before showing the empty view, so no rows from the
                    // previous refresh remain on screen.
                    fragment.adapter.data.clear()
                    fragment.adapter.notifyDataSetChanged()
                    fragment.adapter.setEmptyView(fragment.requireContext(), initRequest = {
                        fragment.binding.mRefreshLayout.autoRefresh()
                    })
                }
            }

            else -> {
                // Any non-zero load mode counts as load-more: page advances even when items is
                // null, and items are appended.
                fragment.page += 1
                data.items?.let {
                    fragment.adapter.addData(it)
                }
            }
        }
    }
}
