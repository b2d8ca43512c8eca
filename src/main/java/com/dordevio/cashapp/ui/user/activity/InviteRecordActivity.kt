package com.dordevio.cashapp.ui.user.activity

import android.os.Bundle
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordevio.cashapp.R
import com.dordevio.cashapp.databinding.ActivityGoldRecordBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.user.adapter.InviteRecordAdapter
import com.dordevio.cashapp.ui.user.viewmodel.InviteRecordViewModel
import com.dordevio.cashapp.ui.user.viewmodel.getRecordLiveData
import com.dordevio.cashapp.widget.decoration.RecyclerViewSpacesItemDecoration
import com.gl.baselibrary.base.activity.BaseActivity
import unnamed.ViewBindingDelegate
import unnamed.dimenPx
import unnamed.finishRefreshOrLoadMore
import unnamed.getLastClickTime
import unnamed.gone
import unnamed.initRefreshLayout
import unnamed.setEmptyView
import unnamed.setLastClickTime
import unnamed.setStatusBar

class InviteRecordActivity : BaseActivity() {

    // Next page to request on load more; page 1 is loaded by refresh
    private var pageNumber = 2
    private val binding by ViewBindingDelegate(ActivityGoldRecordBinding::class.java, this)
    private val adapter by lazy { InviteRecordAdapter(arrayListOf()) }
    private lateinit var mViewModel: InviteRecordViewModel

    /**
     * Views and the refresh layout are set up before the first load, so the refresh callbacks
     * exist when loading starts.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        setupRecyclerView()
        autoRefresh()
    }

    override fun initStatusBar() {
        setStatusBar(this)
    }

    override fun initViewModel() {
        mViewModel = createViewModel(InviteRecordViewModel::class.java)
    }

    override fun initObserver() {
        mViewModel.getRecordLiveData().observe(this, {
            // Ends whichever refresh or load-more is running, based on the view model's load
            // mode and whether this is the last page.
            binding.mRefreshLayout.finishRefreshOrLoadMore(mViewModel.loadMode, it.isLast)
            if (it.items.isNotEmpty()) {
                // A load mode of 0 marks a refresh result: the list is replaced and the next
                // load-more goes back to page 2.
                if (mViewModel.loadMode == 0) {
                    pageNumber = 2
                    adapter.setList(it.items)
                } else {
                    // Load-more results are appended, and the page counter moves on only when
                    // items arrive, so an empty page is requested again.
                    pageNumber++
                    adapter.addData(it.items)
                }
            } else if (mViewModel.loadMode == 0) {
                // An empty refresh clears the list and shows the empty view (an empty load-more
                // keeps the loaded rows). Its action starts the same refresh as autoRefresh.
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                adapter.setEmptyView(this) {
                    binding.mRefreshLayout.autoRefresh()
                }
            }
        })
    }

    private fun initView() {
        binding.mHeader.mHeaderTitleTv.text = getString(R.string.invite_record_title)
        val backView = binding.mHeader.backView
        backView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within one second
            if (currentTimeMillis - backView.getLastClickTime() > 1000L || backView is Checkable) {
                backView.setLastClickTime(currentTimeMillis)
                finish()
            }
        }
        binding.mHeader.mExchangeIv.gone()
        setupRefreshLayout()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@InviteRecordActivity)
            adapter = this@InviteRecordActivity.adapter
            // Stops a second spacing decoration from being stacked if this setup runs again on the
            // same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(RecyclerViewSpacesItemDecoration(dimenPx(R.dimen.dp_15), 0, dimenPx(R.dimen.dp_15), dimenPx(R.dimen.dp_10)))
            }
        }
    }

    private fun autoRefresh() {
        binding.mRefreshLayout.autoRefresh()
    }

    private fun setupRefreshLayout() {
        // Refresh always asks for page 1 with mode 0; load-more asks for pageNumber with mode 1.
        // The observer uses this to tell the two apart.
        binding.mRefreshLayout.initRefreshLayout(onRefresh = {
            mViewModel.loadRecords(1, 0)
        }, onLoadMore = {
            mViewModel.loadRecords(pageNumber, 1)
        })
    }
}
