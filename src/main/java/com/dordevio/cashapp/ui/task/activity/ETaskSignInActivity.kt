/*
 * Runs a screen where the user picks an app from a popup list and attaches up to three level
 * screenshots, then submits them for that app's task. Picking an image starts its upload at once
 * through ETaskViewModel, with type 2, 3 or 4 for slots one to three. The observers in
 * initObserver turn upload results and errors into per-slot flags and into levelImages, which
 * commitETask later joins into one string. The app list is fetched on the first chooser tap, and
 * its arrival opens the popup and clears firstLoad. A successful submit posts a message that is
 * toasted before the screen closes.
 */
package com.dordevio.cashapp.ui.task.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.extratask.AppInfo
import com.dordevio.cashapp.base.helper.PictureSelectorHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.ActivityETaskSignInBinding
import com.dordevio.cashapp.databinding.mChooseAppTv
import com.dordevio.cashapp.databinding.mChooseLevelOne
import com.dordevio.cashapp.databinding.mChooseLevelOneError
import com.dordevio.cashapp.databinding.mChooseLevelOneFl
import com.dordevio.cashapp.databinding.mChooseLevelThree
import com.dordevio.cashapp.databinding.mChooseLevelThreeError
import com.dordevio.cashapp.databinding.mChooseLevelThreeFl
import com.dordevio.cashapp.databinding.mChooseLevelTwo
import com.dordevio.cashapp.databinding.mChooseLevelTwoError
import com.dordevio.cashapp.databinding.mChooseLevelTwoLoading
import com.dordevio.cashapp.databinding.mHeader
import com.dordevio.cashapp.databinding.mHeaderBack
import com.dordevio.cashapp.databinding.mHeaderRight
import com.dordevio.cashapp.databinding.mHeaderTitleTv
import com.dordevio.cashapp.databinding.mRefreshLayout
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.task.viewmodel.ETaskViewModel
import com.dordevio.cashapp.ui.web.WebViewActivity
import com.dordevio.cashapp.widget.popup.ETaskPopListWindow
import com.gl.baselibrary.base.activity.BaseActivity
import com.luck.picture.lib.entity.LocalMedia
import unnamed.Config
import unnamed.ViewBindingDelegate
import unnamed.clickThrottle
import unnamed.dp2px
import unnamed.isAndroidQ
import unnamed.loadImage
import unnamed.removeLoadingView
import unnamed.setGone
import unnamed.setVisible
import unnamed.setupDragOverScroll
import unnamed.showLoading
import unnamed.showToast
import unnamed.transparentStatusBar

class ETaskSignInActivity : BaseActivity() {

    /**
     * Assigned in initViewModel; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: ETaskViewModel
    private lateinit var mShareViewModel: ShareViewModel

    private val binding by ViewBindingDelegate(ActivityETaskSignInBinding::class.java, this)

    /**
     * Set once an item is picked in the popup; commitETask refuses to submit without it.
     */
    private var appChosen = false
    /**
     * Chosen flags mean an image was picked for the slot (set in showLevelImage); the click
     * handlers read them to decide how many images the next pick allows and which slot it starts
     * at.
     */
    private var levelOneChosen = false
    private var levelTwoChosen = false
    private var levelThreeChosen = false
    /**
     * Failed flags are set by the upload error observer and cleared by a later successful upload;
     * while one is set, a tap on that slot picks exactly one image for that slot alone.
     */
    private var levelOneFailed = false
    private var levelTwoFailed = false
    private var levelThreeFailed = false
    /**
     * Uploaded flags track a successful upload per slot; commitETask needs at least one of them.
     */
    private var levelOneUploaded = false
    private var levelTwoUploaded = false
    private var levelThreeUploaded = false

    private var appListWindow: ETaskPopListWindow? = null

    /**
     * Task id of the picked app; while null, commitETask sends nothing.
     */
    private var selectedTaskId: Int? = null

    /**
     * Stays true until a non-empty app list arrives; while true, a chooser tap requests the list
     * instead of opening the popup.
     */
    private var firstLoad = true

