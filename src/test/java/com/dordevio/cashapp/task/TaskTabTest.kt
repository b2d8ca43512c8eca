/*
 * Checks that the Task tab lists the user's tasks and that each row's action button opens the
 * screen for its kind. The inherited setup leaves a logged-in user with tasks 1 and 2 unlocked.
 * The test switches the pager to page 1, waits for the TaskFragment list to finish loading, then
 * taps each row in turn and collects the class name of each launched activity.
 */
package com.dordevio.cashapp.task

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordevio.cashapp.Finger
import com.dordevio.cashapp.R
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.ui.home.adapter.TaskCenterListAdapter
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.ui.task.activity.ETaskActivity
import com.dordevio.cashapp.ui.task.activity.TaskCommentsActivity
import com.dordevio.cashapp.ui.task.activity.TaskDetailActivity
import com.dordevio.cashapp.ui.task.fragment.TaskFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskTabTest : TaskTestBase() {

    @Test
    fun myTasksLoadOnTheTaskTabAndEachRowOpensItsScreen() {
        var redDotChecks = 0
        // Counts every value delivered on the application-scoped redDotStatus from here on; the
        // test only needs at least one by the time the list has loaded.
        ViewModelProvider(App.instance).get(ShareViewModel::class.java).redDotStatus.observeForever { redDotChecks++ }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.pager_view).setCurrentItem(1, false)
        waitFor { main.supportFragmentManager.fragments.any { it is TaskFragment } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as TaskCenterListAdapter
        // Three rows means the reply has arrived, and RefreshState.None means the pull-to-refresh
        // has closed, so the taps below do not land during a refresh.
        waitFor { adapter.data.size == 3 && (list.parent as SmartRefreshLayout).state == RefreshState.None }
        assertTrue(redDotChecks > 0)

        // The extra task (status -1), task 1 (unlocked steps) and task 2 (a comment task), in that order.
        val opened = adapter.data.indices.map { i ->
            list.scrollToPosition(i)
            // A row just scrolled to may not be bound yet, and getViewByPosition returns null
            // until it is.
            waitFor { adapter.getViewByPosition(i, R.id.btn_action) != null }
            Finger.tap(adapter.getViewByPosition(i, R.id.btn_action)!!)
            // nextStartedActivity removes the intent it returns, so each pass reads only the
            // launch caused by its own tap.
            shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(ETaskActivity::class.java, TaskDetailActivity::class.java, TaskCommentsActivity::class.java).map { it.name },
            opened)
    }
}
