/*
 * Runs a first-day task form: the user picks a source app, an ad screenshot, an app from a list, a
 * store screenshot and up to three level screenshots. Each picked image is shown at once and
 * handed to mViewModel.uploadImage with a slot number from 0 to 5. The upload observers switch on
 * that same number to set per-slot flags and store the returned server paths in mETaskData or
 * imagePaths. The two dropdown lists are fetched on the first click and shown by their observers.
 * submitForm sends mETaskData only when the required flags are all set, and an imagesLiveData
 * emission shows a toast and closes the screen.
 */
package com.dordevio.cashapp.ui.task.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.extratask.AppInfo
import com.dordevio.cashapp.base.bean.extratask.ETaskFirstSubmit
import com.dordevio.cashapp.base.helper.PictureSelectorHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.ActivityETaskFirstDayBinding
import com.dordevio.cashapp.databinding.mAdGuideTv
import com.dordevio.cashapp.databinding.mChooseAdError
import com.dordevio.cashapp.databinding.mChooseAdIv
import com.dordevio.cashapp.databinding.mChooseAdLoading
import com.dordevio.cashapp.databinding.mChooseAdTv
import com.dordevio.cashapp.databinding.mChooseAppTv
import com.dordevio.cashapp.databinding.mChooseGpError
import com.dordevio.cashapp.databinding.mChooseGpIv
import com.dordevio.cashapp.databinding.mChooseGpLoading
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
import com.dordevio.cashapp.databinding.mHeaderExchange
import com.dordevio.cashapp.databinding.mHeaderTitleTv
import com.dordevio.cashapp.databinding.mLevelGuideTv
import com.dordevio.cashapp.databinding.mRefreshLayout
import com.dordevio.cashapp.databinding.mStoreGuideTv
import com.dordevio.cashapp.databinding.mSubmitBtn
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.task.viewmodel.ETaskViewModel
import com.dordevio.cashapp.ui.web.WebViewActivity
import com.dordevio.cashapp.widget.popup.ETaskPopListWindow
import com.gl.baselibrary.base.activity.BaseActivity
import com.luck.picture.lib.entity.LocalMedia
import unnamed.HostConfig
import unnamed.UserCache
import unnamed.dp2px
import unnamed.getLastClickTime
import unnamed.isAndroidQ
import unnamed.loadImage
import unnamed.removeLoadingView
import unnamed.setGone
import unnamed.setLastClickTime
import unnamed.setStatusBarStyle
import unnamed.setVisible
import unnamed.setupDragOverScroll
import unnamed.showLoading
import unnamed.toast
import unnamed.viewBinding

class ETaskFirstDayActivity : BaseActivity() {
    private val binding by viewBinding<ActivityETaskFirstDayBinding>()

    lateinit var mViewModel: ETaskViewModel
    lateinit var mShareViewModel: ShareViewModel
    /**
     * Form payload: created in initData with the current uid, filled by the popup selections and
     * the upload-success observer, and sent as a whole by submitForm.
     */
    lateinit var mETaskData: ETaskFirstSubmit

    /**
     * Each popup is created on its first show and reused; every show registers its listeners
     * again, replacing the ones from the earlier show.
     */
    private var adPopup: ETaskPopListWindow? = null
    private var sourcePopup: ETaskPopListWindow? = null

    /**
     * "Selected" means an image is picked and shown in that level slot (set in applyPickedImage
     * before any upload result). Together these flags decide how many images the next level click
     * asks the gallery for.
     */
    private var levelOneSelected = false
    private var levelTwoSelected = false
    private var levelThreeSelected = false

    /**
     * Set by the upload-error observer and cleared by the success observer; while set, clicking
     * that slot re-picks exactly one image for that slot only.
     */
    private var levelOneFailed = false
    private var levelTwoFailed = false
    private var levelThreeFailed = false

    /**
     * Set only when the server confirms a level upload; submitForm needs at least one of the
     * three.
     */
    private var levelOneUploaded = false
    private var levelTwoUploaded = false
    private var levelThreeUploaded = false

    /**
     * These four gate submitForm, which checks them in this order to choose its toast.
     */
    private var sourceSelected = false
    private var adImageUploaded = false
    private var appSelected = false
    private var storeImageUploaded = false

