/*
 * Shows one comment task and walks the user through uploading up to two screenshots, submitting
 * them, and claiming the reward. A pull-to-refresh asks TaskCommentsViewModel for the task by
 * taskId. The result sets status, the text, the rating, the countdown and any stored images. Then
 * updateStatus reconfigures the buttons for that status. Each picked image is uploaded at once,
 * and the per-slot flags and imagePaths set by the upload observers decide what submit() may send.
 * Finished actions post to ShareViewModel so other screens reload the subtask list or the gold
 * balance.
 */
package com.dordevio.cashapp.ui.task.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Checkable
import androidx.core.content.ContextCompat
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.task.TaskInfoItem
import com.dordevio.cashapp.base.helper.JumpHelper
import com.dordevio.cashapp.base.helper.PictureSelectorHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.ActivityTaskCommentsBinding
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.task.viewmodel.TaskCommentsViewModel
import com.gl.baselibrary.base.activity.BaseActivity
import com.luck.picture.lib.entity.LocalMedia
import unnamed.AppUtils
import unnamed.CountDownListeners
import unnamed.ToastHelper
import unnamed.ToastUtils
import unnamed.UserManager
import unnamed.VersionUtils
import unnamed.ViewBindingDelegate
import unnamed.finishRefreshOrLoadMore
import unnamed.getLastClickTime
import unnamed.initRefreshLayout
import unnamed.loadImage
import unnamed.removeLoadingView
import unnamed.setGone
import unnamed.setLastClickTime
import unnamed.setVisible
import unnamed.showLoading

class TaskCommentsActivity : BaseActivity() {

    private val binding by ViewBindingDelegate(ActivityTaskCommentsBinding::class.java, this)
    private lateinit var mViewModel: TaskCommentsViewModel
    private lateinit var mShareViewModel: ShareViewModel
    private var taskInfo: TaskInfoItem? = null
    /**
     * Selected flags are set as soon as a slot gets a local image; the image pickers use them to
     * decide between picking two images or replacing one.
     */
    private var oneSelected = false
    private var twoSelected = false
    /**
     * Uploaded flags are set only by uploadImageLiveData and are never cleared, so after one
     * success a slot counts as uploaded even if a later upload fails.
     */
    private var oneUploaded = false
    private var twoUploaded = false
    /**
     * Failed flags are set by uploadErrorLiveData or by status 5 for stored images; a success
     * clears them, and submit() refuses to send while either is true.
     */
    private var twoFailed = false
    private var oneFailed = false
    /**
     * Server image URLs kept from the last load; updateStatus(5) reads them to mark slots that
     * must be uploaded again.
     */
    private var scoreImage: String? = null
    private var commentImage: String? = null
    /**
     * Key 0 holds the server path for slot one and key 1 for slot two, filled only by successful
     * uploads.
     */
    private val imagePaths = hashMapOf<Int, String>()
    /**
     * Stays -1 until the first load arrives; submit() and the abandon button branch on it.
     */
    private var status: Int = -1

