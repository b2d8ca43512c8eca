/*
 * Shows a paged list of tasks with a daily sign-in reward and a per-task unlock flow, all driven
 * by HomeViewModel LiveData and a pull-to-refresh layout. A refresh first checks for an auth key:
 * without one it starts device authorization, and ShareViewModel.onFirstAuthDevice later retries
 * the refresh; with one it queries sign status and loads page 1. Load-more requests pageIndex, and
 * the page observer advances it. Clicks on a task either open the login dialog, start an unlock
 * whose result returns through taskUnlockLiveData, or open the task screen. ShareViewModel carries
 * cross-screen signals such as gold updates and list refreshes.
 */
package com.dordevio.cashapp.ui.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.task.TaskInfoBean
import com.dordevio.cashapp.base.bean.task.TaskInfoItem
import com.dordevio.cashapp.base.helper.AuthDeviceHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.FragmentHomeBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.dialog.CommonDialog
import com.dordevio.cashapp.ui.dialog.UserLoginDialog
import com.dordevio.cashapp.ui.home.adapter.TaskCenterListAdapter
import com.dordevio.cashapp.ui.home.viewmodel.HomeViewModel
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.task.activity.TaskCommentsActivity
import com.dordevio.cashapp.ui.task.activity.TaskDetailActivity
import com.dordevio.cashapp.widget.decoration.RecyclerViewSpacesItemDecoration
import com.dordevio.cashapp.widget.taskactionbtn.TaskActionBtn
import com.gl.baselibrary.base.fragment.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ApiException
import unnamed.GoldHelper
import unnamed.ToastHelper
import unnamed.UserHelper
import unnamed.ViewBindingDelegate
import unnamed.dp
import unnamed.formatNumber
import unnamed.getLastClickTime
import unnamed.initRefreshLayout
import unnamed.removeLoadingView
import unnamed.setEmptyView
import unnamed.setEmptyViewTask
import unnamed.setGone
import unnamed.setLastClickTime
import unnamed.setVisible
import unnamed.showLoading
import unnamed.finishRefreshOrLoadMore

class HomeFragment : BaseFragment() {
    private val binding by ViewBindingDelegate(FragmentHomeBinding::class.java, this)

    /**
     * Assigned in initViewModel, so observe and every click or refresh callback that reaches it
     * must run after that call.
     */
    private lateinit var viewModel: HomeViewModel
    private lateinit var shareViewModel: ShareViewModel
    /**
     * Starts empty and is filled only by TaskListObserver; unlock and click handlers look items up
     * by position or taskId in its data.
     */
    private val listAdapter by lazy { TaskCenterListAdapter(mutableListOf()) }
    /**
     * Next page to request on load-more. Refresh always loads page 1 and resets this to 2, and
     * each successful load-more page increments it.
     */
    private var pageIndex = 2

    override fun getContentView(): View {
        return binding.root
    }

    override fun initView(intent: Bundle?) {
        setupHeader()
        setupClickListeners()
        setupRecyclerView()
        setupRefresh()
    }

    override fun initViewModel() {
        viewModel = getViewModel(HomeViewModel::class.java)
        shareViewModel = getActivityViewModel(ShareViewModel::class.java)
    }

    override fun loadData() {
        // Starts the refresh callback registered in setupRefresh, which decides between device
        // authorization and loading page 1.
        binding.mRefreshLayout.autoRefresh()
    }

