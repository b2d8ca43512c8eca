/*
 * Checks the main screen's user tab against the account StandInServer holds for UserPage.device:
 * the profile figures and invite-code copy, the invite-code entry that needs a login and adds
 * gold, and the gold and invite record lists that page and retry. Each test calls UserPage.prepare
 * itself, because two tests switch UserPage.device to "seed-device", the seed's logged-in user,
 * before preparing. Screens the tab starts are followed with UserPage.tapAndFollow, which checks
 * the started activity's class and builds it. Loads are awaited with UserPage.waitFor, and
 * UserPage.idle moves the main looper's clock.
 */
package com.dordevio.cashapp.user

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.DslTabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dordevio.cashapp.Finger
import com.dordevio.cashapp.R
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.base.bean.invite.InviteRecordItem
import com.dordevio.cashapp.base.bean.record.GoldRecord
import com.dordevio.cashapp.stub.Account
import com.dordevio.cashapp.stub.StandInServer
import com.dordevio.cashapp.ui.dialog.InviteCodeInputDialog
import com.dordevio.cashapp.ui.dialog.UserLoginDialog
import com.dordevio.cashapp.ui.user.activity.GoldRecordActivity
import com.dordevio.cashapp.ui.user.activity.InviteRecordActivity
import com.dordevio.cashapp.ui.user.activity.InviteValidationActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.UserInfoStore

@RunWith(RobolectricTestRunner::class)
class UserPageTest {

    /**
     * JUnit runs this after every test, even a failing one, so a test that set "seed-device"
     * cannot leave later tests logged in.
     */
    @After
    fun tearDown() {
        UserPage.device = "device-1"
    }

    /**
     * Converts to String so the text compares equal to String literals; a CharSequence such as a
     * spanned text would not.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The list's adapter as BaseQuickAdapter, which gives data, hasEmptyView and emptyLayout; the
     * cast fails the test if the screen's recyclerView uses another adapter.
     */
    private fun rows(activity: android.app.Activity) =
        (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>)

    @Test
    fun profileShowsTheStoredUserAndCopiesTheInviteCode() {
        UserPage.prepare()
        val view = UserPage.open().requireView()
        assertEquals(App.instance.getString(R.string.user_profile_title), view.text(R.id.mHeaderTitleTv))
        // The account prepared for "device-1" shows 100 gold in textView, the same view later
        // checked for the gold after an invite reward.
        assertEquals("100", view.text(R.id.textView))
        assertEquals(UserPage.serverUser().uid.toString(), view.text(R.id.userDescriptionText))
        assertEquals("+500", view.text(R.id.option_title))
        assertEquals("+200", view.text(R.id.option_hint))

        // Copying puts the server account's invite code in the clipboard as its first item.
        view.findViewById<View>(R.id.mCopyIv).performClick()
        val clipboard = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(UserPage.serverUser().inviteCode, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun enteringAnInviteCodeAddsTheRewardAndNotLoggedInOpensTheLogin() {
        UserPage.prepare()
        val guest = UserPage.open()
        Finger.tapWord(guest.requireView(), guest.getString(R.string.user_option_input_code))
        UserPage.idle()
        // As a guest, the input-code row opens UserLoginDialog under the "dialog" tag instead of
        // the code dialog.
        assertTrue(guest.parentFragmentManager.findFragmentByTag("dialog") is UserLoginDialog)

        // Switches to the seed's logged-in user and prepares again, so the test goes on with a
        // fresh backend for that device.
        UserPage.device = "seed-device"
        UserPage.prepare()
        // A second account whose invite code "C100002" the seed user can enter below.
        StandInServer.state.users.add(Account("other", "t-2", 100002, "C100002"))
        val page = UserPage.open()
        Finger.tapWord(page.requireView(), page.getString(R.string.user_option_input_code))
        UserPage.idle()
        // single fails the test if the tap opened no code dialog or more than one.
        val dialog = page.parentFragmentManager.fragments.filterIsInstance<InviteCodeInputDialog>().single().requireView()
        val action = dialog.findViewById<TextView>(R.id.tvAction)
        // The action stays disabled until the dialog is ready; at that point the submit loading
        // layout is still VISIBLE and the button reads activate.
        UserPage.waitFor { action.isEnabled }
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.loadingSubmitLayout).visibility)
        assertEquals(App.instance.getString(R.string.button_activate), action.text)

        // Submitting with the field empty only raises the empty-input toast.
        action.performClick()
        assertEquals(App.instance.getString(R.string.user_validation_input_empty), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.etInviteCode).setText("C100002")
        action.performClick()
        // The reward reaches the stored gold, which becomes 1200; the server records the entered
        // code and the page's gold figure follows.
        UserPage.waitFor { UserInfoStore.gold() == 1200 }
        assertEquals("C100002", UserPage.serverUser().enteredCode)
        assertEquals("1200", page.requireView().text(R.id.textView))
    }

    @Test
    fun goldRecordsPageAndShowAnEmptyViewThatRetries() {
        UserPage.prepare()
        val page = UserPage.open()
        // Clearing the server's gold records before the list opens makes the first load empty, so
        // the adapter shows its empty view.
        UserPage.serverUser().goldRecords.clear()
        val records = UserPage.tapAndFollow(page.requireView().findViewById(R.id.mUserGold), GoldRecordActivity::class.java)
        UserPage.waitFor { rows(records).hasEmptyView() }
        UserPage.idle(2000)

        // Twelve records, more than the first page of 10 awaited below, so the last 2 need a
        // load-more; amounts run from 10 to 21.
        repeat(12) { UserPage.serverUser().goldRecords.add(GoldRecord("Reward $it", 10 + it, "2026-01-01 10:00:00")) }
        // Tapping the empty view's first child retries the load.
        rows(records).emptyLayout!!.getChildAt(0).performClick()
        UserPage.waitFor { rows(records).data.size == 10 }
        UserPage.idle(2000) // the refresh closes
        // The next page brings the total to 12, and the last row must be the last added record:
        // "Reward 11" with 10 + 11 = 21.
        records.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        UserPage.waitFor { rows(records).data.size == 12 }
        assertEquals(GoldRecord("Reward 11", 21, "2026-01-01 10:00:00"), rows(records).data[11])
    }

    @Test
    fun inviteInfoShowsItsTwoPagesAndTheRecordsPage() {
        // Invites are only shown for the logged-in seed user.
        UserPage.device = "seed-device"
        UserPage.prepare()
        val page = UserPage.open()
        repeat(12) { UserPage.serverUser().invites.add(InviteRecordItem("2026-01-01", 500, 200000 + it, "Friend $it")) }
        val invite = UserPage.tapAndFollow(page.requireView(), page.getString(R.string.user_option_invite), InviteValidationActivity::class.java)
        // The count shows 12, and the other figure 6000 is 12 times the 500 each added record
        // carries.
        UserPage.waitFor { invite.findViewById<TextView>(R.id.third_step_view).text == "12" }
        assertEquals("6000", invite.findViewById<TextView>(R.id.fifth_step_view).text)
        // Tapping the second tab must move the pager to page 1.
        invite.findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(1).performClick()
        assertEquals(1, invite.findViewById<ViewPager2>(R.id.pager_view).currentItem)

        // The invite records list pages like the gold list: 10 rows first, then 12 after a
        // load-more.
        val records = UserPage.tapAndFollow(invite.findViewById(R.id.first_step_view), InviteRecordActivity::class.java)
        UserPage.waitFor { rows(records).data.size == 10 }
        UserPage.idle(2000) // the refresh closes
        records.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        UserPage.waitFor { rows(records).data.size == 12 }
    }
}
