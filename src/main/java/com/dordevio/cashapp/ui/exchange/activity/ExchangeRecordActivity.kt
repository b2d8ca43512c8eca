/*
 * Shows the user's exchange records as a paged list with pull-to-refresh and load-more. init
 * builds the header and list, wires the refresh callbacks and starts a first refresh. The
 * callbacks ask the view model for records, and the two LiveData observers finish the refresh
 * state and fill the adapter. Paging state (isLast, nextPage, currentPage) lives on the view model
 * and is read and written from both sides.
 */
package com.dordevio.cashapp.ui.exchange.activity

import android.os.Bundle
import com.dordevio.cashapp.R
import com.dordevio.cashapp.databinding.ActivityExchangeRecordBinding
import com.dordevio.cashapp.databinding.backView
import com.dordevio.cashapp.databinding.mExchangeIv
import com.dordevio.cashapp.databinding.mHeaderTitleTv
import com.dordevio.cashapp.ui.exchange.adapter.ExchangeRecordAdapter
import com.dordevio.cashapp.ui.exchange.viewmodel.ExchangeViewModel
import com.dordevio.cashapp.widget.decoration.RecyclerViewSpacesItemDecoration
import com.gl.baselibrary.base.activity.BaseActivity
import unnamed.ResourceHelper
import unnamed.StatusBarHelper
import unnamed.ViewBindingProperty
import unnamed.finishRefreshOrLoadMore
import unnamed.initRefreshLayout
import unnamed.setEmptyView
import unnamed.setGone

class ExchangeRecordActivity : BaseActivity() {
    private val binding by ViewBindingProperty(ActivityExchangeRecordBinding::class.java, this)
    private val adapter by lazy { ExchangeRecordAdapter(mutableListOf()) }
    /**
     * Assigned in initViewModel, and read by observeData and the refresh callbacks, so any access
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: ExchangeViewModel

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initRecyclerView()
        initRefresh()
        autoRefresh()
    }

    override fun initStatusBar() {
        StatusBarHelper.setup(this)
    }

    override fun initViewModel() {
        mViewModel = createViewModel(ExchangeViewModel::class.java)
    }

    override fun observeData() {
        // On failure the layout is finished with the last-page flag false, so load-more stays
        // enabled, and the empty view's retry starts a new refresh.
        mViewModel.errorLiveData.observe(this, {
            binding.mRefreshLayout.finishRefreshOrLoadMore(mViewModel.currentPage, false)
            adapter.setEmptyView(this) {
                binding.mRefreshLayout.autoRefresh()
            }
        })
        mViewModel.recordLiveData.observe(this, {
            // Stores the server's paging answer before finishing the layout, so the next load-more
            // requests this nextPage.
            mViewModel.isLast = it.isLast
            mViewModel.nextPage = it.nextPage
            binding.mRefreshLayout.finishRefreshOrLoadMore(mViewModel.currentPage, mViewModel.isLast)
            adapter.setEmptyView(this) {
                binding.mRefreshLayout.autoRefresh()
            }
            // Refresh passes 0 and load-more passes 1 as the second argument of loadRecords; here
            // a currentPage of 0 replaces the adapter's rows and any other value appends to them.
            if (mViewModel.currentPage == 0) {
                it?.log?.let { list ->
                    adapter.setList(list)
                }
            } else {
                it?.log?.let { list ->
                    adapter.addData(list)
                }
            }
        })
    }

    private fun initView() {
        binding.mHeader.mHeaderTitleTv.text = getString(R.string.account_exchange_record)
        binding.mHeader.mExchangeIv.setGone()
        binding.mHeader.backView.setOnClickListener {
            finish()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.run {
            adapter = this@ExchangeRecordActivity.adapter
            // The guard keeps a repeated call from stacking a second spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    RecyclerViewSpacesItemDecoration(
                        ResourceHelper.getDimen(R.dimen.dp_15),
                        0,
                        ResourceHelper.getDimen(R.dimen.dp_15),
                        ResourceHelper.getDimen(R.dimen.dp_5)
                    )
                )
            }
        }
    }

    private fun autoRefresh() {
        binding.mRefreshLayout.autoRefresh()
    }

    private fun initRefresh() {
        // Refresh clears isLast, resets nextPage to 1 and clears the layout's no-more-data state
        // before requesting page 1, so a list that had reached its end can page again.
        binding.mRefreshLayout.initRefreshLayout(
            onRefresh = {
                mViewModel.isLast = false
                mViewModel.nextPage = 1
                binding.mRefreshLayout.resetNoMoreData()
                mViewModel.loadRecords(1, 0)
            },
            onLoadMore = {
                if (mViewModel.isLast) {
                    // With no further pages, load-more is ended at once with the no-more-data flag
                    // instead of calling the view model.
                    binding.mRefreshLayout.finishRefreshOrLoadMore(1, true)
                } else {
                    mViewModel.loadRecords(mViewModel.nextPage, 1)
                }
            }
        )
    }

}
