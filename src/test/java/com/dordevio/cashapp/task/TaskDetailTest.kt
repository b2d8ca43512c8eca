package com.dordevio.cashapp.task

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dordevio.cashapp.Finger
import com.dordevio.cashapp.R
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.bean.task.SignTask
import com.dordevio.cashapp.base.bean.task.TaskDetailInfo
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.ui.task.activity.TaskDetailActivity
import com.dordevio.cashapp.ui.task.adapter.TaskDetailAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import unnamed.UserInfoStore

@RunWith(RobolectricTestRunner::class)
class TaskDetailTest : TaskTestBase() {

    private lateinit var screen: TaskDetailActivity
    /**
     * Looked up on each use, since screen is only assigned by open or by a test.
     */
    private val adapter get() = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as TaskDetailAdapter

    private fun open() {
        screen = launch(TaskDetailActivity::class.java) { TaskDetailActivity.start(it, item(1)) }
        // Three rows: the sign row and steps 101 and 102.
        waitFor { adapter.data.size == 3 }
        // Runs the main looper's pending work so the rows are bound before tests look up their
        // views.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * The !! fails if the row at that position has no bound view.
     */
    private fun tap(position: Int) = adapter.getViewByPosition(position, R.id.task_action_btn)!!.performClick()

    /**
     * Taps the shown [word] under [within] as a finger does, once the list's refresh has ended (it
     * takes no touch before). Frames then wait for the clock, so the looper run after the tap does
     * not play the shake and the reward animation to their end before the test looks at them.
     */
    private fun tapWord(within: View, word: String) {
        waitFor { screen.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).state == RefreshState.None }
        // Paused before the tap, so the looper run inside Finger.tapWord cannot advance frames.
        ShadowChoreographer.setPaused(true)
        Finger.tapWord(within, word)
    }

    /** Taps the word of step 1's Open button (the rows' buttons below may say Open too). */
    private fun tapStepOneOpen() = tapWord(screen.findViewById(R.id.mInFirstTask), screen.getString(R.string.open))

    @Test
    fun detailShowsTheHeaderTheSignRowFirstThenTheSteps() {
        open()
        assertEquals("Play Word Garden", screen.findViewById<TextView>(R.id.mHeaderTitleTv).text.toString())
        assertTrue(adapter.data[0] is SignTask)
        assertEquals(listOf(101, 102), adapter.data.drop(1).map { (it as TaskDetailInfo).taskInfoId })
        // Step 101's row shows its reward of 200.
        assertEquals("+200", (adapter.getViewByPosition(1, R.id.tv_task_gold) as TextView).text.toString())
    }

    @Test
    fun claimingAStepRewardMarksItDoneAndSigningMarksToday() {
        open()
        tap(1)
        // A claimed step has status 3.
        waitFor { (adapter.data[1] as TaskDetailInfo).taskStatus == 3 }
        // Claiming adds 200 on the server, and the local store already shows the same 300.
        assertEquals(300, user().gold)
        assertEquals(300, UserInfoStore.gold())
        // The toast shows the amount just paid.
        assertEquals("+200", ShadowToast.getTextOfLatestToast())
        assertEquals(screen.getString(R.string.text_finished), (adapter.getViewByPosition(1, R.id.tv_task_gold) as TextView).text)

        tap(0)
        waitFor { (adapter.data[0] as SignTask).signStatus == 3 }
        assertEquals(1, user().tasks[1]!!.signDays)
        // Gold goes from 300 to 400 after signing, so signing pays 100 here.
        waitFor { UserInfoStore.gold() == 400 }
    }

    @Test
    fun signingTheLastDayOfTheOnlyRowLeftReloadsTheListsAndCloses() {
        // Every step is claimed and gone, and one sign day is left.
        user().tasks[1]!!.apply { (steps as MutableList).clear(); signDays = 2 }
        screen = launch(TaskDetailActivity::class.java) { TaskDetailActivity.start(it, item(1)) }
        // One row, the sign row.
        waitFor { adapter.data.size == 1 }
        var reloads = 0
        ViewModelProvider(App.instance).get(ShareViewModel::class.java).updateHomeTaskList.observeForever { reloads++ }
        // observeForever may deliver a value already held at once, so counting starts from here.
        val before = reloads
        waitFor { screen.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).state == RefreshState.None }
        Finger.tap(adapter.getViewByPosition(0, R.id.task_action_btn)!!)
        waitFor { screen.isFinishing }
        // The last sign empties the list, sends exactly one home task reload and finishes the
        // screen.
        assertTrue(adapter.data.isEmpty())
        assertEquals(before + 1, reloads)
    }

    @Test
    fun openingTheTargetAppJumpsWhenInstalledElseShakesTheDownloadButton() {
        open()
        // With checkActivities on, Robolectric refuses to start activities it cannot resolve, so
        // the first tap finds no app and cannot jump.
        shadowOf(App.instance).checkActivities(true)
        tapStepOneOpen()
        assertEquals(screen.getString(R.string.task_no_install_app_open), ShadowToast.getTextOfLatestToast())
        // The shake is a view animation left on the download button.
        assertNotNull(screen.findViewById<View>(R.id.tv_platform).animation)

        val launcher = ComponentName("com.example.wordgarden", "com.glmobile.glstatisticslib.LaunchActivity")
        // Making the target app's launch activity resolvable lets the second tap start it.
        shadowOf(App.instance.packageManager).addActivityIfNotPresent(launcher)
        // The finger comes back a moment later (the button ignores a second tap within a second,
        // and the screen's scroll back to the top ends first).
        Thread.sleep(1100)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        tapStepOneOpen()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(launcher, started.component)
        // The intent carries the server's token for task 1 as glToken.
        assertEquals(user().tasks[1]!!.token, started.getStringExtra("glToken"))
    }

    @Test
    fun theRewardOverlayOpensOnTheListAndClosesOnTheTitle() {
        open()
        val overlay = screen.findViewById<View>(R.id.mLottieFl)
        tapWord(screen.window.decorView, screen.getString(R.string.task_detail_show_reward))
        assertEquals(View.VISIBLE, overlay.visibility)
        // The overlay starts its Lottie animation, and paused frames keep it from ending before
        // this check.
        assertTrue(screen.findViewById<LottieAnimationView>(R.id.mLottie).isAnimating)
        screen.findViewById<View>(R.id.titleText).performClick()
        assertEquals(View.GONE, overlay.visibility)
        // A tap on the title hides the overlay and stops the animation.
        assertFalse(screen.findViewById<LottieAnimationView>(R.id.mLottie).isAnimating)
    }
}