    override fun observe() {
        viewModel.taskInfoLiveData.observe(viewLifecycleOwner, TaskListObserver(viewModel, this))
        // Handles a successful sign-in: it clears the loading state that ThrottledClickListener
        // put on mSignSubFl, adds the reward to the gold total and tells other screens through
        // updateGold.
        viewModel.signInLiveData.observe(viewLifecycleOwner) { result ->
            binding.mSignSubFl.removeLoadingView()
            binding.mSignBtn.setGone()
            binding.mCountDownTime.setVisible()
            GoldHelper.instance.addGold(result.reward)

            shareViewModel.updateGold.postValue(Unit)

            // The countdown ends signTime seconds from now (for example, signTime 3600 ends one
            // hour later) and then shows the sign button again.
            binding.mCountDownTime.start(
                this,
                System.currentTimeMillis() + result.signTime * 1000L
            ) {
                binding.mCountDownTime.setGone()
                binding.mSignBtn.setVisible()
            }
        }
        // Sets the reward label and shows either the sign entry or a countdown until signing is
        // allowed again.
        viewModel.signStatusLiveData.observe(viewLifecycleOwner) { result ->
            binding.mSignBtn.text = "Get ${formatNumber(result.reward)}"
            binding.mSignFl.setVisible()
            // 可以签到则直接显示签到入口
            if (result.canSign) {
                binding.mCountDownTime.setGone()
                binding.mSignFl.setVisible()
            } else {
                binding.mSignFl.setGone()
                binding.mCountDownTime.setVisible()
                binding.mCountDownTime.start(
                    this,
                    System.currentTimeMillis() + result.signTime * 1000L
                ) {
                    binding.mCountDownTime.setGone()
                    binding.mSignBtn.setVisible()
                    binding.mSignFl.setVisible()
                }
            }
        }
        // Only the first list item with the unlocked taskId is used. If the list no longer holds
        // that task, for instance after a refresh, the result is ignored.
        viewModel.taskUnlockLiveData.observe(viewLifecycleOwner) { result ->
            val item = listAdapter.data.firstOrNull {
                it is TaskInfoItem && it.taskId == result.taskId
            }
            // 任务解锁成功则跳转到任务详情或任务评论详情
            if (item is TaskInfoItem) {
                // Stops the loading spinner that the btn_action click started, whatever the
                // outcome.
                refreshTaskButton(item)
                if (result.unLockCode == 0) {
                    // 解锁失败
                    val title = getString(R.string.un_lock_failure_title)
                    val content = getString(R.string.un_lock_failure_content)
                    val action = getString(R.string.un_lock_failure_action)
                    val dialog = CommonDialog(title, content, action, null)
                    // Both closing paths drop the failed task from the list.
                    dialog.setActionCallback {
                        refreshTaskItem(item)
                    }
                    dialog.setDismissCallback {
                        refreshTaskItem(item)
                    }
                    dialog.show(requireFragmentManager(), "dialog")
                } else if (result.unLockCode == 1) {
                    // The index is needed because notifyItemChanged redraws by position. The item
                    // was already found above, so a match exists here.
                    val index = listAdapter.data.indexOfLast {
                        it is TaskInfoItem && it.taskId == result.taskId
                    }
                    // 状态改为已解锁
                    item.status = 1
                    // 重新加载这个条目的样式
                    listAdapter.notifyItemChanged(index)
                    if (item.type == 2) {
                        TaskCommentsActivity.start(requireContext(), item)
                    } else {
                        TaskDetailActivity.start(requireContext(), item)
                    }

                    // 刷新子任务界面
                    shareViewModel.updateSubTaskList.postValue(Unit)

                    // Ends this observer call right after the navigation and shared refresh
                    // signal.
                    return@observe
                } else {
                    // 其它错误
                    ToastHelper.show(getString(R.string.common_network_anomaly))
                }
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner, ErrorObserver(viewModel, this))
        // Lets other screens ask for this list to reload through the same refresh path as a pull.
        shareViewModel.updateHomeTaskList.observe(viewLifecycleOwner) {
            binding.mRefreshLayout.autoRefresh()
        }


        // Closes the refresh that was left open while device authorization ran. After a one-second
        // pause it refreshes again, and the auth key check in setupRefresh is then repeated.
        shareViewModel.onFirstAuthDevice.observe(viewLifecycleOwner) {
            binding.mRefreshLayout.finishRefresh(false)
            lifecycleScope.launch {
                delay(1000)
                binding.mRefreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Handles each task page. model.loadMode 0 is a pull-to-refresh that replaces the list, and any
     * other value is a load-more that appends to it.
     */
    private class TaskListObserver(
        private val model: HomeViewModel,
        private val fragment: HomeFragment
    ) :
        Observer<TaskInfoBean> {

        override fun onChanged(it: TaskInfoBean) {
            // model.loadMode tells the layout whether to end a refresh or a load-more, and isLast
            // tells it whether more pages remain.
            fragment.binding.mRefreshLayout.finishRefreshOrLoadMore(model.loadMode, it.isLast)
            if (model.loadMode == 0) {
                // 下拉刷新
                fragment.pageIndex = 2
                val items = it.items
                // A null or empty first page clears the list and shows the task empty view, whose
                // retry action starts a new refresh.
                if (!items.isNullOrEmpty()) {
                    fragment.listAdapter.setList(items)
                } else {
                    fragment.listAdapter.data.clear()
                    fragment.listAdapter.notifyDataSetChanged()
                    fragment.listAdapter.setEmptyViewTask(fragment.requireContext()) {
                        fragment.binding.mRefreshLayout.autoRefresh()
                    }
                }
            } else {
                // 上拉加载
                fragment.pageIndex++
                val items = it.items
                // A null page appends nothing, but pageIndex has already advanced, so the next
                // load-more asks for the following page.
                if (items != null) {
                    fragment.listAdapter.addData(items)
                }
            }
        }
    }

    private class ErrorObserver(
        private val model: HomeViewModel,
        private val fragment: HomeFragment
    ) :
        Observer<ApiException> {

        /**
         * Any API error ends the running refresh or load-more as failed and shows an empty view
         * that retries by refreshing. It also removes the sign-in loading indicator, because a
         * failed signIn reports here too. pageIndex is left unchanged, so a retried load-more
         * requests the same page.
         */
        override fun onChanged(e: ApiException) {
            fragment.listAdapter.setEmptyView(fragment.requireContext()) {
                fragment.binding.mRefreshLayout.autoRefresh()
            }
            fragment.binding.mRefreshLayout.finishRefreshOrLoadMore(model.loadMode, false)
            fragment.binding.mSignSubFl.removeLoadingView()
        }
    }

    /**
     * Finds the row holding item and stops the loading state on its action button.
     */
    private fun refreshTaskButton(item: TaskInfoItem) {
        val index = listAdapter.data.indexOf(item)
        val view = listAdapter.getViewByPosition(index, R.id.btn_action) as TaskActionBtn
        view.stopLoading()
    }

    private fun refreshTaskItem(item: TaskInfoItem) {
        listAdapter.remove(item)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The count check keeps a repeated setup on the same RecyclerView from adding a second
            // 10dp spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    RecyclerViewSpacesItemDecoration(
                        10f.dp
                    )
                )
            }
            adapter = listAdapter
            // Child views must be registered before their clicks reach the listener below.
            listAdapter.addChildClickViewIds(R.id.btn_action)
            listAdapter.addChildClickViewIds(R.id.btn_person)
            listAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btn_action -> {
                        val entity = adapter.getItem(position)
                        if (entity is TaskInfoItem) {
                            // Status 0 means locked. An unlocked task (status 1, set by the unlock
                            // observer) opens directly: type 2 opens the comments screen and any
                            // other type opens the detail screen.
                            if (entity.status == 0) {
                                // 没有授权前不允许
                                if (UserHelper.instance.getLoginState() == 0) {
                                    // 弹出授权对话框
                                    val dialog = UserLoginDialog()
                                    dialog.show(
                                        requireActivity().supportFragmentManager,
                                        "dialog"
                                    )
                                } else {
                                    // 启动异步任务解锁任务
                                    val taskActionBtn = view as TaskActionBtn
                                    // The spinner runs until taskUnlockLiveData delivers the
                                    // result for this task.
                                    taskActionBtn.startLoading()
                                    viewModel.unlockTask(entity)
                                }
                            } else {
                                // 任务已经解锁则直接跳转到任务详情或评论界面
                                if (entity.type == 2) {
                                    TaskCommentsActivity.start(requireContext(), entity)

                                } else {
                                    TaskDetailActivity.start(requireContext(), entity)
                                }
                            }
                        }
                    }
                    R.id.btn_person -> {
                        ToastHelper.show(getString(R.string.task_info_un_lock_tips))
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.mHeader.backView.setOnClickListener {
            (requireActivity() as MainActivity).switchToExchange()
        }
        // Sign-in clicks go through a one-second throttle so a quick double tap does not send two
        // signIn requests.
        binding.mSignSubFl.setOnClickListener(ThrottledClickListener(binding.mSignSubFl, 1000L, this))
    }

    private class ThrottledClickListener(
        private val target: View,
        private val interval: Long,
        private val fragment: HomeFragment
    ) : View.OnClickListener {

        /**
         * A click is accepted when more than interval ms have passed since the last accepted click
         * stored on target, or when target is Checkable. With interval 1000 and a last click at
         * 5000, a click at 5800 gives 800 and is ignored, while one at 6100 is accepted and
         * stored.
         */
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - target.getLastClickTime() > interval || target is Checkable) {
                target.setLastClickTime(currentTime)
                // The loading indicator is removed either by the signInLiveData observer or by
                // ErrorObserver.
                fragment.binding.mSignSubFl.showLoading()
                fragment.viewModel.signIn()
            }
        }
    }

