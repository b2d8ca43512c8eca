/*
 * Default exchange form for a gift card. On init it fills the header from the card and the stored
 * gold, hands the RecyclerView to the base class, and for cards 3 and 9 swaps the single input for
 * a two-field layout. Clicks arrive in onClick. The amount view validates the inputs and the
 * selected row, shows a loading overlay and calls ExchangeViewModel.exchange. observeData removes
 * the overlay on either an error or a result. On success it stores the new gold, notifies
 * ShareViewModel and opens the exchange record screen.
 */
package com.dordevio.cashapp.ui.exchange.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.exchange.CurrencyItem
import com.dordevio.cashapp.databinding.ActivityExchangeDefaultBinding
import unnamed.StatusBarUtils
import unnamed.ToastUtils
import unnamed.UserManager
import unnamed.UserState
import unnamed.ViewBindingDelegate
import unnamed.removeLoadingView
import unnamed.setGone
import unnamed.setSingleClickListener
import unnamed.setVisible
import unnamed.showLoading

class ExchangeDefaultActivity : ExchangeBaseActivity(), View.OnClickListener {

    private val binding by ViewBindingDelegate(ActivityExchangeDefaultBinding::class.java, this)

    override fun init(savedInstanceState: Bundle?) {
        // super.init must run first, because everything after it reads getGiftCard, which is null
        // until the base class reads the intent.
        super.init(savedInstanceState)
        initView()
        setupRecyclerView(binding.mRecyclerView)
        setupCardViews()
    }

    override fun initStatusBar() {
        // This replaces the base ImmersionBar setup with the app's own status bar helper.
        StatusBarUtils.setStatusBar(this)
    }

    override fun observeData() {
        getExchangeViewModel().apply {
            errorLiveData.observe(this@ExchangeDefaultActivity) {
                // An error only hides the loading overlay; no message is shown here.
                removeLoadingView(binding.root)
            }
            resultLiveData.observe(this@ExchangeDefaultActivity) {
                removeLoadingView(binding.root)
                val result = it.data
                // A result with null data is treated as a failure and shows the generic error
                // toast.
                if (result != null) {
                    ToastUtils.show(it.message ?: getString(R.string.exchange_commit_successfully))
                    UserManager.saveGold(result.gold)
                    binding.mHeader.mUserGoldTv.text = result.gold.toString()
                    // updateGold is posted so other screens observing the shared ViewModel refresh
                    // their gold display, too.
                    getShareViewModel().updateGold.postValue(Unit)
                    Intent(this@ExchangeDefaultActivity, ExchangeRecordActivity::class.java).apply {
                        // CLEAR_TOP means that if the record screen is already in the task, the
                        // activities above it are closed and it is brought forward instead of
                        // being stacked again.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }.run { startActivity(this) }
                } else {
                    ToastUtils.show(getString(R.string.exchange_error))
                }
            }
        }
    }

    private fun initView() {
        binding.mHeader.mTitleTv.text = getGiftCard()?.name
        // A TextView only runs a marquee while it is selected.
        binding.mHeader.mTitleTv.isSelected = true
        binding.mHeader.mUserGoldTv.text = UserState.gold.toString()
        binding.mExchangeEventTv.text = getGiftCard()?.remarks
        // The first label matches the first currency group the base class loads into the list.
        binding.mChooseCoinTv.text = getGiftCard()?.currencyStrList?.get(0)
    }

    override fun onClick(v: View) {
        // Views are matched by identity against the binding, so only the three views wired in
        // setupCardViews get a response.
        binding.let {
            when (v) {
                it.amountView -> submitExchange()
                it.mChooseCoinTv -> showListPopup(v)
                it.mHeader.backView -> finish()
            }
        }
    }

    /**
     * 提交兑换
     */
    private fun submitExchange() {
        getGiftCard()?.let { giftCard ->
            val typeText: String
            val typeNumberText: String
            val amountText: String

            val currencyItem: CurrencyItem

            // Cards 3 and 9 take an account and a name instead of a single number
            if (giftCard.cardId == 3 || giftCard.cardId == 9) {
                // For two-field cards, the email field supplies the account and the name field is
                // sent as the amount argument. The empty typeNumberText is used only when the item
                // has no id.
                typeText = binding.mInputEmailEt.text.toString().trim()
                amountText = binding.mInputNameEt.text.toString().trim()
                typeNumberText = ""
                when {
                    typeText.isEmpty() -> ToastUtils.show(getString(R.string.exchange_please_input_account))
                    amountText.isEmpty() -> ToastUtils.show(getString(R.string.exchange_please_input_name))
                    else -> getSelectedPosition().let { position ->
                        if (position == -1) {
                            ToastUtils.show(getString(R.string.exchange_choose_currency_to_exchange))
                        } else {
                            // The position indexes the adapter's current list. The base class
                            // resets it to -1 on every currency switch, which keeps it tied to the
                            // visible items.
                            currencyItem = getAdapter().data[position]
                            requestExchange(typeText, currencyItem.itemId ?: typeNumberText, amountText)
                        }
                    }
                }
            } else {
                // Single-field cards send no amount, so requestExchange passes null for it.
                typeText = binding.mInputNumEt.text.toString().trim()
                typeNumberText = ""
                when {
                    typeText.isEmpty() -> ToastUtils.show(getString(R.string.exchange_please_input_account))
                    else -> getSelectedPosition().let { position ->
                        if (position == -1) {
                            ToastUtils.show(getString(R.string.exchange_choose_currency_to_exchange))
                        } else {
                            currencyItem = getAdapter().data[position]
                            requestExchange(typeText, currencyItem.itemId ?: typeNumberText)
                        }
                    }
                }
            }
        }
    }

    private fun requestExchange(type: String, typeNumber: String, amount: String? = null) {
        binding.root.showLoading()
        // Argument order is item id, amount, account text, then null.
        getExchangeViewModel().exchange(
            typeNumber,
            amount,
            type, null
        )
    }

    private fun setupCardViews() {
        binding.apply {
            amountView.setSingleClickListener(this@ExchangeDefaultActivity)
            mChooseCoinTv.setSingleClickListener(this@ExchangeDefaultActivity)
            mHeader.backView.setSingleClickListener(this@ExchangeDefaultActivity)
        }
        getGiftCard()?.let { card ->
            if (card.cardId == 3) {
                binding.mChinaPostLl.setVisible()
                binding.mOneLineInputLl.setGone()
            }
            // Card 9 uses the same two-field block, relabels it for its own fields and scrolls 200
            // pixels down, so the inputs come into view.
            if (card.cardId == 9) {
                binding.apply {
                    mGcashNumber.text = getText(R.string.exchange_gcash_number)
                    mGCashName.text = getText(R.string.exchange_gcash_name)
                    mChinaPostLl.setVisible()
                    mOneLineInputLl.setGone()
                    scrollView.smoothScrollTo(0, 200)
                }
            }
        }
    }
}