    /**
     * Server paths keyed 1 to 3 for slots one to three: added on upload success and removed on
     * upload error, so only successful uploads are submitted.
     */
    private val levelImages = HashMap<Int, String>()

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, hence setBounds to its
     * intrinsic size first. Views that are not TextViews are left unchanged.
     */
    private fun setDrawableEnd(view: View, @DrawableRes icon: Int) {
        val drawable = ResourcesCompat.getDrawable(resources, icon, null)
        drawable?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        if (view is TextView) {
            view.setCompoundDrawables(null, null, drawable, null)
        }
    }

    // level is the first slot to fill; further picked images go into the following slots
    private fun openGallery(maxSelectedCount: Int, level: Int) {
        // Picked images map in order onto upload types. Starting at level 0 they go to 2, 3 and 4;
        // starting at 1 they go to 3 and 4. For example, two images from level 1 fill slots two
        // and three. An empty result changes nothing.
        PictureSelectorHelper.openGallery(this@ETaskSignInActivity, maxSelectedCount) { result ->
            if (result.isNotEmpty()) {
                if (level == 0) {
                    when (result.size) {
                        1 -> {
                            showLevelImage(2, getUploadPath(result[0]))
                        }

                        2 -> {
                            showLevelImage(2, getUploadPath(result[0]))
                            showLevelImage(3, getUploadPath(result[1]))
                        }

                        3 -> {
                            showLevelImage(2, getUploadPath(result[0]))
                            showLevelImage(3, getUploadPath(result[1]))
                            showLevelImage(4, getUploadPath(result[2]))
                        }
                    }
                } else if (level == 1) {
                    when (result.size) {
                        1 -> {
                            showLevelImage(3, getUploadPath(result[0]))
                        }

                        2 -> {
                            showLevelImage(3, getUploadPath(result[0]))
                            showLevelImage(4, getUploadPath(result[1]))
                        }
                    }
                } else if (level == 2) {
                    // Only the first image is used; every call with level 2 in bindClickListeners
                    // allows a single pick.
                    showLevelImage(4, getUploadPath(result[0]))
                    levelThreeChosen = true
                }
            }
        }
    }

