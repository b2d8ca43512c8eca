/*
 * Shows the extra task's review records in a paged list. A refresh asks the view model for page 1,
 * and load-more asks for the page counter. The view model's loadMode tells the observer which kind
 * of request answered. On a refresh it replaces the list and resets the page to 2; on a load-more
 * it appends and advances the page.
 */
package com.dordevio.cashapp.ui.task.fragment

import android.os.Bundle
import android.view.View
import com.dordevio.cashapp.databinding.FragmentETaskReviewRecordBinding
import com.dordevio.cashapp.ui.task.adapter.ETaskHistoryAdapter
import com.dordevio.cashapp.ui.task.viewmodel.ETaskRecordViewModel
import com.gl.baselibrary.base.fragment.BaseFragment
import unnamed.ViewBindingDelegate
import unnamed.finishRefreshOrLoadMore
import unnamed.init
import unnamed.setEmptyView

/** The extra task's review records, a page at a time (pull to refresh, load more). */
class ETaskReviewRecordFragment : BaseFragment() {

    private val binding by ViewBindingDelegate(FragmentETaskReviewRecordBinding::class.java, this)
    private val adapter by lazy { ETaskHistoryAdapter() }
    private lateinit var mViewModel: ETaskRecordViewModel

    /** Next page to load more; a refresh loads page 1. */
    private var page = 2

    override fun getContentView(): View = binding.root

    override fun initViewModel() {
        mViewModel = getFragmentViewModel(ETaskRecordViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.etaskReviewRecordRecyclerView.adapter = adapter
        // The second argument is the load mode, 0 for refresh and 1 for load more. The observer
        // reads the same mode back from mViewModel.loadMode.
        binding.etaskReviewRecordRefreshLayout.init({ mViewModel.updateRecord(1, 0) }) {
            mViewModel.updateRecord(page, 1)
        }
    }

    override fun loadData() {
        binding.etaskReviewRecordRefreshLayout.autoRefresh()
    }

    override fun initObserver() {
        val refreshLayout = binding.etaskReviewRecordRefreshLayout
        mViewModel.historyLiveData.observe(viewLifecycleOwner) {
            refreshLayout.finishRefreshOrLoadMore(mViewModel.loadMode, it.isLast)
            // For example, after a refresh page is 2. A load-more then asks for page 2, and when
            // it arrives page becomes 3.
            if (mViewModel.loadMode == 0) {
                page = 2
                adapter.setList(it.history)
                // An empty or null first page shows the empty view, whose action refreshes again.
                if (it.history.isNullOrEmpty()) adapter.setEmptyView(requireContext()) { refreshLayout.autoRefresh() }
            } else {
                page += 1
                it.history?.let { history -> adapter.addData(history) }
            }
        }
        mViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // An error passes false for the last-page flag and leaves page unchanged, so the next
            // load-more asks for the same page again.
            refreshLayout.finishRefreshOrLoadMore(mViewModel.loadMode, false)
        }
    }
}
