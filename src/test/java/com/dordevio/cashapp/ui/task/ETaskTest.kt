/*
 * Tests the extra-task screens under Robolectric for a device authorized in setUp, whose user is
 * looked up as the server user with androidId device-7. eTaskActivity() reaches the entry page the
 * way a user does: Task tab, then the row with status -1. The submission screens are built
 * directly. pick() opens a screenshot slot and hands the picker library's static listener
 * temporary files; uploaded() waits for that slot's loading overlay to go away. choose() lays out
 * a popup's RecyclerView by hand and clicks the row showing a given text. The submission tests
 * check each toast in the order the form validates its fields, then check what the server stored.
 */
package com.dordevio.cashapp.ui.task

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.dordevio.cashapp.Finger
import com.dordevio.cashapp.R
import com.dordevio.cashapp.TestBackend
import com.dordevio.cashapp.TestBackend.waitFor
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.bean.extratask.AppInfo
import com.dordevio.cashapp.base.bean.extratask.ETaskHistory
import com.dordevio.cashapp.base.bean.task.TaskInfoItem
import com.dordevio.cashapp.base.helper.AuthDeviceHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.stub.StandInServer
import com.dordevio.cashapp.ui.home.adapter.TaskCenterListAdapter
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.task.activity.ETaskActivity
import com.dordevio.cashapp.ui.task.activity.ETaskFirstDayActivity
import com.dordevio.cashapp.ui.task.activity.ETaskSignInActivity
import com.dordevio.cashapp.ui.task.fragment.TaskFragment
import com.dordevio.cashapp.ui.web.WebViewActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserInfoStore
import unnamed.lastClickTime
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ETaskTest {

    @Before
    fun setUp() {
        TestBackend.fresh("device-7")
        AuthDeviceHelper.instance.authDevice()
        // Later server calls need the user that authorization creates, so setUp waits for the
        // token first.
        waitFor { !UserInfoStore.token().isNullOrEmpty() }
    }

    /**
     * single() needs exactly one server user with this androidId.
     */
    private fun user() = StandInServer.state.users.single { it.androidId == "device-7" }

    /** Taps past the screens' one-second double-tap guard. */
    private fun tap(view: View) {
        view.lastClickTime = 0L
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Consumes the queued intent and builds the activity from it, so extras such as the task
        // id reach the new screen.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The picker's own gallery is the library's: hand its result callback files written here. */
    private fun pick(view: View, vararg names: String) {
        // The picker library keeps its own static click guard; the private field is reset by
        // reflection (null receiver, as it is static) so the slot opens again.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        tap(view)
        PictureSelectionConfig.listener.onResult(names.map { name ->
            LocalMedia().apply { androidQToPath = File.createTempFile("shot-$name", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path }
        }.toMutableList())
    }

    /** Waits until the upload's loading overlay in this frame is gone. */
    private fun uploaded(activity: Activity, frame: Int) =
        waitFor { activity.findViewById<android.view.ViewGroup>(frame).childCount == 0 }

    /** Picks the row with this text in the latest popup list. */
    private fun choose(text: String) {
        waitFor { shadowOf(App.instance).latestPopupWindow?.isShowing == true }
        val list = shadowOf(App.instance).latestPopupWindow.contentView as RecyclerView
        // The popup is not laid out by Robolectric, so the list is measured at 600 px wide and up
        // to 2000 px tall and laid out by hand; only then does it have row views to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, list.measuredHeight)
        // first throws when no laid-out row contains the text, for example when the row falls
        // below the 2000 px limit.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).contains(text) }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects every TextView's text depth-first, in child order, so the tab labels come out in
     * display order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** Task tab, then the extra task's button, each touched as a finger does. */
    private fun eTaskActivity(): ETaskActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // menu_exchange is the Task tab here, the same as in MainScreenTest.
        Finger.tap(main.findViewById(R.id.menu_exchange))
        waitFor { main.supportFragmentManager.fragments.any { it is TaskFragment && it.view != null } }
        val list = main.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as TaskCenterListAdapter
        // Waits for data and for the refresh to close, so the button is not tapped during a load.
        waitFor { adapter.data.isNotEmpty() && (list.parent as SmartRefreshLayout).state == RefreshState.None }
        // The extra task is the row whose status is -1.
        val row = adapter.data.indexOfFirst { (it as TaskInfoItem).status == -1 }
        Finger.tap(adapter.getViewByPosition(row, R.id.btn_action)!!)
        // peek leaves the intent queued for next(); a missing PRIVATE_TASK_ID would read as the
        // default 0 and fail.
        assertEquals(3, shadowOf(main).peekNextStartedActivity().getIntExtra("PRIVATE_TASK_ID", 0))
        return next(main, ETaskActivity::class.java)
    }

    private fun entryButton(activity: Activity, id: Int): View {
        // Polls until the view exists, since the page may add it only after its content loads.
        waitFor { activity.findViewById<View>(id) != null }
        return activity.findViewById(id)
    }

    @Test
    fun theEntryPageOpensTheTwoSubmissionsAndTheRecordsPageLoadsPageByPage() {
        // Twelve history rows, so the records list needs a second page: 10, then 12.
        repeat(12) { user().extraHistory.add(ETaskHistory("2024-01-01 10:00:00", "Follow-up", 300, 0, "App $it")) }
        val activity = eTaskActivity()
        assertEquals("Apps from ads", activity.findViewById<TextView>(R.id.mHeaderTitleTv).text)

        tap(entryButton(activity, R.id.etaskSubmitBtnCash))
        assertEquals(ETaskFirstDayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap(entryButton(activity, R.id.etaskSubmitBtnEtask))
        assertEquals(ETaskSignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val tabs = activity.findViewById<android.view.ViewGroup>(R.id.task_tab_layout)
        assertEquals(listOf("Extra task", "Review records"), texts(tabs))
        // The second tab shows the review records list.
        tabs.getChildAt(1).performClick()
        val list = entryButton(activity, R.id.etaskReviewRecordRecyclerView) as RecyclerView
        val refresh = list.parent as SmartRefreshLayout
        // ?. because the list may not have its adapter yet.
        waitFor { list.adapter?.itemCount == 10 && refresh.state == RefreshState.None }
        refresh.autoLoadMore()
        waitFor { list.adapter?.itemCount == 12 }
    }

    @Test
    fun theExchangeIconAsksTheMainScreenForItsExchangePage() {
        // MainActivity observes the application-scoped ShareViewModel.
        var switched = 0
        ViewModelProvider(App.instance).get(ShareViewModel::class.java).switchToExchangePage.observeForever { switched++ }
        val activity = eTaskActivity()
        tap(activity.findViewById(R.id.mExchangeIv))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Only the CLEAR_TOP bit is checked, so other flags may also be set.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // Exactly one emission, so the tap asked the main screen for its exchange page once.
        assertEquals(1, switched)
    }

    @Test
    fun aFirstDaySubmissionChecksEachFieldInOrderThenReachesTheServer() {
        val activity = Robolectric.buildActivity(ETaskFirstDayActivity::class.java).setup().get()
        val submit = activity.findViewById<View>(R.id.mSubmitBtn)
        // Taps submit and expects the given toast, so each call confirms which field the form
        // checks next.
        fun check(message: Int) {
            tap(submit)
            assertEquals(activity.getString(message), toast())
        }
        check(R.string.e_task_please_select_ad_unit)
        // mChooseAppTv opens the ad-unit list, and mChooseAdTv further down opens the app list, as
        // the toasts that follow show.
        tap(activity.findViewById(R.id.mChooseAppTv))
        choose("Facebook Ads")
        check(R.string.e_task_please_upload_ad_screenshot)
        pick(activity.findViewById(R.id.mChooseAdIv), "ad")
        uploaded(activity, R.id.mChooseAdLoading)
        check(R.string.e_task_please_select_app)
        // The app list is the phone's own installed apps.
        tap(activity.findViewById(R.id.mChooseAdTv))
        // The app's own label is among the installed apps the list shows, so it can be chosen by
        // name.
        val appName = App.instance.applicationInfo.loadLabel(App.instance.packageManager).toString()
        choose(appName)
        // Choosing the app brings the server's file count to two before the checks go on.
        waitFor { StandInServer.state.files.size == 2 }
        check(R.string.e_task_please_upload_gp_screenshot)
        pick(activity.findViewById(R.id.mChooseGpIv), "store")
        uploaded(activity, R.id.mChooseGpLoading)
        check(R.string.e_task_please_upload_app_level_screenshot)
        // Two files picked in the level-one slot fill both the level-one and the level-two slots,
        // so both overlays are waited on.
        pick(activity.findViewById(R.id.mChooseLevelOne), "lv1", "lv2")
        uploaded(activity, R.id.mChooseLevelOneFl)
        uploaded(activity, R.id.mChooseLevelTwoLoading)

        for ((id, page) in listOf(R.id.mAdGuideTv to "ad", R.id.mStoreGuideTv to "store", R.id.mLevelGuideTv to "level")) {
            tap(activity.findViewById(id))
            val web = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            // The expected URL is built from the string StandInServer.start() returns, followed by
            // the guide page's path.
            assertEquals(StandInServer.start() + "cash/view/extra_task/$page", web.getStringExtra("PARAM_URL"))
        }

        tap(submit)
        waitFor { activity.isFinishing }
        assertEquals("Submitted for review", toast())
        // single() proves the submission stored exactly one app, under this package, with one
        // matching history entry.
        val app = user().extraApps.single()
        assertEquals(appName, app.appName)
        assertEquals("facebook", app.appId)
        assertEquals(App.instance.packageName, app.appPackage)
        assertEquals(appName, user().extraHistory.single().taskName)
    }

    @Test
    fun aFollowUpSubmissionNeedsTheAppAndALevelScreenshot() {
        // Seeds one app with id 5, which the list below shows as "Word Garden" and the submission
        // later records in followUpDays.
        user().extraApps.add(AppInfo(5, null, "admob", "Word Garden", "2024-01-01 10:00:00", 0))
        val activity = Robolectric.buildActivity(ETaskSignInActivity::class.java).setup().get()
        val submit = activity.findViewById<View>(R.id.mSubmitBtn)
        tap(submit)
        assertEquals(activity.getString(R.string.e_task_please_upload_your_software), toast())
        tap(activity.findViewById(R.id.mChooseAppTv))
        choose("Word Garden")
        tap(submit)
        assertEquals(activity.getString(R.string.e_task_please_upload_app_level_screenshot), toast())

        tap(activity.findViewById(R.id.mLevelGuideTv))
        assertEquals(StandInServer.start() + "cash/view/extra_task/level",
            shadowOf(activity).nextStartedActivity.getStringExtra("PARAM_URL"))

        pick(activity.findViewById(R.id.mChooseLevelOne), "lv1")
        uploaded(activity, R.id.mChooseLevelOneFl)
        tap(submit)
        waitFor { activity.isFinishing }
        assertEquals("Submitted for review", toast())
        assertEquals("Word Garden", user().extraHistory.single().taskName)
        assertTrue(user().followUpDays.containsKey(5))
    }

    @Test
    fun aFailedLevelUploadShowsItsErrorAndIsPickedAgainAlone() {
        val activity = Robolectric.buildActivity(ETaskSignInActivity::class.java).setup().get()
        val slot = activity.findViewById<View>(R.id.mChooseLevelOne)
        tap(slot)
        // An empty level slot allows three pictures at once.
        assertEquals(3, PictureSelectionConfig.getInstance().maxSelectNum)
        // A file that is gone by upload time fails the upload.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { androidQToPath = "/nonexistent/lv1.png" }))
        val error = activity.findViewById<View>(R.id.mChooseLevelOneError)
        waitFor { error.visibility == View.VISIBLE }
        // The loading overlay is removed on failure as well, leaving only the error view.
        assertEquals(0, activity.findViewById<android.view.ViewGroup>(R.id.mChooseLevelOneFl).childCount)
        // Resets the picker library's guard as pick() does, so the second tap opens the picker
        // again.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        tap(slot)
        // Three on the first pick, one now: reopening after the failure picks that single slot
        // again.
        assertEquals(1, PictureSelectionConfig.getInstance().maxSelectNum)
    }
}
