/*
 * Gives property-style names to the exchange screens' bindings, to GiftCard and to
 * ExchangeBaseActivity. Each one is a getter evaluated on every read and holds no state of its
 * own. The base-activity properties call its get methods each time, so they reflect the activity's
 * state at the moment of reading.
 */
package com.dordevio.cashapp.ui.exchange.activity

import com.dordevio.cashapp.base.bean.exchange.GiftCard
import com.dordevio.cashapp.databinding.ActivityExchangeDefaultBinding
import com.dordevio.cashapp.databinding.ActivityExchangeRecordBinding
import com.dordevio.cashapp.databinding.ActivityExchangeWechatBinding
import com.dordevio.cashapp.databinding.FragmentExchangeBinding
import com.dordevio.cashapp.databinding.IncludeHeaderExchangeBinding

// The exchange screens read their views under the layouts' original ids; these name them.

val IncludeHeaderExchangeBinding.backView get() = icon
/**
 * The exchange header shows the title in subtitleText and the user's gold in titleText.
 */
val IncludeHeaderExchangeBinding.mTitleTv get() = subtitleText
val IncludeHeaderExchangeBinding.mUserGoldTv get() = titleText

/**
 * The default exchange form maps email, name and number inputs, the post and one-line containers,
 * and two cash fields.
 */
val ActivityExchangeDefaultBinding.mHeader get() = headerBinding
val ActivityExchangeDefaultBinding.mRecyclerView get() = recyclerView
val ActivityExchangeDefaultBinding.mExchangeEventTv get() = subtitleView
val ActivityExchangeDefaultBinding.mChooseCoinTv get() = titleView
val ActivityExchangeDefaultBinding.mInputEmailEt get() = inputEdit
val ActivityExchangeDefaultBinding.mInputNameEt get() = amountEdit
val ActivityExchangeDefaultBinding.mInputNumEt get() = codeEdit
val ActivityExchangeDefaultBinding.mChinaPostLl get() = containerLayout
val ActivityExchangeDefaultBinding.mOneLineInputLl get() = listContainer
val ActivityExchangeDefaultBinding.mGCashName get() = balanceView
val ActivityExchangeDefaultBinding.mGcashNumber get() = hintView

/**
 * This form has no email or name inputs, only a QR code picture with its container and change
 * text. Its number input maps to accountEdit.
 */
val ActivityExchangeWechatBinding.mHeader get() = headerBinding
val ActivityExchangeWechatBinding.mRecyclerView get() = recyclerView
val ActivityExchangeWechatBinding.mExchangeEventTv get() = subtitleView
val ActivityExchangeWechatBinding.mChooseCoinTv get() = titleView
val ActivityExchangeWechatBinding.mChooseQRCodeIv get() = avatarView
val ActivityExchangeWechatBinding.mClickChangeTv get() = nameView
val ActivityExchangeWechatBinding.mInputNumEt get() = accountEdit
val ActivityExchangeWechatBinding.mQRCodeFl get() = contentContainer

val ActivityExchangeRecordBinding.mHeader get() = headerBinding
val ActivityExchangeRecordBinding.mRefreshLayout get() = refreshLayout

val FragmentExchangeBinding.mMailCl get() = contentLayout

/**
 * A property view of getCurrencyStrList(). The method is called on every read, so nothing is
 * cached here.
 */
val GiftCard.currencyStrList get() = getCurrencyStrList()

// The base's state under the names ExchangeWeChatActivity reads.
val ExchangeBaseActivity.giftCard get() = getGiftCard()
/**
 * The position is whatever the base activity's getter returns at the moment of reading.
 */
val ExchangeBaseActivity.selectedPosition get() = getSelectedPosition()
val ExchangeBaseActivity.adapter get() = getAdapter()
val ExchangeBaseActivity.viewModel get() = getExchangeViewModel()
val ExchangeBaseActivity.shareViewModel get() = getShareViewModel()
