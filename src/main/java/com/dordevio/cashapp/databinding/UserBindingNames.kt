package com.dordevio.cashapp.databinding

import android.widget.TextView
import com.dordevio.cashapp.R

// The names the user, login, invite and transfer screens read the binding fields under (the
// layout ids of the views), pointed at the fields the binding classes declare.

val FragmentUserBinding.mHeader get() = header
val FragmentUserBinding.mLoginInfo get() = loginInfo
val FragmentUserBinding.mUserGold get() = gold
val FragmentUserBinding.mUserOption get() = option

val IncludeUserGoldBinding.mUserGoldTv get() = textView

/**
 * The id goes in descriptionText and the name in statusText.
 */
val IncludeUserLoginInfoBinding.mUserIcon get() = avatarImage
val IncludeUserLoginInfoBinding.mUserIdTv get() = descriptionText
val IncludeUserLoginInfoBinding.mUserNameTv get() = statusText

/**
 * The reward text goes to the option hint and the gold text to the option title.
 */
val IncludeUserOptionBinding.mInviteCodeRewardTv get() = optionHint
val IncludeUserOptionBinding.mInviteGoldTv get() = optionTitle

val ActivityAboutBinding.mAppVersionTv get() = titleText
val ActivityAboutBinding.mHeader get() = headerInclude

val ActivityGoldRecordBinding.mHeader get() = headerBinding
val ActivityGoldRecordBinding.mRefreshLayout get() = refreshLayout

/**
 * The commission, friend, max-invite and reward views take the second to fifth step views in that
 * order. Reordering them here changes which value shows where.
 */
val ActivityInviteValidationBinding.mCommission get() = secondStepView
val ActivityInviteValidationBinding.mFriendTv get() = thirdStepView
/** The gold text is looked up by bind() but not kept as a field. */
val ActivityInviteValidationBinding.mGoldTv: TextView get() = root.findViewById(R.id.extra_text_view)
val ActivityInviteValidationBinding.mMaxInvite get() = fourthStepView
val ActivityInviteValidationBinding.mRewardTv get() = fifthStepView
val ActivityInviteValidationBinding.mViewPager2 get() = pagerView

val ActivityTransferServiceBinding.mHeader get() = headerBinding
val ActivityTransferServiceBinding.mTransferAction get() = amountText
val ActivityTransferServiceBinding.mTransferContent get() = balanceText

val DialogUserLoginBinding.mLoading get() = loadingLayout
val DialogUserLoginBinding.mLoginFacebookBtn get() = facebookLoginButton
val DialogUserLoginBinding.mLoginGoogleBtn get() = googleLoginButton

val DialogInviteValidationBinding.mActionBtn get() = tvAction
/**
 * mActivation and mUnActivation are different layouts: the code input and the loading submit
 * layout.
 */
val DialogInviteValidationBinding.mActivation get() = codeInputLayout
val DialogInviteValidationBinding.mInviteCodeInput get() = etInviteCode
val DialogInviteValidationBinding.mLoading get() = loadingLayout
val DialogInviteValidationBinding.mUnActivation get() = loadingSubmitLayout
/** The hint text is looked up by bind() but not kept as a field. */
val DialogInviteValidationBinding.hintText: TextView get() = root.findViewById(R.id.tvHint)
