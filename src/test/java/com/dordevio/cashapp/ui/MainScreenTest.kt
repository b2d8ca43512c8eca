/*
 * Drives the app's start, the main screen's tabs and the Home tab under Robolectric, then checks
 * both the views and the server state held in StandInServer.state. Each test begins from
 * TestBackend.fresh, and launch() builds MainActivity and waits until the Home list has rows, so
 * row() can reach its view holders. device() rewrites the ANDROID_ID setting, and serverUser()
 * looks the user up by that same setting at call time, so switching the device also switches which
 * server user later checks read. Tests that change shared state, such as the SDK level or the
 * server clock, put it back in a finally block.
 */
package com.dordevio.cashapp.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordevio.cashapp.Finger
import com.dordevio.cashapp.R
import com.dordevio.cashapp.TestBackend
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.http.param.Param
import com.dordevio.cashapp.stub.StandInServer
import com.dordevio.cashapp.ui.dialog.CommonDialog
import com.dordevio.cashapp.ui.dialog.UserLoginDialog
import com.dordevio.cashapp.ui.exchange.fragment.ExchangeFragment
import com.dordevio.cashapp.ui.home.fragment.HomeFragment
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.splash.SplashActivity
import com.dordevio.cashapp.ui.task.activity.TaskCommentsActivity
import com.dordevio.cashapp.ui.task.activity.TaskDetailActivity
import com.dordevio.cashapp.ui.task.fragment.TaskFragment
import com.dordevio.cashapp.ui.user.fragment.UserFragment
import com.gl.baselibrary.base.fragment.BaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import unnamed.SharedPrefs
import unnamed.UserInfoStore

