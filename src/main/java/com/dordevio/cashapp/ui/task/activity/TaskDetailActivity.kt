/*
 * Shows the detail screen for one task item received through the intent, with a header about the
 * target app and a list of sign and task rows loaded from TaskDetailViewModel on pull-to-refresh.
 * The detail observer rebuilds the list with the sign row first, then highlights the first pending
 * row. Row button clicks go through handleTaskAction, which either opens the target app or submits
 * a reward claim. The reward observer updates shared gold and removes or greys out the matching
 * row by taskInfoId; once the list is empty it notifies the home and sub-task lists through
 * ShareViewModel and closes. Above API Q the install check is skipped throughout, so the open and
 * highlight paths depend only on the package and token.
 */
package com.dordevio.cashapp.ui.task.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.multi.BaseMultiBean
import com.dordevio.cashapp.base.bean.task.SignTask
import com.dordevio.cashapp.base.bean.task.TaskDetailInfo
import com.dordevio.cashapp.base.bean.task.TaskInfoItem
import com.dordevio.cashapp.base.helper.JumpHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.ActivityTaskDetailBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.task.adapter.TaskDetailAdapter
import com.dordevio.cashapp.ui.task.viewmodel.TaskDetailViewModel
import com.dordevio.cashapp.widget.dailysignview.DailySignView
import com.dordevio.cashapp.widget.decoration.RecyclerViewSpacesItemDecoration
import com.dordevio.cashapp.widget.taskactionbtn.TaskActionBtn
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gl.baselibrary.base.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar

import unnamed.AppStatusHelper
import unnamed.AppUtils
import unnamed.DimensionUtils
import unnamed.LanguageUtils
import unnamed.ToastUtils
import unnamed.ViewBindingDelegate
import unnamed.finishRefreshOrLoadMore
import unnamed.initRefreshLayout
import unnamed.loadImage
import unnamed.logDebug
import unnamed.setGone
import unnamed.setVisible
import unnamed.throttleClick

class TaskDetailActivity : BaseActivity() {
    private val binding: ActivityTaskDetailBinding by ViewBindingDelegate(ActivityTaskDetailBinding::class.java, this)
    private lateinit var mViewModel: TaskDetailViewModel
    private lateinit var mShareViewModel: ShareViewModel
    /**
     * Null until initView reads the intent extra; every use goes through safe calls, so a missing
     * extra leaves the header blank and refresh loads nothing.
     */
    private var taskItem: TaskInfoItem? = null
    /**
     * Starts empty and is filled only by setList in the detail observer; rows are looked up by
     * index into adapter.data everywhere else.
     */
    private val adapter: TaskDetailAdapter by lazy { TaskDetailAdapter(ArrayList()) }

    companion object {
        /**
         * The extra key must match the one read in initView, and the item must be parcelable for
         * getParcelableExtra to return it.
         */
        fun start(context: Context, bean: TaskInfoItem) {
            Intent(context, TaskDetailActivity::class.java).apply {
                putExtra("TASK_DETAIL_INFO", bean)
            }.also { context.startActivity(it) }
        }
    }

