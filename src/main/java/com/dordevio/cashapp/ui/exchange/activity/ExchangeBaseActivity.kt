/*
 * Base screen for redeeming one gift card. It reads the card from the launching intent, lists the
 * first currency group's items in a RecyclerView, tracks a single selected row and lets a popup
 * switch the list to another currency group. Subclasses must call init before setupRecyclerView or
 * showListPopup, so the card is loaded first. The selection index is shared by the click listener,
 * the popup and subclasses, with -1 meaning nothing is chosen.
 */
package com.dordevio.cashapp.ui.exchange.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.exchange.GiftCard
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.ui.exchange.adapter.ExchangeCurrencyAdapter
import com.dordevio.cashapp.ui.exchange.viewmodel.ExchangeViewModel
import com.dordevio.cashapp.widget.decoration.RecyclerViewSpacesItemDecoration
import com.dordevio.cashapp.widget.popup.PopListWindow
import com.gl.baselibrary.base.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.DimensionUtils

abstract class ExchangeBaseActivity : BaseActivity() {

    private var giftCard: GiftCard? = null
    private lateinit var mViewModel: ExchangeViewModel
    private lateinit var mShareViewModel: ShareViewModel
    /**
     * The adapter starts empty. Its list is replaced by setupRecyclerView and again each time a
     * currency is picked in the popup.
     */
    private val adapter = ExchangeCurrencyAdapter(ArrayList())
    /**
     * -1 means no row is selected. The popup resets it to -1 whenever it swaps the list, so an old
     * index never points into the new list.
     */
    private var selectedPosition: Int = -1

    override fun init(savedInstanceState: Bundle?) {
        // The safe cast gives null when the extra is missing or of another type. Every later use
        // of the card checks for null.
        giftCard = intent?.getParcelableExtra<Parcelable>(PARAM_CARD) as? GiftCard
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.default_bg)
            .navigationBarColor(R.color.default_bg)
            .init()
    }

    override fun initViewModel() {
        mViewModel = getViewModel(ExchangeViewModel::class.java)
        mShareViewModel = getViewModelFromActivity(ShareViewModel::class.java)
    }

    private fun setCompoundDrawableRes(view: View, @DrawableRes resId: Int) {
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable's intrinsic
        // size is applied first. The icon goes in the end (right) slot, and views that are not
        // TextViews are left unchanged.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        when (view) {
            is TextView -> view.setCompoundDrawables(null, null, drawable, null)
        }
    }

    companion object {
        const val PARAM_CARD = "PARAM_CARD"

        /** Opens the exchange form T for the card. */
        inline fun <reified T : ExchangeBaseActivity> start(context: Context, card: GiftCard) {
            // T is reified so its class can be named in the Intent. The card travels under
            // PARAM_CARD, which is the key init reads back.
            context.startActivity(Intent(context, T::class.java).putExtra(PARAM_CARD, card))
        }
    }

    fun getGiftCard(): GiftCard? {
        return giftCard
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getShareViewModel(): ShareViewModel {
        return mShareViewModel
    }

    fun getExchangeViewModel(): ExchangeViewModel {
        return mViewModel
    }

    fun getAdapter(): ExchangeCurrencyAdapter {
        return adapter
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
        // The guard stops a second call from stacking another spacing decoration on top of the
        // first.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(RecyclerViewSpacesItemDecoration(DimensionUtils.getDimensionPixelSize(R.dimen.dimen_8)))
        }
        // Only the first currency group is shown at first. This matches the label the subclass
        // shows, which is currencyStrList[0].
        val currencyItems = giftCard?.currencies?.get(0)?.items
        adapter.setList(currencyItems)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.notifyItemChanged(position, "PAYLOAD_SELECTED_ITEM")
            if (selectedPosition != -1 && selectedPosition != position) {
                adapter.notifyItemChanged(selectedPosition, "PAYLOAD_NORMAL_ITEM")
            }
            selectedPosition = position
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * The popup is created once and reused, and its size, items and listeners are set again on
     * every call.
     */
    private var popListWindow: PopListWindow? = null
    fun showListPopup(targetView: View) {
        // Without a card there are no currencies to list, so no popup is shown.
        val card = giftCard ?: return
        if (popListWindow == null) {
            popListWindow = PopListWindow(this)
        }

        popListWindow?.apply {
            setSize(targetView.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setItems(this@ExchangeBaseActivity, card.currencyStrList.toTypedArray())
            // The arrow points down while the popup is closed and up while it is open (see the
            // show listener).
            setOnDismissListener { setCompoundDrawableRes(targetView, R.drawable.exchange_ic_arrow_d) }
            setOnItemSelectedListener { itemPosition, itemString ->
                setSelectedPosition(-1)
                adapter.setList(card.currencies[itemPosition].items)
                when (targetView) {
                    is TextView -> targetView.text = itemString
                }
            }
            setOnShowListener { setCompoundDrawableRes(targetView, R.drawable.exchange_ic_arrow_um) }
            show(targetView)
        }
    }
}