    /**
     * Stay true until the first non-empty list arrives, so every click before then triggers a
     * fetch instead of opening a popup.
     */
    private var sourceListPending = true
    private var appListPending = true
    /**
     * Server paths of the level images: keys 1, 2 and 3 stand for upload slots 2, 3 and 4. A
     * failed upload removes its key, so only confirmed uploads reach lvImages.
     */
    private val imagePaths = hashMapOf<Int, String>()

    // 点击后改变符号为箭头
    private fun View.setEndDrawable(@DrawableRes resId: Int) {
        // setCompoundDrawables uses the drawable's own bounds, so they are set to the intrinsic
        // size first. A missing resource gives null, which clears the end drawable; views that are
        // not TextViews are left alone.
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        if (this is TextView) {
            setCompoundDrawables(null, null, drawable, null)
        }
    }

    // 选择等级照片（可选数量），ps：会上传照片
    private fun pickLevelImages(maxSize: Int, index: Int) {
        // index is the first level slot to fill (0 = level one), and results fill consecutive
        // slots from there, each as upload slot index + 2. Example: index 0 with two images fills
        // slots 2 and 3 and leaves level three untouched. A result count with no branch here does
        // nothing.
        PictureSelectorHelper.openGallery(this, maxSize, callback = { result ->
            if (result.isNullOrEmpty()) return@openGallery
            when (index) {
                0 -> {
                    when (result.size) {
                        1 -> applyPickedImage(2, pickedPath(result[0]))
                        2 -> {
                            applyPickedImage(2, pickedPath(result[0]))
                            applyPickedImage(3, pickedPath(result[1]))
                        }
                        3 -> {
                            applyPickedImage(2, pickedPath(result[0]))
                            applyPickedImage(3, pickedPath(result[1]))
                            applyPickedImage(4, pickedPath(result[2]))
                        }

                    }
                }
                1 -> {
                    when (result.size) {
                        1 -> applyPickedImage(3, pickedPath(result[0]))
                        2 -> {
                            applyPickedImage(3, pickedPath(result[0]))
                            applyPickedImage(4, pickedPath(result[1]))
                        }
                    }
                }
                2 -> {
                    // Only the first result is used, because level three is the last slot.
                    applyPickedImage(4, pickedPath(result[0]))
                    levelThreeSelected = true
                }
            }
        }
        )
    }

    // 选择广告图或商店截图，ps：会上传照片
    private fun pickAdImage(index: Int) {
        // index is passed straight on as the upload slot: 0 for the ad screenshot, 1 for the store
        // screenshot.
        PictureSelectorHelper.openGallery(this, 1, 1, callback = { result ->
            if (result.isNullOrEmpty()) return@openGallery
            applyPickedImage(index, pickedPath(result[0]))
        })
    }

    /**
     * The path chosen here is used both to display the image and to upload it.
     */
    private fun pickedPath(result: LocalMedia): String =
        if (isAndroidQ()) result.androidQToPath else result.compressPath


    override fun initData(bundle: Bundle?) {
        initView()
        setupClickListeners()

        // Assigned after the listeners are attached; they only read it when clicked, and the
        // observers write into it.
        mETaskData = ETaskFirstSubmit().apply { uid = UserCache.getUid() }
    }

    override fun initStatusBar() {
        setStatusBarStyle(this)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(ETaskViewModel::class.java)
        mShareViewModel = getAppViewModel(ShareViewModel::class.java)
    }

    fun initView() {
        binding.mHeader.mHeaderTitleTv.text = getString(R.string.new_member_task)
        binding.mRefreshLayout.setupDragOverScroll()
        binding.mSubmitBtn.applyStyle(R.drawable.bg_black_shape, R.color.white, getString(R.string.submit))
    }