    /**
     * initView must run first: it reads taskInfo from the intent, and the refresh callback that
     * autoRefresh triggers does nothing while taskInfo is null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initView()
        initRefresh()
        initClickListeners()
        autoRefresh()
    }

    override fun initStatusBar() {
        AppUtils.setStatusBar(this)
    }

    override fun initViewModel() {
        mViewModel = obtainViewModel(TaskCommentsViewModel::class.java)
        mShareViewModel = obtainAppViewModel(ShareViewModel::class.java)
    }

    override fun initObserver() {
        mViewModel.commentLiveData.observe(this, {
            // hideSubmitting re-enables both buttons, so it has to run before updateStatus at the
            // end, which may disable them again (status 3).
            hideSubmitting()
            binding.mRefreshLayout.finishRefreshOrLoadMore(0, false)
            binding.mCommentsContent.text = it.commentTask?.comment
            binding.mCurrentReward.text = it.commentTask?.reward.toString()
            status = it.status
            it.commentTask?.let { task -> binding.mRatingBar.rating = task.score }
            // Copies the server's taskInfoId into the local task; reward, reply and image
            // submission all read the id from there.
            it.commentTask?.let { task -> taskInfo?.taskInfoId = task.taskInfoId }
            // The server sends seconds, and the countdown needs an absolute end time in ms: 90
            // seconds gives 90000 ms, so it ends at now + 90000.
            val millis = it.seconds * 1000L
            binding.countDownView.start(
                this,
                System.currentTimeMillis() + millis,
                CountDownListeners.DEFAULT
            )
            mShareViewModel.updateSubTaskList.postValue(Unit)
            // Only statuses 3, 4 and 5 restore stored images. The URLs are saved before
            // updateStatus so that the status-5 branch can see them.
            if (it.status == 3 || it.status == 4 || it.status == 5) {
                scoreImage = it.commentTask?.scoreImg
                commentImage = it.commentTask?.commentImg
                setImages(it.commentTask?.scoreImg, it.commentTask?.commentImg)
            }
            updateStatus(it.status, it.commentTask?.remarks.orEmpty())
        })
        // it.type 1 or 2 names the slot. Only the first returned path is kept, stored under key 0
        // or 1 to match that slot.
        mViewModel.uploadImageLiveData.observe(this, {
            when (it.type) {
                1 -> {
                    binding.mCommentsOneFl.removeLoadingView()
                    binding.mCommentsOneError.setGone()
                    this.oneUploaded = true
                    it.paths?.get(0)?.let { imagePath -> imagePaths[0] = imagePath }
                    this.oneFailed = false
                }
                2 -> {
                    binding.mCommentsTwoFl.removeLoadingView()
                    this.twoUploaded = true
                    binding.mCommentsTwoError.setGone()
                    it.paths?.get(0)?.let { imagePath -> imagePaths[1] = imagePath }
                    this.twoFailed = false
                }
                else -> {}
            }
        })
        // The emitted value is the slot type (1 or 2); the loading overlay goes away and the error
        // mark shows, which makes the next click on that slot pick a single replacement.
        mViewModel.uploadErrorLiveData.observe(this, {
            when (it) {
                1 -> {
                    binding.mCommentsOneFl.removeLoadingView()
                    binding.mCommentsOneError.setVisible()
                    this.oneFailed = true
                }
                2 -> {
                    binding.mCommentsTwoFl.removeLoadingView()
                    binding.mCommentsTwoError.setVisible()
                    this.twoFailed = true
                }
                else -> {}
            }
        })
        // Status 3 means the submission was accepted: the page switches to its completed state and
        // other screens reload. Status 10 only shows a failure toast and leaves the state as it
        // was.
        mViewModel.rewardLiveData.observe(this, {
            hideSubmitting()
            binding.mRefreshLayout.finishRefresh()
            when (it.status) {
                3 -> {
                    ToastUtils.show(getString(R.string.comment_submit_s))
                    updateStatus(it.status)
                    mShareViewModel.updateSubTaskList.postValue(Unit)
                }
                10 -> {
                    ToastUtils.show(getString(R.string.comment_submit_f))
                }
               else -> {}
            }
        })
        // Only status 11 has an effect: after the toast and the list refresh are posted, the
        // screen closes 1000 ms later.
        mViewModel.replyLiveData.observe(this, {
            hideSubmitting()
            if (it.status == 11) {
                ToastUtils.show(getString(R.string.comment_give_up))
                mShareViewModel.updateSubTaskList.postValue(Unit)
                binding.root.postDelayed({
                    finish()
                }, 1000)
            }
        })
        // The reward result stores the new gold value in UserManager first, then tells other
        // screens to reload both the subtask list and the gold display.
        mViewModel.submitRewardLiveData.observe(this, {
            hideSubmitting()
            UserManager.instance.updateGold(it.gold)
            mShareViewModel.updateSubTaskList.postValue(Unit)
            mShareViewModel.updateGold.postValue(Unit)
            updateStatus(it.status)
            ToastHelper.show(getString(R.string.comment_raward_successfully))
            binding.root.postDelayed({
                finish()
            }, 1000)
        })
        // Errors show no message here; they only stop the refresh spinner and re-enable the submit
        // and abandon buttons.
        mViewModel.errorLiveData.observe(this) {
            binding.mRefreshLayout.finishRefreshOrLoadMore(0, false)
            hideSubmitting()
        }
    }

    private fun setupTaskInfo() {
        // Null when the task has no package; later checks compare with true, so null counts as not
        // installed.
        val isInstall = taskInfo?.appPackage?.let {
            JumpHelper.isAppInstalled(this, it)
        }
        // Pull-to-refresh is turned on and load-more is turned off for this layout.
        binding.mRefreshLayout.setEnableRefresh(true)
        binding.mRefreshLayout.setEnableLoadMore(false)
        binding.mHeader.mHeaderTitleTv.text = taskInfo?.title
        taskInfo?.img?.let { binding.mTaskRankOne.mTaskIcon.loadImage(it) }
        // Above Android Q the install check is not used: the title is always numbered, the action
        // reads get_token, and the separate open button is shown. On older versions, the text
        // depends on whether the package is installed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            binding.mTaskRankOne.mAppTitle.text = "1. ${taskInfo?.title}"
            binding.mTaskRankOne.mAppAction.text = getString(R.string.get_token)
            binding.mTaskRankOne.mAppOpen.visibility = View.VISIBLE
        } else {
            binding.mTaskRankOne.mAppOpen.visibility = View.GONE
            binding.mTaskRankOne.mAppTitle.text =
                if (isInstall == true) taskInfo?.title.toString() else "1. ${taskInfo?.title}"
            binding.mTaskRankOne.mAppAction.text =
                if (isInstall == true) getString(R.string.open) else getString(R.string.get_token)
        }
    }

    /**
     * If the app is not installed, the user gets a toast, the page scrolls to the top and the
     * action button shakes to point at the install step.
     */
    private fun checkAndLaunch() {
        val isInstall = taskInfo?.appPackage?.let {
            JumpHelper.isAppInstalled(this, it)
        }
        if (isInstall == true) {
            launchApp()
        } else {
            ToastHelper.show(getString(R.string.task_no_install_app))
            binding.scrollView.smoothScrollTo(0, 0)
            val anim = AnimationUtils.loadAnimation(this, R.anim.shake)
            binding.mTaskRankOne.mAppAction.startAnimation(anim)
        }
    }