    /**
     * Order matters: initView sets taskItem before refreshTasks installs the refresh callback that
     * reads it, and the adapter is attached before autoRefresh triggers the first load.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initLottieByLocale()
        refreshTasks()
        initRecyclerView()
        bindClickListeners()
        autoRefresh()
    }

    override fun initStatusBar() {
        AppUtils.setStatusBar(this)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(TaskDetailViewModel::class.java)
        mShareViewModel = getAppViewModel(ShareViewModel::class.java)
    }

    override fun createObserver() {
        mViewModel.detailLiveData.observe(this, Observer { bean ->
            binding.mRefreshLayout.finishRefreshOrLoadMore(0, false)
            // Tasks go in first and the sign task is inserted at index 0, so tasks [A, B] with
            // sign S give [S, A, B].
            val list = ArrayList<BaseMultiBean>()
            bean.tasks?.let { list.addAll(it) }
            bean.signTask?.let { list.add(0, it) }
            adapter.setList(list)
            logDebug("isOpen-- > ${taskItem?.appPackage?.let { AppStatusHelper.isAppOpen(it) }}")
            val isInstalled = taskItem?.appPackage?.let { JumpHelper.isAppInstalled(this, it) }
            // Above Q the sign row is highlighted whenever the target app is reported not open; at
            // or below Q it must also be installed. A null package makes both checks fail, so
            // nothing is highlighted.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (taskItem?.appPackage?.let { AppStatusHelper.isAppOpen(it) } == false) {
                    highlightSignItem(true)
                } else {
                    highlightSignItem(false)
                }
            } else {
                if (taskItem?.appPackage?.let { AppStatusHelper.isAppOpen(it) } == false && isInstalled == true) {
                    highlightSignItem(true)
                } else {
                    highlightSignItem(false)
                }
            }
        })
        // Rows are matched by taskInfoId against the reward's taskId; indexOfLast picks the last
        // match if there are duplicates. Type 1 removes the row, type 2 greys it out as done, type
        // 3 advances the sign row.
        mViewModel.rewardLiveData.observe(this, Observer { bean ->
            bean.message?.let { ToastUtils.show(it) }
            AppStatusHelper.setGold(bean.gold)
            mShareViewModel.updateGold.postValue(Unit)
            when (bean.taskType) {
                1 -> {
                    val currPos = adapter.data.indexOfLast { it is TaskDetailInfo && it.taskInfoId == bean.taskId }
                    if (currPos != -1) {
                        // Clears the loading state that handleTaskAction started on this row's
                        // button before the row leaves the list.
                        resetActionButton(currPos)
                        adapter.removeAt(currPos)
                    }
                }
                2 -> {//任务
                    val currPos = adapter.data.indexOfLast { it is TaskDetailInfo && it.taskInfoId == bean.taskId }
                    if (currPos != -1) {
                        (adapter.data[currPos] as TaskDetailInfo).apply { taskStatus = 3 }
                        updateTaskButtonAt(currPos)
                    }
                }
                3 -> {//签到
                    val currPos = adapter.data.indexOfLast { it is SignTask && it.taskInfoId == bean.taskId }
                    if (currPos != -1) {
                        val task = (adapter.data[currPos] as SignTask).apply { signStatus = 3 }
                        // For example, currentDay 7 of totalDays 7 removes the row after 500 ms;
                        // day 3 of 7 keeps it, so isComplete passed below is always false and the
                        // button reads text_complete.
                        val isComplete = task.currentDay == task.totalDays
                        if (isComplete) {
                            resetActionButton(currPos)
                            binding.recyclerView.postDelayed({
                                adapter.removeAt(currPos)
                            }, 500L)
                        } else {
                            updateTaskButtonAt(currPos, isComplete)
                            refreshSignReward(currPos)
                        }
                    }
                }
            }

            // When every row has been rewarded and removed, the home and sub-task lists are told
            // to reload and the screen closes 800 ms later. The check waits for a sign row's
            // delayed removal above (posted first with the same delay, so it runs first).
            binding.recyclerView.postDelayed({
                if (adapter.data.isNullOrEmpty()) {
                    mShareViewModel.updateHomeTaskList.postValue(Unit)
                    mShareViewModel.updateSubTaskList.postValue(Unit)
                    binding.root.postDelayed({ finish() }, 800L)
                }
            }, 500L)
        })
    }

    private fun initView() {
        // Same key as written in start.
        taskItem = intent?.getParcelableExtra("TASK_DETAIL_INFO")
        updateHeaderInfo()
        // Builds the info text as the sign title followed by the tip, with the tip alone sized 13
        // sp and coloured neutral900.
        SpannableStringBuilder(getString(R.string.text_task_sign_title_2)).apply {
            val str = getString(R.string.text_sign_to_the_live_tip)
            append(SpannableString(str).apply {
                setSpan(AbsoluteSizeSpan(DimensionUtils.sp2px(13f)), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@TaskDetailActivity, R.color.neutral900)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            binding.mTextInfo.text = this
        }
    }

    /**
     * Runs when returning, for example from the opened app or browser: the install state may have
     * changed, so the header is redrawn and the list reloaded, which re-runs the highlight logic.
     */
    override fun onRestart() {
        super.onRestart()
        updateHeaderInfo()
        binding.scrollView.smoothScrollTo(0, 0)
        binding.mRefreshLayout.autoRefresh()
    }