/** The start, the main screen's shell and the Home tab, from the launcher to the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() {
        TestBackend.fresh("device-1")
    }

    /**
     * serverUser() reads this same setting, so after device("seed-device") it finds that device's
     * user instead of device-1's.
     */
    private fun device(id: String) = Settings.Secure.putString(App.instance.contentResolver, Settings.Secure.ANDROID_ID, id)

    private fun waitFor(condition: () -> Boolean) = TestBackend.waitFor(100, condition = condition)

    /**
     * single() throws unless exactly one server user has the current ANDROID_ID.
     */
    private fun serverUser() = StandInServer.state.users.single { it.androidId == Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID) }

    /**
     * Unlocks the task directly on the server for whichever user holds seed-token, without going
     * through the app's UI.
     */
    private fun unlock(taskId: Int) = StandInServer.state.call("/cash/task/unlock", "seed-token", Param(taskId = taskId), "", listOf())

    private fun refresh(main: MainActivity) {
        // Advances the paused main looper by two seconds so delayed work from the previous load
        // can run first; autoRefresh returns false when it does not start, so the assertion makes
        // sure a new load really begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(home(main).findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh())
    }

    private fun launch(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for laid-out children, not just adapter items, is what lets row() find a view
        // holder afterwards.
        waitFor { rows(main).childCount > 0 }
        return main
    }

    private fun pager(main: Activity) = main.findViewById<ViewPager2>(R.id.pager_view)
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
    private fun rows(main: MainActivity) = home(main).findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and the
     * !! then fails the test at that point.
     */
    private fun row(main: MainActivity, i: Int) = rows(main).findViewHolderForAdapterPosition(i)!!.itemView
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun theLauncherOpensTheMainScreenWithItsFourTabPages() {
        val launch = App.instance.packageManager.getLaunchIntentForPackage(App.instance.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // assertEquals on the whole flags value means the splash adds exactly these two flags and
        // no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Running the looper lets the pager attach its fragments; the expected order matches the
        // page indices used later, where Home is 0, Task 1, Exchange 2 and User 3.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(HomeFragment::class, TaskFragment::class, ExchangeFragment::class, UserFragment::class),
            main.supportFragmentManager.fragments.filterIsInstance<BaseFragment>().map { it::class })
    }

    @Test
    fun belowAndroid10ARefusedPhonePermissionOffersSettingsOrExit() {
        // Forces the static SDK_INT to 28 through reflection so the pre-Android-10 permission path
        // runs.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            shadowOf(App.instance).denyPermissions(Manifest.permission.READ_PHONE_STATE)
            fun refuse(splash: SplashActivity, never: Boolean): View {
                // A false rationale after a refusal is how Android reports that the user chose not
                // to be asked again, so never=true gives the settings-or-exit dialog.
                shadowOf(splash.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, !never)
                val asked = shadowOf(splash).lastRequestedPermission
                // Replays the splash's own last request with a denied result (-1 is
                // PackageManager.PERMISSION_DENIED).
                splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
                shadowOf(Looper.getMainLooper()).idle()
                return splash.supportFragmentManager.findFragmentByTag("dialog")!!.requireView()
            }
            // Asked again and refused: "Exit" closes the app.
            val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            Finger.tapWord(refuse(first, false), first.getString(R.string.exit))
            assertTrue(first.isFinishing)

            // Refused for good: "Go to settings" opens them, and coming back granted enters the main screen.
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            Finger.tapWord(refuse(splash, true), splash.getString(R.string.goto_settings))
            // Taken with ForResult so that receiveResult below can deliver the return from
            // settings to this activity.
            val settings = shadowOf(splash).nextStartedActivityForResult
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
            assertFalse(splash.isFinishing)
            shadowOf(App.instance).grantPermissions(Manifest.permission.READ_PHONE_STATE)
            // The result code is RESULT_CANCELED, yet the splash still goes on, because the
            // permission was granted in the meantime.
            shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        } finally {
            // Runs even when an assertion fails, so the value 28 is never left in the static field
            // for later tests.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun theMainScreenAuthorizesTheDeviceThenHomeLoadsTheTaskCentre() {
        val main = launch()
        // The token saved on the device matches the server's token for this device, which shows
        // that launching the main screen authorized it.
        assertEquals(serverUser().token, UserInfoStore.token())
        assertEquals(3, rows(main).adapter!!.itemCount)
        assertEquals("******", text(row(main, 0), R.id.tvTitle))
        // One page holds every task: the footer says there is no more.
        assertTrue(home(main).findViewById<View>(R.id.mNoMoreDataTv).isShown)
        // The ten here is the same reward the sign-in test adds to the gold.
        assertEquals("Get 10", text(home(main), R.id.mSignBtn))
    }

    @Test
    fun tabsSwitchPagesTheTaskDotFollowsTheServerAndBackTwiceExits() {
        device("seed-device")
        val main = launch()
        // Each tab is tapped by the title it shows, while another is selected.
        val tabs = main.findViewById<View>(R.id.navigation_view)
        for ((title, page) in listOf(R.string.tab_task to 1, R.string.tab_exchange to 2, R.string.tab_user to 3, R.string.tab_home to 0)) {
            Finger.tapWord(tabs, main.getString(title))
            assertEquals(page, pager(main).currentItem)
        }
        // A step waiting for its reward puts the dot on the Task tab; once claimed it goes.
        val taskTab = main.findViewById<BottomNavigationItemView>(R.id.menu_exchange)
        // The red dot is detected as one extra child view on the tab item, so the current count is
        // the baseline.
        val tabViews = taskTab.childCount
        unlock(1)
        val share = ViewModelProvider(App.instance).get(ShareViewModel::class.java)
        // Posting on redDotStatus makes the app check the server again; the wait then sees whether
        // the badge view was added or removed.
        share.redDotStatus.postValue(Unit)
        waitFor { taskTab.childCount == tabViews + 1 }
        // Exactly one task is unlocked at this point, so single() selects the task unlocked just
        // above; this state is what makes the next check remove the dot.
        serverUser().tasks.values.single().let { t -> t.steps.forEach { it.taskStatus = 3 }; t.signDays = 3 }
        share.redDotStatus.postValue(Unit)
        waitFor { taskTab.childCount == tabViews }

        // The first back press only shows the toast and keeps the activity; the second one
        // finishes it.
        main.onBackPressed()
        assertEquals(main.getString(R.string.common_app_click_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun headerIconsOpenTheExchangePage() {
        val main = launch()
        home(main).findViewById<View>(R.id.mExchangeIv).performClick()
        waitFor { pager(main).currentItem == 2 }
        // Goes to the Task page (menu_exchange) so the TaskFragment's own header icon can be
        // checked as well.
        main.findViewById<View>(R.id.menu_exchange).performClick()
        main.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single().requireView()
            .findViewById<View>(R.id.mExchangeIv).performClick()
        waitFor { pager(main).currentItem == 2 }
    }

    @Test
    fun signingInAddsTheRewardAndTheButtonComesBackWhenTheCountdownEnds() {
        val main = launch()
        // Baseline gold before signing, so the reward is checked as a difference rather than a
        // fixed total.
        val gold = UserInfoStore.gold()
        home(main).findViewById<View>(R.id.mSignSubFl).performClick()
        // Signing raises the server's sign count to 1 and adds 10 gold, both on the server and in
        // the local store.
        waitFor { serverUser().signDays == 1 && UserInfoStore.gold() == gold + 10 }
        assertEquals(gold + 10, serverUser().gold)
        waitFor { home(main).findViewById<View>(R.id.mCountDownTime).isShown }
        assertFalse(home(main).findViewById<View>(R.id.mSignBtn).isShown)

        // Signed today with two seconds to midnight: the state hides the entry, then brings it back.
        val zone = ZoneId.systemDefault()
        // Example: if today is D, then day is D+3 and the clock is fixed at 23:59:58 on D+3, which
        // is two seconds before D+4 starts, with lastSignDay set to D+3 as an epoch day.
        val day = LocalDate.now().plusDays(3)
        // The clock is set before lastSignDay so that the refresh below reads both values
        // together.
        StandInServer.state.clock = Clock.fixed(day.plusDays(1).atStartOfDay(zone).minusSeconds(2).toInstant(), zone)
        serverUser().lastSignDay = day.toEpochDay()
        try {
            refresh(main)
            waitFor { !home(main).findViewById<View>(R.id.mSignFl).isShown }
            waitFor { home(main).findViewById<View>(R.id.mSignBtn).isShown }
            assertFalse(home(main).findViewById<View>(R.id.mCountDownTime).isShown)
        } finally {
            // StandInServer.state is shared by every test, so the real clock is put back even when
            // a wait fails.
            StandInServer.state.clock = Clock.systemDefaultZone()
        }
    }

    @Test
    fun unlockingNeedsALoginThenOpensTheTaskOrDropsARefusedRow() {
        var main = launch()
        // Not logged in: the login dialog.
        row(main, 0).findViewById<View>(R.id.btn_action).performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("dialog") is UserLoginDialog }

        // Logged in (the seed user): the task opens and the server holds it unlocked.
        SharedPrefs.editor.clear().commit()
        device("seed-device")
        main = launch()
        row(main, 0).findViewById<View>(R.id.btn_action).performClick()
        waitFor { serverUser().tasks.containsKey(1) }
        // peekNextStartedActivity does not consume the intent, so the assertion on the next line
        // can still take it.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(TaskDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Refused (the server no longer sees a login): the failure dialog, and closing it drops the row.
        serverUser().status = 0
        row(main, 1).findViewById<View>(R.id.btn_action).performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("dialog") is CommonDialog }
        (main.supportFragmentManager.findFragmentByTag("dialog") as CommonDialog).dismiss()
        // Three rows drop to two once the dialog is dismissed, and the server never recorded task
        // 2.
        waitFor { rows(main).adapter!!.itemCount == 2 }
        assertFalse(serverUser().tasks.containsKey(2))
    }

    @Test
    fun anUnlockedRowOpensTheScreenOfItsType() {
        device("seed-device")
        // Both unlocks happen before launch, so the rows already arrive unlocked and their buttons
        // open screens without going through the unlock request.
        unlock(2)
        unlock(4)
        val main = launch()
        row(main, 1).findViewById<View>(R.id.btn_action).performClick()
        val comments = shadowOf(main).nextStartedActivity
        assertEquals(TaskCommentsActivity::class.java.name, comments.component!!.className)
        row(main, 2).findViewById<View>(R.id.btn_action).performClick()
        assertEquals(TaskDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