    /**
     * The returned path is both shown in the slot and sent to uploadImage.
     */
    private fun getUploadPath(media: LocalMedia): String {
        return if (isAndroidQ()) {
            media.androidQToPath
        } else {
            media.compressPath
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            mHeader.mHeaderBack.setOnClickListener {
                finish()
            }
            mHeader.mHeaderRight.setOnClickListener {
                // CLEAR_TOP drops any activities above an existing MainActivity in the stack. The
                // post on switchToExchangePage reaches whatever observes the shared view model.
                val intent = Intent(this@ETaskSignInActivity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
                mShareViewModel.switchToExchangePage.postValue(Unit)
            }
            // An empty list leaves firstLoad true, so the next tap requests it again. Later taps
            // pass null, so the popup keeps the data it already has.
            mChooseAppTv.clickThrottle {
                if (firstLoad) {
                    binding.root.showLoading()
                    mViewModel.submitFollowUp()
                } else {
                    showAppList(mChooseAppTv, null)
                }
            }
            // Opens the extra task level page under the configured domain.
            footerText.clickThrottle {
                WebViewActivity.start(
                    this@ETaskSignInActivity,
                    "${Config.domain}/cash/view/extra_task/level"
                )
            }
            actionButton.clickThrottle {
                commitETask()
            }
            // With nothing chosen yet, a tap on any slot opens a three-image pick starting at slot
            // one; otherwise slot one re-picks only itself.
            mChooseLevelOne.clickThrottle {
                if (levelOneFailed) {
                    openGallery(1, 0)
                } else {
                    if (!levelOneChosen && !levelTwoChosen && !levelThreeChosen) {
                        openGallery(3, 0)
                    } else {
                        openGallery(1, 0)
                    }
                }
            }
            // If only slot one has an image, two images may be picked, for slots two and three.
            // Example: slot one chosen, tap here, pick two, and types 3 and 4 are uploaded. In any
            // other chosen state, one image goes to slot two.
            mChooseLevelTwo.clickThrottle {
                if (levelTwoFailed) {
                    openGallery(1, 1)
                } else {
                    if (!levelOneChosen && !levelTwoChosen && !levelThreeChosen) {
                        openGallery(3, 0)
                    } else if (levelOneChosen && !levelTwoChosen && !levelThreeChosen) {
                        openGallery(2, 1)
                    } else {
                        openGallery(1, 1)
                    }
                }
            }
            // Same rules as slot two, extended. With only slot one chosen, the pick covers slots
            // two and three; in every other chosen state it is one image for slot three.
            mChooseLevelThree.clickThrottle {
                if (levelThreeFailed) {
                    openGallery(1, 2)
                } else {
                    if (!levelOneChosen && !levelTwoChosen && !levelThreeChosen) {
                        openGallery(3, 0)
                    } else if (levelOneChosen && !levelTwoChosen && !levelThreeChosen) {
                        openGallery(2, 1)
                    } else if (levelOneChosen && levelTwoChosen && !levelThreeChosen) {
                        openGallery(1, 2)
                    } else {
                        openGallery(1, 2)
                    }
                }
            }
        }
    }

    /**
     * Marks the slot chosen, covers it with a loading overlay and shows the local image, then
     * uploads with the same type. The result or error observer for that type removes the overlay.
     */
    private fun showLevelImage(level: Int, url: String) {
        when (level) {
            2 -> {
                levelOneChosen = true
                binding.mChooseLevelOneFl.showLoading()
                binding.mChooseLevelOne.loadImage(url)
            }
            3 -> {
                levelTwoChosen = true
                binding.mChooseLevelTwoLoading.showLoading()
                binding.mChooseLevelTwo.loadImage(url)
            }
            4 -> {
                levelThreeChosen = true
                binding.mChooseLevelThreeFl.showLoading()
                binding.mChooseLevelThree.loadImage(url)
            }
        }
        mViewModel.uploadImage(url, level)
    }

    private fun showAppList(anchorView: View, tasks: List<AppInfo>?) {
        // The window is created once and reused; its size and listeners are set again on every
        // call.
        if (appListWindow == null) {
            appListWindow = ETaskPopListWindow(this@ETaskSignInActivity)
        }
        appListWindow?.let {
            val anchorWidth =
                if (anchorView.width < dp2px(200f)) dp2px(
                    200f
                ) else anchorView.width
            // The popup is at least 200dp wide, or as wide as the anchor if wider; its height wraps
            // the content.
            it.setWindowSize(anchorWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Passing null skips setData, which is how reopening after the first load works.
            tasks?.let { tasks ->
                it.setData(
                    this@ETaskSignInActivity, tasks
                )
            }
            // The end icon switches to ic_pact_up while the popup is shown and back to
            // ic_pact_selector when it is dismissed.
            it.setOnDismissListener {
                setDrawableEnd(anchorView, R.drawable.ic_pact_selector)
            }
            it.setOnItemSelectedListener { info ->
                appChosen = true
                // A null taskId clears the previous selection, so nothing is sent under it.
                selectedTaskId = info.taskId
                if (anchorView is TextView) anchorView.text = info.appName
            }
            it.setOnShowListener {
                setDrawableEnd(anchorView, R.drawable.ic_pact_up)
            }
            it.showBelow(anchorView)
        }
    }

    /**
     * Submits only when an app is chosen and at least one upload succeeded. Otherwise one toast
     * names what is missing, and the app is checked first.
     */
    private fun commitETask() {
        if (appChosen && (levelOneUploaded || levelTwoUploaded || levelThreeUploaded)) {
            // Each non-blank path is followed by a comma, in the map's iteration order. For
            // example, paths a and b give "a,b,".
            var combinedImages = ""
            levelImages.forEach { (_, url) ->
                if (!url.isBlank()) {
                    combinedImages += "$url,"
                }
            }
            // With no task id, nothing is submitted and no message is shown.
            selectedTaskId?.let {
                mViewModel.submitImages(it, combinedImages)
            }
        } else if (!appChosen) {
            showToast(getString(R.string.e_task_please_upload_your_software))
        } else if (!levelOneUploaded && !levelTwoUploaded && !levelThreeUploaded) {
            showToast(getString(R.string.e_task_please_upload_app_level_screenshot))
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initView()
        bindClickListeners()
    }

    override fun setupStatusBar() {
        transparentStatusBar()
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(ETaskViewModel::class.java)
        mShareViewModel = getAppViewModel(ShareViewModel::class.java)
    }

    override fun initObserver() {
        // The overlay from the chooser tap is always removed, even when the list is empty.
        mViewModel.followUpLiveData.observe(this) {
            binding.root.removeLoadingView()
            val tasks = it.tasks
            if (!tasks.isNullOrEmpty()) {
                firstLoad = false
                showAppList(binding.mChooseAppTv, tasks)
            }
        }
        // Upload types 2, 3 and 4 belong to the level one, two and three screenshots
        mViewModel.uploadImageLiveData.observe(this) {
            // A success clears the slot's overlay and error icon, marks it uploaded and clears its
            // failed flag. The first returned path is stored under key type minus one. When paths
            // is null, the slot is still marked uploaded but nothing is stored.
            when (it.type) {
                2 -> {
                    binding.mChooseLevelOneFl.removeLoadingView()
                    binding.mChooseLevelOneError.setGone()
                    levelOneUploaded = true
                    it.paths?.get(0)?.let { url ->
                        levelImages[1] = url
                    }
                    levelOneFailed = false
                }
                3 -> {
                    binding.mChooseLevelTwoLoading.removeLoadingView()
                    levelTwoUploaded = true
                    binding.mChooseLevelTwoError.setGone()
                    it.paths?.get(0)?.let { url ->
                        levelImages[2] = url
                    }
                    levelTwoFailed = false
                }
                4 -> {
                    binding.mChooseLevelThreeFl.removeLoadingView()
                    binding.mChooseLevelThreeError.setGone()
                    levelThreeUploaded = true
                    it.paths?.get(0)?.let { url ->
                        levelImages[3] = url
                    }
                    levelThreeFailed = false
                }
            }
        }
        // A failed upload arrives as its type: the overlay goes, the error icon shows, the slot's
        // earlier upload is dropped, and the slot is flagged so that the next tap re-picks it alone.
        mViewModel.uploadErrorLiveData.observe(this) {
            when (it) {
                2 -> {
                    binding.mChooseLevelOneFl.removeLoadingView()
                    binding.mChooseLevelOneError.setVisible()
                    levelOneFailed = true
                    levelOneUploaded = false
                    // The key removed is type minus one, matching the success branch.
                    levelImages.remove(1)
                }
                3 -> {
                    binding.mChooseLevelTwoLoading.removeLoadingView()
                    binding.mChooseLevelTwoError.setVisible()
                    levelTwoFailed = true
                    levelTwoUploaded = false
                    levelImages.remove(2)
                }
                4 -> {
                    binding.mChooseLevelThreeFl.removeLoadingView()
                    binding.mChooseLevelThreeError.setVisible()
                    levelThreeFailed = true
                    levelThreeUploaded = false
                    levelImages.remove(3)
                }
            }
        }
        // The received text is the submit result message; it is toasted and the screen closes.
        mViewModel.imagesLiveData.observe(this) {
            showToast(it)
            finish()
        }
    }

    /**
     * Called from initialize before the click listeners are bound. Sets the header title, enables
     * drag over-scroll on the refresh layout and styles the submit button.
     */
    fun initView() {
        binding.apply {
            mHeader.mHeaderTitleTv.text = getString(R.string.e_task_sign_in_page_title)
            mRefreshLayout.setupDragOverScroll()
            actionButton.applyStyle(
                R.drawable.shape_btn_rounded,
                R.color.colorWhiteBg,
                getString(R.string.e_task_submit)
            )
        }
    }
}