    /**
     * Needs both the package and the token. If the jump call returns false, the user is told the
     * version is too low and the download URL is opened.
     */
    private fun launchApp() {
        taskInfo?.appPackage?.let {
            taskInfo?.token?.let { token ->
                if (JumpHelper.jumpWithPackNameToSdk(this, it, token)) return
                ToastUtils.show(getString(R.string.task_version_low))
                taskInfo?.downloadUrl?.let {
                    AppUtils.openUrl(this, it)
                }
            }
        }
    }

    private fun initView() {
        taskInfo =
            intent.getParcelableExtra("TASK_COMMISSION_DETAIL_INFO")
        setupTaskInfo()
    }

    // Click listener that ignores repeated clicks within [time] ms; checkable views always pass
    private inline fun <T : View> T.setOnCheckableClick(crossinline block: (T) -> Unit, time: Long = 1000) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Only accepted clicks update the stored time. With the default of 1000 ms, a second
            // click 400 ms after an accepted one is ignored.
            if (currentTimeMillis - getLastClickTime() > time || this is Checkable) {
                setLastClickTime(currentTimeMillis)
                block(this)
            }
        }
    }

    private fun initClickListeners() {
        binding.mTaskRankOne.mAppAction.setOnCheckableClick({
            // Above Android Q the action button only opens the download URL, and only when a token
            // exists. Below it, an installed app is launched and otherwise the download URL is
            // opened.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (taskInfo != null) {
                    if (taskInfo?.token != null) {
                        taskInfo?.downloadUrl?.let { AppUtils.openUrl(this, it) }
                    }
                }
            } else {
                if (taskInfo?.appPackage?.let { JumpHelper.isAppInstalled(this, it) } == true) {
                    checkAndLaunch()
                } else {
                    taskInfo?.downloadUrl?.let { AppUtils.openUrl(this, it) }
                }
            }
        })
        binding.mTaskRankOne.mAppOpen.setOnCheckableClick({
            if (taskInfo?.appPackage != null) {
                if (taskInfo?.token != null) {
                    // The non-null assertions are covered by the two null checks above. A true
                    // result means the jump worked and nothing else happens.
                    if (JumpHelper.jumpWithPackNameToSdk(
                            this,
                            taskInfo!!.appPackage!!,
                            taskInfo!!.token!!
                        )
                    ) return@setOnCheckableClick
                    ToastHelper.show(getString(R.string.task_no_install_app_open))
                    binding.scrollView.smoothScrollTo(0, 0)
                    val anim = AnimationUtils.loadAnimation(this, R.anim.shake)
                    binding.mTaskRankOne.mAppAction.startAnimation(anim)
                }
            }
        })
        binding.mHeader.backButton.setOnClickListener {
            finish()
        }
        binding.mHeader.exchangeButton.setOnClickListener {
            // MainActivity is brought forward with CLEAR_TOP, and then the shared event asks it to
            // switch to the exchange page.
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            mShareViewModel.switchToExchangePage.postValue(Unit)
        }
        // Tapping the content area copies the comment text the server sent.
        binding.contentLayout.setOnCheckableClick({ AppUtils.copyText(this, binding.mCommentsContent.text.toString()) })
        binding.mCommentSend.setOnCheckableClick({
            submit()
        })
        binding.mCommentAbandon.setOnCheckableClick({
            // Giving up is possible only in status 5, the only status where updateStatus shows
            // this button.
            if (status == 5) {
                taskInfo?.taskInfoId?.let { mViewModel.submitReply(it) }
                showSubmitting()
            }
        })
        binding.dateText.setOnCheckableClick({
            startActivity(
                Intent(
                    this@TaskCommentsActivity,
                    ExampleActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        })
        // A failed slot always reopens the picker for one replacement. With nothing selected yet,
        // the picker allows two images and fills both slots starting at slot one.
        binding.mCommentsOne.setOnCheckableClick({
            if (oneFailed) {
                pickImage(1, 0)
            } else {
                if (!oneSelected && !twoSelected) {
                    pickImage(2, 0)
                } else pickImage(1, 0)
            }
        })
        binding.mCommentsTwo.setOnCheckableClick({
            if (twoFailed) {
                pickImage(1, 1)
            } else {
                // Even from slot two, a first pick uses pos 0, so picking one image fills slot one
                // rather than slot two.
                if (!oneSelected && !twoSelected) {
                    pickImage(2, 0)
                } else pickImage(1, 1)
            }
        })
    }

    private fun initRefresh() {
        // Each pull-to-refresh reloads the task by taskId; the observers finish the refresh when a
        // result or error arrives.
        binding.mRefreshLayout.initRefreshLayout(onRefresh = {
            taskInfo?.let { mViewModel.submitComment(it.taskId) }
        })
    }

    /**
     * The preview and the loading overlay are shown before the upload starts. The overlay is
     * removed by uploadImageLiveData on success or by uploadErrorLiveData on failure.
     */
    private fun setUploadedImage(type: Int, path: String) {
        when (type) {
            1 -> {
                binding.mCommentsOneFl.showLoading()
                binding.mCommentsOne.loadImage(path)
                this.oneSelected = true
            }
            2 -> {
                binding.mCommentsTwoFl.showLoading()
                binding.mCommentsTwo.loadImage(path)
                this.twoSelected = true
            }
            else -> {}
        }
        // The upload starts right after the preview. Its result comes back through
        // uploadImageLiveData or uploadErrorLiveData with the same type.
        mViewModel.uploadImage(path, type)
    }

    private fun updateStatus(status: Int, remark: String = "") {
        // Status 8 enables submit and the images, 5 adds the abandon button and the remark, 4
        // shows the waiting label, and 3 locks the page. Any other value leaves the UI unchanged.
        when (status) {
            8 -> {
                binding.mCommentSend.background = ContextCompat.getDrawable(this, R.drawable.shape_main_1e700_5)
                binding.mCommentSend.isEnabled = true
                binding.mCommentSend.text = getText(R.string.commons_submit)
                binding.mCommentStatus.text = getText(R.string.receive_reward)
                setImageEnabled(true)
                setAbandonVisible(false)
            }
            5 -> {
                setAbandonVisible(true)
                setCountText(true, remark)
                setImageEnabled(true)
                binding.mCommentSend.background = ContextCompat.getDrawable(this, R.drawable.shape_main_1e700_5)
                binding.mCommentSend.text = getText(R.string.reply_permission)
                binding.mCommentStatus.text = getText(R.string.resubmit)
                binding.mCommentSend.isEnabled = true
                // In status 5 every slot that already has a stored image is marked failed, so
                // submit() blocks until each one is uploaded again.
                scoreImage?.let {
                    binding.mCommentsOneError.visibility = View.VISIBLE
                    this.oneFailed = true
                }
                commentImage?.let {
                    binding.mCommentsTwoError.visibility = View.VISIBLE
                    this.twoFailed = true
                }
            }
            4 -> {
                binding.mCommentSend.background = ContextCompat.getDrawable(this, R.drawable.shape_main_1e700_5_disable)
                binding.mCommentStatus.text = getText(R.string.reward_ing)
                binding.mCommentSend.text = getText(R.string.please_wait_for_reward)
                // The background looks disabled but the button stays enabled, because in status 4
                // submit() claims the reward.
                binding.mCommentSend.isEnabled = true
                setImageEnabled(false)
                setAbandonVisible(false)
            }
            3 -> {
                setAbandonVisible(false)
                setCountText(false, remark)
                binding.mCommentSend.background = ContextCompat.getDrawable(this, R.drawable.main_1e_frame_btn_close)
                // This disables submit only until hideSubmitting runs again.
                binding.mCommentSend.isEnabled = false
                binding.mCommentStatus.text = getText(R.string.completed)
                binding.mCommentSend.text = getText(R.string.comments_authentication)
                setImageEnabled(false)
            }
            else -> {}
        }
    }

    private fun setAbandonVisible(visible: Boolean) {
        if (visible) {
            binding.mCommentAbandon.visibility = View.VISIBLE
            binding.mCommentAbandon.isEnabled = true
        } else {
            binding.mCommentAbandon.visibility = View.GONE
            binding.mCommentAbandon.isEnabled = false
        }
    }

    private fun submit() {
        // Status 4 skips all image checks and claims the reward by taskInfoId.
        if (status == 4) {
            taskInfo?.taskInfoId?.let { mViewModel.submitReward(it) }
            showSubmitting()
        } else {
            // At least one slot must have uploaded. Example: slot one uploaded and slot two failed
            // gives twoFailed true, so the else branch shows comment_pic_f.
            if (!oneUploaded && !twoUploaded) {
                ToastHelper.show(getString(R.string.e_task_please_upload_comment))
                shakeOne()
                return
            }
            if (!twoFailed && !oneFailed) {
                // Other statuses (3 or the initial -1, for example) pass the checks but send
                // nothing and show no message.
                if (status == 5 || status == 8) {
                    val imageList = arrayListOf<String>()
                    // Each key is there once its slot has uploaded; slot two may finish first.
                    if (!imagePaths[0].isNullOrEmpty()) {
                        imageList.add(imagePaths.getValue(0))
                    }
                    if (!imagePaths[1].isNullOrEmpty()) imageList.add(imagePaths.getValue(1))
                    // Slot order is kept, with slot one first, giving a single comma-separated
                    // string such as "a.jpg,b.jpg", or just one path when only one slot uploaded.
                    val path = imageList.joinToString(",")
                    taskInfo?.taskInfoId?.let {
                        mViewModel.uploadImages(path,
                            it
                        )
                    }
                    showSubmitting()
                    ToastUtils.show(getString(R.string.comment_submit_review))
                }
            } else {
                ToastHelper.show(getString(R.string.comment_pic_f))
                shakeOne()
            }
        }
    }

    private fun setImageEnabled(enabled: Boolean) {
        binding.mCommentsOne.isEnabled = enabled
        binding.mCommentsTwo.isEnabled = enabled
    }

    private fun shakeOne() {
        val anim = AnimationUtils.loadAnimation(this@TaskCommentsActivity, R.anim.shake)
        binding.mCommentsOneFl.startAnimation(anim)
    }

    private fun getImagePath(media: LocalMedia): String {
        // Android Q uses the selector's androidQToPath; older versions use the compressed file
        // path.
        val imagePath: String = if (VersionUtils.isAndroidQ()) {
            media.androidQToPath
        } else {
            media.compressPath
        }
        return imagePath
    }

    /**
     * Only shows server images; the selected and uploaded flags are left as they are, so these
     * images alone do not allow a submit.
     */
    private fun setImages(oneImage: String?, twoImage: String?) {
        oneImage?.let {
            binding.mCommentsOne.loadImage(it)
        }
        twoImage?.let {
            binding.mCommentsTwo.loadImage(it)
        }
    }

    // pos 0 fills the slots starting with the first image, pos 1 replaces the second image
    private fun pickImage(maxSelectorNum: Int, pos: Int) {
        PictureSelectorHelper.openGallery(this, maxSelectorNum) {
            // An empty result does nothing. With pos 0, one item goes to slot one and two items
            // fill both slots. With pos 1, only the first item is used, for slot two.
            if (it.isNotEmpty()) {
                when(pos) {
                    0 -> {
                        if (it.size == 1) {
                            setUploadedImage(1, getImagePath(it[0]))
                        } else if (it.size == 2) {
                            setUploadedImage(1, getImagePath(it[0]))
                            setUploadedImage(2, getImagePath(it[1]))
                        }
                    }
                    1 -> {
                        setUploadedImage(2, getImagePath(it[0]))
                    }
                }
            }
        }
    }

    /**
     * Shows the server remark in status 5 and hides it in status 3.
     */
    private fun setCountText(visible: Boolean, text: String) {
        binding.countText.apply {
            if (visible) {
                visibility = View.VISIBLE
                this.text = text
            } else visibility = View.GONE
        }
    }

    /**
     * Disables both buttons while a request is running, so a repeated click cannot send the
     * request twice.
     */
    private fun showSubmitting() {
        binding.mSubmitLy.showLoading()
        binding.mCommentAbandon.isEnabled = false
        binding.mCommentSend.isEnabled = false
    }

    /**
     * Re-enables both buttons whatever the status, so observers that call updateStatus do it
     * afterwards.
     */
    private fun hideSubmitting() {
        binding.mSubmitLy.removeLoadingView()
        binding.mCommentAbandon.isEnabled = true
        binding.mCommentSend.isEnabled = true
    }

    private fun autoRefresh() {
        // Starts the layout's refresh, which runs the onRefresh callback set in initRefresh and
        // loads the task the first time.
        binding.mRefreshLayout.autoRefresh()
    }

    companion object {
        /**
         * Puts the parcelable task under the key that initView reads back.
         */
        fun start(context: Context, bean: TaskInfoItem) {
            val intent = Intent(context, TaskCommentsActivity::class.java)
                .apply {
                    putExtra("TASK_COMMISSION_DETAIL_INFO", bean)
                }
            context.startActivity(intent)
        }
    }
}
