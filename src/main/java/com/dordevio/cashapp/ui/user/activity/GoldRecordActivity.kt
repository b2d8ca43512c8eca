/*
 * Shows a paged list of gold records with pull-to-refresh and load-more. initialize builds the
 * header and refresh layout, attaches the list, then starts an automatic refresh. A refresh asks
 * the view model for page 0 and load-more for page 1. Two observers handle the results: the list
 * observer replaces the list on page 0 and appends on later pages. The error observer ends the
 * refresh and shows an empty view whose click triggers another refresh.
 */
package com.dordevio.cashapp.ui.user.activity

import android.os.Bundle
import android.widget.Checkable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.record.GoldRecordBean
import com.dordevio.cashapp.databinding.ActivityGoldRecordBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.user.adapter.GoldRecordAdapter
import com.dordevio.cashapp.ui.user.viewmodel.GoldRecordViewModel
import com.dordevio.cashapp.ui.user.viewmodel.isLoading
import com.dordevio.cashapp.widget.decoration.RecyclerViewSpacesItemDecoration
import com.gl.baselibrary.base.activity.BaseActivity
import unnamed.ApiException
import unnamed.StatusBarUtils
import unnamed.ViewBindingDelegate
import unnamed.dimen
import unnamed.finishRefreshOrLoadMore
import unnamed.getLastClickTime
import unnamed.gone
import unnamed.initRefreshLayout
import unnamed.setEmptyView
import unnamed.setLastClickTime

/**
 * Describe ：金币记录
 */
class GoldRecordActivity : BaseActivity() {

    private val binding by ViewBindingDelegate(ActivityGoldRecordBinding::class.java, this)

    private lateinit var mViewModel: GoldRecordViewModel

    /**
     * Starts empty and is filled only by the list observer, through setList or addData.
     */
    private val recordAdapter by lazy { GoldRecordAdapter(mutableListOf()) }

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        initRecyclerView()
        autoRefresh()
    }

    override fun initStatusBar() {
        StatusBarUtils.setStatusBar(this)
    }

    override fun initViewModel() {
        mViewModel = getViewModel(GoldRecordViewModel::class.java)
    }

    override fun observeViewModel() {
        mViewModel.errorLiveData.observe(this, GoldRecordErrorObserver(mViewModel, this))
        mViewModel.recordLiveData.observe(this, GoldRecordListObserver(mViewModel, this))
    }

    private fun initView() {
        binding.mHeader.mHeaderTitleTv.text = getString(R.string.file_record)

        val backView = binding.mHeader.backView
        backView.setOnClickListener {
            // 防止重复点击
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - backView.getLastClickTime() > 1000L || backView is Checkable) {
                backView.setLastClickTime(currentTimeMillis)
                finish()
            }
        }

        //隐藏右侧图标
        binding.mHeader.mExchangeIv.gone()

        initRefresh()
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@GoldRecordActivity)
            adapter = recordAdapter
            // Keeps a second spacing decoration from being added if this setup runs again, since
            // stacked decorations would add their offsets together.
            if(itemDecorationCount == 0) {
                addItemDecoration(RecyclerViewSpacesItemDecoration(dimen(R.dimen.dp_15), 0, dimen(R.dimen.dp_15), dimen(R.dimen.dp_45)))
            }
        }
    }

    private fun autoRefresh() {
        binding.mRefreshLayout.autoRefresh()
    }

    private fun initRefresh() {
        // The first lambda handles pull-to-refresh: it clears isLoading, sets pageNumber to 1,
        // clears the no-more-data state and reloads from page 0. The second lambda handles
        // load-more.
        initRefreshLayout(binding.mRefreshLayout, {
            mViewModel.isLoading = false
            mViewModel.pageNumber = 1
            binding.mRefreshLayout.resetNoMoreData()
            mViewModel.loadPage(0)
        }, {
            // isLoading holds the last response's isLast value, so once the last page has arrived,
            // load-more ends at once with true instead of asking for more.
            if (mViewModel.isLoading) {
                binding.mRefreshLayout.finishRefreshOrLoadMore(1, true)
            } else {
                mViewModel.loadPage(1)
            }
        })
    }

    class GoldRecordErrorObserver(
        private val model: GoldRecordViewModel,
        private val activity: GoldRecordActivity) : Observer<ApiException> {
        override fun onChanged(t: ApiException) {
            // On error, the refresh or load-more is ended with false and the adapter shows an
            // empty view whose click restarts the refresh.
            activity.binding.mRefreshLayout.finishRefreshOrLoadMore(model.page, false)
            activity.recordAdapter.setEmptyView(activity) {
                activity.binding.mRefreshLayout.autoRefresh()
            }
        }
    }

    class GoldRecordListObserver(
        private val model: GoldRecordViewModel,
        private val activity: GoldRecordActivity) : Observer<GoldRecordBean> {
        override fun onChanged(t: GoldRecordBean) {
            // The response's isLast is stored in isLoading, which the load-more handler checks
            // before requesting another page.
            model.isLoading = t.isLast
            activity.binding.mRefreshLayout.finishRefreshOrLoadMore(model.page, model.isLoading)
            t?.let {
                // Page 0 is a fresh load: a null or empty record list shows the empty view with a
                // refresh retry, otherwise the records replace the adapter's data. Later pages are
                // appended, and a null list is skipped.
                if (model.page == 0) {
                    if (it.records.isNullOrEmpty()) {
                        activity.recordAdapter.setEmptyView(activity) {
                            activity.binding.mRefreshLayout.autoRefresh()
                        }
                    } else {
                        activity.recordAdapter.setList(it.records)
                    }
                } else {
                    if (it.records != null) {
                        activity.recordAdapter.addData(it.records)
                    }
                }
            }
        }
    }

}