    private class ExchangeClickListener(
        private val target: View,
        private val interval: Long,
        private val fragment: HomeFragment
    ) : View.OnClickListener {

        /**
         * Uses the same throttle rule as ThrottledClickListener, then asks through ShareViewModel
         * for the exchange page.
         */
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - target.getLastClickTime() > interval || target is Checkable) {
                target.setLastClickTime(currentTime)
                // 切换页面
                fragment.shareViewModel.switchToExchangePage.postValue(Unit)
            }
        }
    }

    private fun setupRefresh() {
        binding.mRefreshLayout.initRefreshLayout({
            // A null or empty key means the device is not yet authorized. The list then stays
            // empty until onFirstAuthDevice triggers the retry.
            val key = UserHelper.instance.getAuthKey()
            if (key.isNullOrEmpty()) {
                // 尚未授权设备时先进行授权
                AuthDeviceHelper.instance.authDevice()
            } else {
                viewModel.querySignStatus()
                // The second argument 0 marks a refresh here, and load-more passes 1. The list
                // observer tells the two apart by model.loadMode.
                viewModel.loadTaskPage(1, 0)
            }
        }, {
            // Uses the current pageIndex. On success TaskListObserver increments it, and on error
            // it stays the same.
            viewModel.loadTaskPage(pageIndex, 1)
        })
    }

    private fun setupHeader() {
        binding.mHeader.mHeaderTitleTv.text = getString(R.string.tab_home)
        // Same throttled click pattern as sign-in, set on the header's back view.
        binding.mHeader.backView.setOnClickListener(ExchangeClickListener(binding.mHeader.backView, 1000L, this))
    }
}