    private fun setupClickListeners() {
        binding.mHeader.mHeaderBack.setOnClickListener { finish() }
        // Brings MainActivity back with clear-top and then posts the page switch through
        // mShareViewModel, not through the Intent.
        binding.mHeader.mHeaderExchange.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            mShareViewModel.switchToExchangePage.postValue(Unit)
        }
        // 以下点击均做 1 秒防重复点击
        binding.mSubmitBtn.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // The click is accepted only if more than 1000 ms have passed since the last time
            // recorded on this view. Example: with the last click at 10,000 ms, a click at 10,800
            // is ignored and one at 11,001 runs. A Checkable view skips the check.
            if (currentTime - it.getLastClickTime() > 1000L || it is Checkable) {
                it.setLastClickTime(currentTime)
                submitForm()
            }
        }
        binding.mChooseAppTv.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 1000L || it is Checkable) {
                it.setLastClickTime(currentTime)
                // The first click only starts the fetch, and the sourceLiveData observer opens the
                // popup. Later clicks pass null data, so the popup keeps the list it already has.
                if (sourceListPending) {
                    binding.root.showLoading()
                    mViewModel.submitSource()
                    return@setOnClickListener
                }
                showSourcePopup(binding.mChooseAppTv, null)
            }
        }
        binding.mChooseAdTv.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 1000L || it is Checkable) {
                it.setLastClickTime(currentTime)
                // Same lazy pattern as the source list, with appListLiveData opening the popup.
                if (appListPending) {
                    binding.root.showLoading()
                    mViewModel.submitAppList()
                    return@setOnClickListener
                }
                showAdPopup(binding.mChooseAdTv, null)
            }
        }
        binding.mChooseAdIv.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 1000L || it is Checkable) {
                it.setLastClickTime(currentTime)
                pickAdImage(0)
            }
        }
        binding.mChooseGpIv.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 1000L || it is Checkable) {
                it.setLastClickTime(currentTime)
                pickAdImage(1)
            }
        }
        binding.mAdGuideTv.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 1000L || it is Checkable) {
                it.setLastClickTime(currentTime)
                // The three guide links open pages under HostConfig's base URL in WebViewActivity.
                WebViewActivity.start(this, HostConfig.getBaseUrl() + "/cash/view/extra_task/ad")
            }
        }
        binding.mStoreGuideTv.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 1000L || it is Checkable) {
                it.setLastClickTime(currentTime)
                WebViewActivity.start(this, HostConfig.getBaseUrl() + "/cash/view/extra_task/store")
            }
        }
        binding.mLevelGuideTv.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 1000L || it is Checkable) {
                it.setLastClickTime(currentTime)
                WebViewActivity.start(this, HostConfig.getBaseUrl() + "/cash/view/extra_task/level")
            }
        }

        binding.mChooseLevelOne.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 1000L || it is Checkable) {
                it.setLastClickTime(currentTime)
                // Cases: after a failed upload, re-pick one image for level one; with no level
                // picked yet, allow up to three starting at level one; otherwise replace level one
                // with one image.
                if (levelOneFailed) {
                    pickLevelImages(1, 0)
                    return@setOnClickListener
                }
                if (!levelOneSelected && !levelTwoSelected && !levelThreeSelected) {
                    pickLevelImages(3, 0)
                    return@setOnClickListener
                }
                pickLevelImages(1, 0)
            }
        }
        binding.mChooseLevelTwo.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 1000L || it is Checkable) {
                it.setLastClickTime(currentTime)
                if (levelTwoFailed) {
                    pickLevelImages(1, 1)
                    return@setOnClickListener
                }
                // Even from the level-two slot, an empty form starts filling at level one, so the
                // slots stay in order from the top.
                if (!levelOneSelected && !levelTwoSelected && !levelThreeSelected) {
                    pickLevelImages(3, 0)
                    return@setOnClickListener
                }
                // With only level one picked, up to two images go into levels two and three.
                if (levelOneSelected && !levelTwoSelected && !levelThreeSelected) {
                    pickLevelImages(2, 1)
                    return@setOnClickListener
                }
                pickLevelImages(1, 1)
            }
        }
        binding.mChooseLevelThree.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 1000L || it is Checkable) {
                it.setLastClickTime(currentTime)
                if (levelThreeFailed) {
                    pickLevelImages(1, 2)
                    return@setOnClickListener
                }
                // The first two cases match the level-two handler. Every other case, including a
                // failed upload, picks one image for level three only.
                if (!levelOneSelected && !levelTwoSelected && !levelThreeSelected) {
                    pickLevelImages(3, 0)
                    return@setOnClickListener
                }
                if (levelOneSelected && !levelTwoSelected && !levelThreeSelected) {
                    pickLevelImages(2, 1)
                    return@setOnClickListener
                }
                if (levelOneSelected && levelTwoSelected && !levelThreeSelected) {
                    pickLevelImages(1, 2)
                    return@setOnClickListener
                }
                pickLevelImages(1, 2)
            }
        }
    }

    /**
     * Slots: 0 ad, 1 store, 2 to 4 levels one to three. The slot shows its loading state and the
     * local image, level slots are marked selected, and then the upload starts with the same
     * number. The uploadImageLiveData and uploadErrorLiveData observers use that number to clear
     * the loading state.
     */
    private fun applyPickedImage(index: Int, path: String) {
        when (index) {
            0 -> {
                binding.mChooseAdLoading.showLoading()
                binding.mChooseAdIv.loadImage(path)
            }
            1 -> {
                binding.mChooseGpLoading.showLoading()
                binding.mChooseGpIv.loadImage(path)
            }
            2 -> {
                binding.mChooseLevelOneFl.showLoading()
                binding.mChooseLevelOne.loadImage(path)
                levelOneSelected = true
            }
            3 -> {
                binding.mChooseLevelTwoLoading.showLoading()
                binding.mChooseLevelTwo.loadImage(path)
                levelTwoSelected = true
            }
            4 -> {
                binding.mChooseLevelThreeFl.showLoading()
                binding.mChooseLevelThree.loadImage(path)
                levelThreeSelected = true
            }
        }
        mViewModel.uploadImage(path, index)
    }

    private fun showAdPopup(view: View, data: List<AppInfo>?) {
        // The popup is at least 200 dp wide. Example: a 150 dp anchor gives a 200 dp popup, while
        // a 300 dp anchor keeps 300 dp. Null data keeps the list set by an earlier call.
        if (adPopup == null) adPopup = ETaskPopListWindow(this)
        adPopup?.let { popup ->
            popup.setSize(
                if (view.width < dp2px(200f)) dp2px(200f)
                else view.width, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            data?.let { popup.setData(this, it, true) }

            // The end arrow switches between two drawables as the popup opens and closes.
            popup.setOnDismissListener { view.setEndDrawable(R.drawable.ic_down_black_small) }

            // Picking an app stores its package and name and uploads its icon file as slot 5. The
            // success observer for slot 5 writes the returned path to appInfo.appIcon; no flag
            // tracks that upload.
            popup.setOnItemSelected {
                appSelected = true
                mETaskData.appInfo.appPackage = it.appPackage
                mETaskData.appInfo.appName = it.appName
                it.appIconFile?.let { file ->
                    file.absolutePath?.let {
                        mViewModel.uploadImage(it, 5)
                    }
                }
                if (view is TextView) {
                    view.text = it.appName
                }
            }

            popup.setOnShowListener { view.setEndDrawable(R.drawable.ic_down_point_black) }

            popup.showDropDown(view)
        }
    }

    private fun showSourcePopup(view: View, data: List<AppInfo>?) {
        // Same sizing and arrow handling as showAdPopup. Here a selection only stores the appId as
        // sourceApp and uploads nothing.
        if (sourcePopup == null) sourcePopup = ETaskPopListWindow(this)
        sourcePopup?.let { popup ->
            popup.setSize(
                if (view.width < dp2px(200f)) dp2px(200f)
                else view.width, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            data?.let { popup.setData(this, it) }

            popup.setOnDismissListener { view.setEndDrawable(R.drawable.ic_down_black_small) }

            popup.setOnItemSelected {
                sourceSelected = true
                mETaskData.sourceApp = it.appId
                if (view is TextView) {
                    view.text = it.appName
                }
            }

            popup.setOnShowListener { view.setEndDrawable(R.drawable.ic_down_point_black) }

            popup.showDropDown(view)
        }
    }

    private fun submitForm() {
        // Requires all four single-item flags plus at least one confirmed level upload. Flags
        // count only confirmed uploads, not picked images, so an upload still in progress blocks
        // submission.
        if (sourceSelected && adImageUploaded && appSelected && storeImageUploaded && (levelOneUploaded || levelTwoUploaded || levelThreeUploaded)) {
            var uploadImages = ""
            // Each non-blank path is added with a trailing comma, in the map's iteration order.
            // Example: paths "a" under key 1 and "c" under key 3 give "a,c," or "c,a,"; the string
            // ends with a comma either way.
            imagePaths.forEach {
                if (!it.value.isBlank()) {
                    uploadImages += it.value + ","
                }
            }
            mETaskData.lvImages = uploadImages
            mViewModel.submitFirst(mETaskData)
        } else if (!sourceSelected) {
            toast(getString(R.string.e_task_please_select_ad_unit))
        } else if (!adImageUploaded) {
            toast(getString(R.string.e_task_please_upload_ad_screenshot))
        } else if (!appSelected) {
            toast(getString(R.string.e_task_please_select_app))
        } else if (!storeImageUploaded) {
            toast(getString(R.string.e_task_please_upload_gp_screenshot))
        } else if (!levelOneUploaded && !levelTwoUploaded && !levelThreeUploaded) {
            toast(getString(R.string.e_task_please_upload_app_level_screenshot))
        }
    }

    override fun initObserver() {
        mViewModel.sourceLiveData.observe(this) {
            // The loading view is removed even for an empty list. In that case sourceListPending
            // stays true, so the next click fetches again.
            binding.root.removeLoadingView()
            if (!it.sourceApps.isNullOrEmpty()) {
                sourceListPending = false
                showSourcePopup(binding.mChooseAppTv, it.sourceApps)
            }
        }
        mViewModel.appListLiveData.observe(this) {
            // Same handling as the source list: an empty result leaves appListPending true for the
            // next click.
            binding.root.removeLoadingView()
            if (it.isEmpty()) return@observe
            appListPending = false
            showAdPopup(binding.mChooseAdTv, it)
        }
        mViewModel.uploadImageLiveData.observe(this) {
            // type is the slot number that was passed to uploadImage, and the first entry of paths
            // is the server-side path.
            when (it.type) {
                0 -> {
                    binding.mChooseAdLoading.removeLoadingView()
                    binding.mChooseAdError.setGone()
                    // adImg holds the server path, not the local one that was displayed.
                    mETaskData.adImg = it.paths?.get(0)
                    adImageUploaded = true
                }
                1 -> {
                    binding.mChooseGpLoading.removeLoadingView()
                    binding.mChooseGpError.setGone()
                    mETaskData.appStoreImg = it.paths?.get(0)
                    storeImageUploaded = true
                }
                2 -> {
                    binding.mChooseLevelOneFl.removeLoadingView()
                    binding.mChooseLevelOneError.setGone()
                    levelOneUploaded = true
                    // Uploading the same slot again overwrites its key, so a re-picked image
                    // replaces the earlier path in lvImages.
                    it.paths?.get(0)?.let {
                        imagePaths.put(1, it)
                    }
                    levelOneFailed = false
                }
                3 -> {
                    binding.mChooseLevelTwoLoading.removeLoadingView()
                    levelTwoUploaded = true
                    binding.mChooseLevelTwoError.setGone()
                    it.paths?.get(0)?.let {
                        imagePaths.put(2, it)
                    }
                    levelTwoFailed = false
                }
                4 -> {
                    binding.mChooseLevelThreeFl.removeLoadingView()
                    binding.mChooseLevelThreeError.setGone()
                    levelThreeUploaded = true
                    it.paths?.get(0)?.let {
                        imagePaths.put(3, it)
                    }
                    levelThreeFailed = false
                }
                5 -> {
                    // The app-icon upload has no loading view, error view or flag; only the
                    // payload field is set.
                    mETaskData.appInfo.appIcon = it.paths?.get(0)
                }
            }
        }
        // Upload failures arrive as the bare slot index. Each clears its uploaded flag (a level
        // also its earlier path); a failed level is retried through the failed branch in its
        // click handler.
        mViewModel.uploadErrorLiveData.observe(this) {
            when (it) {
                0 -> {
                    // Ad and store failures only clear their flag; there is no failed flag for
                    // them, and another tap on the image opens the single-image picker again.
                    binding.mChooseAdLoading.removeLoadingView()
                    binding.mChooseAdError.setVisible()
                    adImageUploaded = false
                }
                1 -> {
                    binding.mChooseGpLoading.removeLoadingView()
                    binding.mChooseGpError.setVisible()
                    storeImageUploaded = false
                }
                2 -> {
                    binding.mChooseLevelOneFl.removeLoadingView()
                    binding.mChooseLevelOneError.setVisible()
                    levelOneFailed = true
                    levelOneUploaded = false
                    imagePaths.remove(1)
                }
                3 -> {
                    binding.mChooseLevelTwoLoading.removeLoadingView()
                    binding.mChooseLevelTwoError.setVisible()
                    levelTwoFailed = true
                    levelTwoUploaded = false
                    imagePaths.remove(2)
                }
                4 -> {
                    binding.mChooseLevelThreeFl.removeLoadingView()
                    binding.mChooseLevelThreeError.setVisible()
                    levelThreeFailed = true
                    levelThreeUploaded = false
                    imagePaths.remove(3)
                }
            }
        }
        // Any emission is shown as a toast and closes this activity.
        mViewModel.imagesLiveData.observe(this) {
            toast(it)
            finish()
        }
    }
}
