/*
 * Shows the task list as a pull-to-refresh list: a pull loads page 1, and load-more loads the page
 * held in page. Results and errors come back through TaskInfoObserver and ErrorObserver, which
 * reach into this fragment's binding, adapter and page. Without a token, a pull asks
 * AuthDeviceHelper to authorise the device instead, and the shared onFirstAuthDevice event then
 * starts a fresh refresh. Item buttons open a comments, task or detail screen by type and status.
 */
package com.dordevio.cashapp.ui.task.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.task.TaskInfoItem
import com.dordevio.cashapp.base.helper.AuthDeviceHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.FragmentTaskBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.home.adapter.TaskCenterListAdapter
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.task.activity.ETaskActivity
import com.dordevio.cashapp.ui.task.activity.TaskCommentsActivity
import com.dordevio.cashapp.ui.task.activity.TaskDetailActivity
import com.dordevio.cashapp.ui.task.viewmodel.TaskViewModel
import com.dordevio.cashapp.widget.decoration.RecyclerViewSpacesItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.gl.baselibrary.base.fragment.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DensityUtil
import unnamed.UserManager
import unnamed.ViewBindingDelegate
import unnamed.initRefreshLayout

class TaskFragment : BaseFragment() {

    internal val binding by ViewBindingDelegate(FragmentTaskBinding::class.java, this)
    /**
     * Created on first use with an empty list; the observers replace or append its data, so this
     * single instance holds the whole list.
     */
    internal val adapter by lazy { TaskCenterListAdapter(ArrayList()) }
    /**
     * Next page for load-more; starts at 2 because a refresh loads page 1, and TaskInfoObserver
     * resets it to 2 after each refresh result and adds 1 after each load-more result, so a
     * refresh followed by two load-mores requests pages 2 and 3.
     */
    internal var page = 2
    private lateinit var mViewModel: TaskViewModel
    /**
     * Internal because DebounceClickListener posts to it.
     */
    internal lateinit var mShareViewModel: ShareViewModel

    override fun getContentView(): View {
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // setupBackButton runs after this and sets its own listener on the same back view; a View
        // holds one OnClickListener, so the later call decides which one stays.
        setupHeader()
        setupBackButton()
        setupRecyclerView()
        setupRefresh()
    }

    override fun initViewModel() {
        mViewModel = getFragmentViewModel(TaskViewModel::class.java)
        mShareViewModel = getApplicationViewModel(ShareViewModel::class.java)
    }

    override fun loadData() {
        val token = UserManager.token
        // A refresh starts only when a token exists; with none, nothing loads until the user
        // pulls, which then goes to device authorisation.
        if (!token.isNullOrEmpty() && token != "") {
            binding.mRefreshLayout.autoRefresh()
        }
    }

    override fun initObserver() {
        // Both observers read mViewModel.loadMode to tell a refresh (0) from a load-more result.
        mViewModel.infoLiveData.observe(viewLifecycleOwner, TaskInfoObserver(mViewModel, this))
        mViewModel.errorLiveData.observe(viewLifecycleOwner, ErrorObserver(mViewModel, this))
        mShareViewModel.updateSubTaskList.observe(viewLifecycleOwner,
            Observer { binding.mRefreshLayout.autoRefresh() })
        // After first device authorisation, ends the running refresh as failed, waits one second,
        // then refreshes again so the pull handler runs once more and, if a token is set by then,
        // fetches page 1.
        mShareViewModel.onFirstAuthDevice.observe(viewLifecycleOwner, Observer {
            binding.mRefreshLayout.finishRefresh(false)
            lifecycleScope.launch {
                delay(1000)
                binding.mRefreshLayout.autoRefresh()
            }
        })
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Adds the 10dp spacing only when no decoration is present, so running setup again
            // does not stack spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(RecyclerViewSpacesItemDecoration(DensityUtil.dp2px(10f)))
            }
            adapter = this@TaskFragment.adapter.apply {
                // register the receive button for child click events
                addChildClickViewIds(R.id.btn_action)
                setOnItemChildClickListener(object : OnItemChildClickListener {
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        if (view.id == R.id.btn_action) {
                            val item = adapter.getItem(position)
                            if (item is TaskInfoItem) {
                                // Type 2 opens comments whatever the status; otherwise status -1
                                // opens ETaskActivity only when title is non-null, status 0 does
                                // nothing, and any other status opens the detail screen, so a type
                                // 1, status 0 item ignores the tap.
                                if (item.type == 2) {
                                    TaskCommentsActivity.start(
                                        requireContext(),
                                        item
                                    )
                                } else if (item.status == -1) {
                                    item.title?.let { title ->
                                        ETaskActivity.Launcher.start(
                                            requireContext(),
                                            item.taskId,
                                            title
                                        )
                                    }
                                } else if (item.status != 0) {
                                    TaskDetailActivity.start(requireContext(), item)
                                }
                            }
                        }
                    }
                })
            }
        }
    }


    private fun setupBackButton() {
        binding.mHeader.backView.setOnClickListener {
            (requireActivity() as MainActivity).switchToExchange()
        }
    }


    private fun setupRefresh() {
        // The first lambda is the pull-to-refresh handler and the trailing one the load-more
        // handler.
        binding.mRefreshLayout.initRefreshLayout({
            if (UserManager.token.isNullOrEmpty()) {
                AuthDeviceHelper.instance.authDevice()
            } else {
                // The second argument is 0 here and 1 for load-more, the same values the observers
                // read back from loadMode.
                mViewModel.updateTask(1, 0)
                //这里主动刷新一次红点状态
                mShareViewModel.redDotStatus.postValue(Unit)
            }
        }) {
            mViewModel.updateTask(page, 1)
        }
    }

    private fun setupHeader() {
        with(binding) {
            mHeader.mHeaderTitleTv.text = getString(R.string.task_title)
            mHeader.backView.setOnClickListener(
                DebounceClickListener(
                    mHeader.backView,
                    1000,
                    this@TaskFragment
                )
            )
        }
    }


    /**
     * Asks for the red dot status again each time the screen resumes, but only when a token is
     * set.
     */
    override fun onResume() {
        super.onResume()
        if(!UserManager.token.isNullOrEmpty()){
            mShareViewModel.redDotStatus.postValue(Unit)
        }
    }

}