    /**
     * Only selects the Lottie assets for the system language: simplified for zh-CN, traditional
     * for zh-HK and zh-TW, English otherwise. Playback starts later from the listLayout click.
     */
    private fun initLottieByLocale() {
        when (LanguageUtils.getSystemLanguage()) {
            "zh-CN" -> {
                playLottie("rewardtoast/simple/images", "rewardtoast/simple/data.json")
            }
            "zh-HK", "zh-TW" -> {
                playLottie("rewardtoast/traditional/images", "rewardtoast/traditional/data.json")
            }
            else -> {
                playLottie("rewardtoast/english/images", "rewardtoast/english/data.json")
            }
        }

    }

    /**
     * At or below Q an uninstalled app is not opened; instead the screen scrolls to the top and
     * the header's download button is shaken to point the user there.
     */
    private fun handleOpenClick(position: Int) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            openApp(position)
        } else {
            val isInstalled = taskItem?.appPackage?.let {
                JumpHelper.isAppInstalled(this, it)
            }
            if (isInstalled == true) {
                openApp(position)
            } else {
                ToastUtils.show(getString(R.string.task_no_install_app))
                binding.scrollView.smoothScrollTo(0, 0)
                val animation = AnimationUtils.loadAnimation(this, R.anim.h_translate_anim)
                binding.mInFirstTask.mAppAction.startAnimation(animation)
            }
        }
    }

    /**
     * Posted so it runs after the rows set just before have been laid out; getViewByPosition only
     * finds views of bound rows. It targets the first sign row with signStatus 0, else the first
     * task row with taskStatus 0, else does nothing.
     */
    private fun highlightSignItem(highlight: Boolean) {
        binding.recyclerView.post {
            var signIconIndex = adapter.data.indexOfFirst { it is SignTask && it.signStatus == 0 }
            if (signIconIndex == -1) {
                signIconIndex = adapter.data.indexOfFirst { it is TaskDetailInfo && it.taskStatus == 0 }
                if (signIconIndex == -1) return@post
                val signIcon = adapter.getViewByPosition(signIconIndex, R.id.iv_sign_icon) as ImageView
                animateIcon(signIcon, highlight)
                return@post
            }

            val signIcon = adapter.getViewByPosition(signIconIndex, R.id.iv_sign_icon) as ImageView
            animateIcon(signIcon, highlight)
        }
    }

    /**
     * When highlighting, the icon is shown and the translate animation repeats forever; otherwise
     * the animation is cleared and the icon hidden.
     */
    private fun animateIcon(view: View, highlight: Boolean) {
        if (highlight) {
            view.setVisible()
            val animation = AnimationUtils.loadAnimation(this, R.anim.h_translate_anim_1).apply {
                repeatMode = Animation.RESTART
                repeatCount = Animation.INFINITE
            }
            view.startAnimation(animation)
        } else {
            with(view) {
                clearAnimation()
                setGone()
            }
        }
    }

    /**
     * Status 0 or 1 opens the target app, 2 shows a loading button and claims the reward, 3 only
     * toasts that it is done; any other status is ignored. The loading state ends in
     * resetActionButton when the reward arrives.
     */
    private fun handleTaskAction(type: Int, status: Int, taskInfoId: Int, taskActionBtn: TaskActionBtn, position: Int) {
        if (status == 0 || status == 1) {
            handleOpenClick(position)
        } else if (status == 2) {
            taskActionBtn.showLoading()
            mViewModel.submitTaskReward(taskInfoId, type)
        } else if (status == 3) {
            ToastUtils.show(getString(R.string.task_done_toast))
        }
    }

    private fun playLottie(images: String, data: String) {
        binding.mLottie.apply {
            setImageAssetsFolder(images)
            setAnimation(data)
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            // Above Q the download URL opens only when the item has a token; at or below Q an
            // installed app is opened instead, with position -1 so no row icon is touched.
            mInFirstTask.mAppAction.throttleClick { v ->
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    if (taskItem?.token != null) {
                        taskItem?.downloadUrl?.let { url ->
                            AppUtils.openUrl(this@TaskDetailActivity, url)
                        }
                    }
                } else {
                    val isInstalled = taskItem?.appPackage?.let { JumpHelper.isAppInstalled(this@TaskDetailActivity, it) }
                    if (isInstalled == true) {
                        openApp(-1)
                    } else {
                        taskItem?.downloadUrl?.let { url ->
                            AppUtils.openUrl(this@TaskDetailActivity, url)
                        }
                    }
                }
            }
            // Opening needs both a package and a token; if the jump fails the user is sent back to
            // the download button as in handleOpenClick.
            mInFirstTask.mAppOpen.throttleClick { v ->
                taskItem?.let {
                    it.appPackage?.let { packName ->
                        it.token?.let { token ->
                            if (!JumpHelper.jumpWithPackNameToSdk(this@TaskDetailActivity, packName, token)) {
                                ToastUtils.show(getString(R.string.task_no_install_app_open))
                                binding.scrollView.smoothScrollTo(0, 0)
                                val animation = AnimationUtils.loadAnimation(this@TaskDetailActivity, R.anim.h_translate_anim)
                                binding.mInFirstTask.mAppAction.startAnimation(animation)
                            }
                        }
                    }
                }
            }

            mHeader.mHeaderBack.setOnClickListener {
                finish()
            }
            // NEW_TASK with CLEAR_TOP brings the existing MainActivity forward and drops this
            // screen; the shared event then asks it to show the exchange page.
            mHeader.mHeaderHome.setOnClickListener {
                val homeIntent = Intent(this@TaskDetailActivity, MainActivity::class.java)
                homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(homeIntent)
                mShareViewModel.switchToExchangePage.postValue(Unit)
            }
            // Shows the Lottie overlay and paints the status and navigation bars yellow to match;
            // a titleText click below hides it and restores the normal status bar.
            listLayout.throttleClick { v ->
                mLottieFl.setVisible()
                binding.mLottie.playAnimation()
                ImmersionBar.with(this@TaskDetailActivity).apply {
                    statusBarColorInt(ContextCompat.getColor(this@TaskDetailActivity, R.color.kf_home_yellow))
                    navigationBarColorInt(ContextCompat.getColor(this@TaskDetailActivity, R.color.kf_home_yellow))
                }.init()
            }
            titleText.throttleClick { v ->
                mLottieFl.setGone()
                binding.mLottie.cancelAnimation()
                AppUtils.setStatusBar(this@TaskDetailActivity)
            }
        }
    }

    /**
     * Position -1 marks a call from the header; for a row position, a successful jump hides that
     * row's highlight icon.
     */
    private fun openApp(position: Int) {
        taskItem?.appPackage?.let { packName ->
            taskItem?.token?.let { token ->
                if (!JumpHelper.jumpWithPackNameToSdk(this, packName, token)) {
                    ToastUtils.show(getString(R.string.task_no_install_app_open))
                    binding.scrollView.smoothScrollTo(0, 0)
                    val animation = AnimationUtils.loadAnimation(this@TaskDetailActivity, R.anim.h_translate_anim)
                    binding.mInFirstTask.mAppAction.startAnimation(animation)
                } else {
                    if (position != -1) {
                        adapter.getViewByPosition(position, R.id.iv_sign_icon)?.apply {
                            clearAnimation()
                            setGone()
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends the button's loading state started in handleTaskAction.
     */
    private fun resetActionButton(position: Int) {
        (adapter.getViewByPosition(position, R.id.task_action_btn) as TaskActionBtn).showContent()
    }

    /**
     * Restyles the day strip for the current day and shows today's reward; a row that is not a
     * SignTask keeps its text.
     */
    private fun refreshSignReward(position: Int) {
        (adapter.getViewByPosition(position, R.id.dsv_daily_sign) as DailySignView).styleCurrentDay()
        (adapter.getViewByPosition(position, R.id.tv_daily_reward) as TextView).apply {
            when (val bean = adapter.data[position] as BaseMultiBean) {
                is SignTask -> {
                    text = "${bean.todayReward}"
                }
            }
        }
    }

    /**
     * Leaves the row disabled and grey: the button reads text_finished when isComplete, otherwise
     * text_complete, and the gold label and icon switch to their finished forms.
     */
    private fun updateTaskButtonAt(position: Int, isComplete: Boolean = false) {
        resetActionButton(position)
        (adapter.getViewByPosition(position, R.id.task_action_btn) as TaskActionBtn).apply {
            applyStyle(R.drawable.bg_task_button_disable, R.color.grey_50, if (isComplete) getString(R.string.text_finished) else getString(R.string.text_complete))
            isEnabled = false
        }
        (adapter.getViewByPosition(position, R.id.tv_task_gold) as TextView).apply {
            text = getString(R.string.text_finished)
            setTextColor(ContextCompat.getColor(this@TaskDetailActivity, R.color.neutral900))
        }
        (adapter.getViewByPosition(position, R.id.iv_task_icon) as ImageView).apply {
            setImageResource(R.drawable.ic_task_finis)
        }
    }

    /**
     * Above Q the header always shows the download prompt and the open button; at or below Q the
     * title and action text depend on whether the app is installed, and the open button's
     * visibility is left as it is.
     */
    private fun updateHeaderInfo() {
        val isInstalled = taskItem?.appPackage?.let {
            JumpHelper.isAppInstalled(this, it)
        }
        binding.apply {
            // Only pull-to-refresh is used; the list is never paged.
            mRefreshLayout.setEnableLoadMore(false)
            mRefreshLayout.setEnableRefresh(true)
            mHeader.mHeaderTitleTv.text = taskItem?.title
            taskItem?.img?.let { mInFirstTask.mTaskIcon.loadImage(it) }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                mInFirstTask.mAppTitle.text = "1. ${getString(R.string.text_tip_download_app)} \"${taskItem?.title}\""
                mInFirstTask.mAppAction.text = getString(R.string.text_tips_download)
                mInFirstTask.mAppOpen.visibility = View.VISIBLE
            } else {
                mInFirstTask.mAppTitle.text = if (isInstalled == true) taskItem?.title.toString()
                else "1. ${getString(R.string.text_tip_download_app)} \"${taskItem?.title}\""
                mInFirstTask.mAppAction.text = if (isInstalled == true) getString(R.string.text_tips_not_open_2) else getString(R.string.text_tips_download)
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TaskDetailActivity)
            // Guards against stacking a second spacing decoration if this runs again.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    RecyclerViewSpacesItemDecoration(
                        DimensionUtils.dp2px(30f)
                    )
                )
            }
            adapter = this@TaskDetailActivity.adapter
            // Only action button clicks are reported; the listener passes taskStatus for task rows
            // and signStatus for sign rows as the status.
            this@TaskDetailActivity.adapter.addChildClickViewIds(R.id.task_action_btn)
            this@TaskDetailActivity.adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft)
            this@TaskDetailActivity.adapter.animationEnable = true
        }
        this.adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.task_action_btn) {
                when (val data = adapter.getItem(position)) {
                    is TaskDetailInfo -> handleTaskAction(data.type, data.taskStatus, data.taskInfoId, view as TaskActionBtn, position)
                    is SignTask -> handleTaskAction(data.type, data.signStatus, data.taskInfoId, view as TaskActionBtn, position)
                }
            }
        }
    }

    /**
     * Each refresh reloads details for the item's taskId; the detail observer ends the refresh
     * animation when data arrives.
     */
    private fun refreshTasks() {
        binding.mRefreshLayout.initRefreshLayout(
            onRefresh = {
                taskItem?.taskId?.let {
                    mViewModel.loadTaskDetail(it)
                }
            }
        )
    }

    /**
     * Triggers the onRefresh callback set in refreshTasks, which performs the first load.
     */
    private fun autoRefresh() = binding.mRefreshLayout.autoRefresh()

}
