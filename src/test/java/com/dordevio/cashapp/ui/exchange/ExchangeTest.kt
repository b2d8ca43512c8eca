/*
 * Covers the exchange page, its card forms and the records page under Robolectric, checking each
 * toast, each launched activity and the gold kept in StandInServer.state. logIn() saves a local
 * user with seed-token, so the app's requests act as the server's seed user. card() fetches real
 * card objects from the server, and open() passes one to a form through the PARAM_CARD extra,
 * which cardOf() reads back from launched intents. tap() clears the view's click guard and then
 * runs the main looper, so dialogs, toasts and started activities are already in place when the
 * next line checks them.
 */
package com.dordevio.cashapp.ui.exchange

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dordevio.cashapp.R
import com.dordevio.cashapp.TestBackend
import com.dordevio.cashapp.TestBackend.waitFor
import com.dordevio.cashapp.app.App
import com.dordevio.cashapp.ui.main.activity.MainActivity
import com.dordevio.cashapp.base.bean.exchange.ExchangeCardBean
import com.dordevio.cashapp.base.bean.exchange.ExchangeRecordLog
import com.dordevio.cashapp.base.bean.exchange.GiftCard
import com.dordevio.cashapp.base.bean.user.User
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.http.param.Param
import com.dordevio.cashapp.stub.StandInServer
import com.dordevio.cashapp.ui.dialog.CommonTipsDialog
import com.dordevio.cashapp.ui.dialog.UserLoginDialog
import com.dordevio.cashapp.ui.exchange.activity.ExchangeBaseActivity
import com.dordevio.cashapp.ui.exchange.activity.ExchangeDefaultActivity
import com.dordevio.cashapp.ui.exchange.activity.ExchangeRecordActivity
import com.dordevio.cashapp.ui.exchange.activity.ExchangeWeChatActivity
import com.dordevio.cashapp.ui.exchange.fragment.ExchangeFragment
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class ExchangeTest {
    /**
     * Getters rather than stored values, so each access reads the current application and looper.
     */
    private val app get() = App.instance
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() = TestBackend.fresh("device-1")

    /** Taps as if the screens' 1 s double-tap guard had passed. */
    private fun tap(v: View) {
        // A last click time of zero lies far outside the guard's window, so the click always goes
        // through.
        v.lastClickTime = 0L
        v.performClick()
        looper.idle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity
    /**
     * Reads the GiftCard from the same PARAM_CARD key that open() writes; !! fails the test when
     * the extra is missing.
     */
    private fun cardOf(i: Intent) = i.getParcelableExtra<GiftCard>(ExchangeBaseActivity.PARAM_CARD)!!.cardId

    /**
     * single() needs exactly one server user holding seed-token.
     */
    private fun seedUser() = StandInServer.state.users.single { it.token == "seed-token" }
    /**
     * Locally logged in with 1000 gold; the forms show this value, and the server's seed user is
     * expected to hold the same 1000.
     */
    private fun logIn() = UserInfoStore.saveUser(User(gold = 1000, status = 1, token = "seed-token"))
    /**
     * first throws when the server's list has no card with this id.
     */
    private fun card(id: Int) = (StandInServer.state.call("/reward/giftCard/list", "seed-token", Param(), "", listOf())
            as ExchangeCardBean).giftCards!!.first { it.cardId == id }

    /**
     * reified lets T::class.java name the activity class both for building the activity and for
     * its intent.
     */
    private inline fun <reified T : Activity> open(card: GiftCard): T = Robolectric.buildActivity(T::class.java,
        Intent(app, T::class.java).putExtra(ExchangeBaseActivity.PARAM_CARD, card)).setup().get()

    /** The main screen's exchange page, reached by its tab. */
    private fun exchangePage(): Pair<AppCompatActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The navigation item with id menu_team opens the exchange page; idling lets the fragment
        // create its view.
        main.findViewById<View>(R.id.menu_team).performClick()
        looper.idle()
        val page = main.supportFragmentManager.fragments.filterIsInstance<ExchangeFragment>().single()
        return main to page.requireView().findViewById(R.id.recyclerView)
    }

    @Test
    fun cardsLoadAfterAuthorizationAndATapOpensTheFormOfTheCard() {
        val (main, rv) = exchangePage()
        waitFor { rv.adapter!!.itemCount == 4 }

        // Authorized but not logged in: the login dialog opens instead of a form.
        tap(row(rv, 0))
        assertTrue(main.supportFragmentManager.findFragmentByTag("dialog") is UserLoginDialog)
        // Nothing was launched, because the login dialog took the place of the form.
        assertNull(started(main))

        // Keeps the token from authorization and only marks the user as logged in (status 1).
        UserInfoStore.saveUser(User(status = 1, token = UserInfoStore.token()))
        tap(row(rv, 0))
        started(main).let { assertEquals(ExchangeWeChatActivity::class.java.name, it.component!!.className); assertEquals(1, cardOf(it)) }
        tap(row(rv, 1))
        started(main).let { assertEquals(ExchangeDefaultActivity::class.java.name, it.component!!.className); assertEquals(2, cardOf(it)) }
        // China Post asks first; "see others" opens the card with cardId 2 instead.
        tap(row(rv, 2))
        val tips = main.supportFragmentManager.fragments.filterIsInstance<CommonTipsDialog>().single()
        // Tapping cancelLayout dismisses the tips and opens card 2 rather than the card of row 2.
        tap(tips.requireView().findViewById(R.id.cancelLayout))
        assertEquals(2, cardOf(started(main)))
    }

    @Test
    fun aFailedCardListOffersARetry() {
        logIn()
        // The server is stopped before the page is built, so the first card request fails and the
        // adapter shows its empty view.
        StandInServer.stop()
        // Cast to BaseQuickAdapter to reach the empty-view API, since the page's adapter subclass
        // is not named here.
        val adapter = exchangePage().second.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        waitFor { adapter.hasEmptyView() }
        StandInServer.start()
        // The first child of the empty layout acts as the retry; the server is started again first
        // so the second request succeeds.
        tap(adapter.emptyLayout!!.getChildAt(0))
        waitFor { adapter.data.size == 4 }
    }

    @Test
    fun theDefaultExchangeDeductsTheGoldAndOpensTheRecords() {
        logIn()
        var goldUpdates = 0
        // Counts emissions on updateGold; the wait below expects exactly one, posted after the
        // exchange succeeds.
        ViewModelProvider(app).get(ShareViewModel::class.java).updateGold.observeForever { goldUpdates++ }
        val form = open<ExchangeDefaultActivity>(card(2))
        val gold = form.findViewById<TextView>(R.id.mUserGoldTv)
        assertEquals("1000", gold.text.toString())
        form.findViewById<EditText>(R.id.code_edit).setText("pp@example.com")
        // Picks the first amount row; amount_view is the form's submit button.
        tap(row(form.findViewById(R.id.recyclerView), 0))
        tap(form.findViewById(R.id.amount_view))
        waitFor { goldUpdates == 1 }

        assertEquals("Exchange submitted", toast())
        // 1000 falls to 0, so the first amount of card 2 costs exactly the 1000 gold logIn()
        // saved, and the server, the label and the local store all agree.
        assertEquals(0, seedUser().gold)
        assertEquals("0", gold.text.toString())
        assertEquals(0, UserInfoStore.gold())
        // The text entered in code_edit is what the server stores as the exchange's remark.
        assertEquals("pp@example.com", seedUser().exchanges.single().remark)
        assertEquals(ExchangeRecordActivity::class.java.name, started(form).component!!.className)
    }

    @Test
    fun theDefaultFormChecksItsInputsAndKeepsTheGoldOnARefusal() {
        logIn()
        // GCash asks for a number and a name.
        val gcash = open<ExchangeDefaultActivity>(card(9))
        // Card 9's form shows container_layout and hides list_container, the reverse of card 2's
        // layout.
        assertEquals(View.VISIBLE, gcash.findViewById<View>(R.id.container_layout).visibility)
        assertEquals(View.GONE, gcash.findViewById<View>(R.id.list_container).visibility)
        val submit = gcash.findViewById<View>(R.id.amount_view)
        // Each empty submit shows the toast for the first field still missing: account, then name,
        // then amount.
        tap(submit)
        assertEquals(app.getString(R.string.exchange_please_input_account), toast())
        gcash.findViewById<EditText>(R.id.input_edit).setText("0917")
        tap(submit)
        assertEquals(app.getString(R.string.exchange_please_input_name), toast())
        gcash.findViewById<EditText>(R.id.amount_edit).setText("Juan")
        tap(submit)
        assertEquals(app.getString(R.string.exchange_choose_currency_to_exchange), toast())

        // A currency change lists its amounts and clears the choice; the server refuses 1100 gold.
        val form = open<ExchangeDefaultActivity>(card(2))
        val rv = form.findViewById<RecyclerView>(R.id.recyclerView)
        form.findViewById<EditText>(R.id.code_edit).setText("pp@example.com")
        tap(row(rv, 0))
        tap(form.findViewById(R.id.title_view))
        (shadowOf(app).latestPopupWindow.contentView as ListView).let { it.performItemClick(it, 1, 1) }
        looper.idle()
        assertEquals("EUR", form.findViewById<TextView>(R.id.title_view).text.toString())
        // The new currency lists a single amount, and the earlier pick is cleared, so the next
        // submit asks for an amount again.
        assertEquals(1, rv.adapter!!.itemCount)
        tap(form.findViewById(R.id.amount_view))
        assertEquals(app.getString(R.string.exchange_choose_currency_to_exchange), toast())
        tap(row(rv, 0))
        tap(form.findViewById(R.id.amount_view))
        // Gold is checked on the server, which refuses the request; the saved 1000 stays and no
        // records page opens.
        waitFor { toast() == "Not enough gold" }
        assertEquals(1000, seedUser().gold)
        assertNull(started(form))
    }

    @Test
    fun theWeChatExchangeSendsTheUploadedQrCode() {
        logIn()
        val form = open<ExchangeWeChatActivity>(card(1))
        val submit = form.findViewById<View>(R.id.amount_view)
        tap(submit)
        assertEquals(app.getString(R.string.exchange_input_wechat_account), toast())
        form.findViewById<EditText>(R.id.code_edit).setText("wx-42")
        tap(submit)
        assertEquals(app.getString(R.string.exchange_upload_wechat_qrcode), toast())

        // The picker's own gallery is the library's: its result goes straight to the callback.
        tap(form.findViewById(R.id.avatar_view))
        // The file's content does not matter here; it is only compared byte for byte with what
        // reaches the server.
        val image = File(app.cacheDir, "qr.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        // The picker's static result listener is called directly, with every path field pointing
        // at the same file.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply {
            path = image.path; androidQToPath = image.path; compressPath = image.path; mimeType = "image/png" }))
        waitFor { toast() == app.getString(R.string.exchange_upload_qrcode_successfully) }
        // Exactly one file reached the server, and it has the same bytes as the picked image.
        assertArrayEquals(image.readBytes(), StandInServer.state.files.values.single())
        tap(submit)
        assertEquals(app.getString(R.string.exchange_choose_currency_to_exchange), toast())

        tap(row(form.findViewById(R.id.recyclerView), 0))
        tap(submit)
        waitFor { seedUser().exchanges.isNotEmpty() }
        val url = StandInServer.state.baseUrl + "files/" + StandInServer.state.files.keys.single()
        // Example: the remark is "wx-42 " followed by the base URL, "files/" and the stored file's
        // key, so the server gets both the account and the image link.
        assertEquals("wx-42 $url", seedUser().exchanges.single().remark)
        assertEquals(0, seedUser().gold)
        // The ?. chain keeps waitFor polling while no launch is queued yet, instead of throwing.
        waitFor { started(form)?.component?.className == ExchangeRecordActivity::class.java.name }
    }

    @Test
    fun theRecordsPageOnUntilNoMoreAndARefreshStartsOver() {
        logIn()
        // Twelve records with status 1, added straight to the server, span two pages: 10 rows
        // first, then 2 more.
        repeat(12) { seedUser().exchanges.add(ExchangeRecordLog("Card $it", null, "$it USD", "r$it", 1, "2024-01-01")) }
        val records = Robolectric.buildActivity(ExchangeRecordActivity::class.java).setup().get()
        val rv = records.findViewById<RecyclerView>(R.id.recyclerView)
        val refresh = records.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitFor { rv.adapter!!.itemCount == 10 }
        val first = row(rv, 0)
        assertEquals("Card 0", first.findViewById<TextView>(R.id.tv_name).text.toString())
        // Status 1 is displayed as the common_success text.
        assertEquals(app.getString(R.string.common_success), first.findViewById<TextView>(R.id.tv_status).text.toString())

        looper.idleFor(Duration.ofSeconds(2)) // the refresh closes 1 s after its reply
        refresh.autoLoadMore()
        waitFor { rv.adapter!!.itemCount == 12 }
        // After the last page, the no-more-data footer becomes visible.
        waitFor { records.findViewById<View>(R.id.mNoMoreDataTv).visibility == View.VISIBLE }
        looper.idleFor(Duration.ofSeconds(2))
        refresh.autoRefresh()
        // A refresh loads page one again and replaces the list, so the count returns from 12 to
        // 10.
        waitFor { rv.adapter!!.itemCount == 10 }
    }

    @Test
    fun noRecordsShowTheEmptyView() {
        logIn()
        val records = Robolectric.buildActivity(ExchangeRecordActivity::class.java).setup().get()
        val adapter = records.findViewById<RecyclerView>(R.id.recyclerView).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // With no records on the server, the list stays empty and the adapter's empty view is
        // shown.
        waitFor { adapter.hasEmptyView() }
        assertEquals(0, adapter.data.size)
    }
}
