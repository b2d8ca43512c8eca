/*
 * Verifies that BaseActivity calls each setup hook a subclass overrides once during setup, in the
 * order status bar, view model, view, observers, data. HookActivity records each call in its calls
 * list. A second check asks two activities for a view model through getAppViewModel and
 * getShareViewModel and expects one shared instance.
 */
package com.gl.baselibrary.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.gl.baselibrary.base.activity.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Screens override the base hooks under other names; each must run once, in onCreate's order. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityHooksTest {

    /**
     * Empty ViewModel used only as the class key for the shared lookup.
     */
    class SharedModel : ViewModel()

    class HookActivity : BaseActivity() {
        val calls = mutableListOf<String>()
        override fun setupStatusBar() { calls += "statusBar" }
        override fun initViewModel() { calls += "viewModel" }
        override fun initialize(savedInstanceState: Bundle?) { calls += "view" }
        override fun observeData() { calls += "observer" }
        override fun initData() { calls += "data" }
    }

    @Test
    fun hooksUnderOtherNamesRunOnceInOrderAndShareViewModelIsAppScoped() {
        val first = Robolectric.buildActivity(HookActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(HookActivity::class.java).setup().get()
        // Each hook appears once; a hook called twice or out of order changes this list.
        assertEquals(listOf("statusBar", "viewModel", "view", "observer", "data"), first.calls)
        // Asked from different activities and through both getters, the same instance comes back.
        assertSame(first.getAppViewModel(SharedModel::class.java), second.getShareViewModel(SharedModel::class.java))
    }
}
