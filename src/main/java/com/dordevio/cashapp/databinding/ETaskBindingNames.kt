/*
 * Gives the extra-task screens' bindings read-only properties under the names those screens use.
 * Each one is a getter that returns a field the generated binding class already holds. Nothing is
 * created or cached: every read goes straight to the binding's field, so an alias and its field
 * are always the same view. The private-task screen gets its header and pager. The first-day and
 * sign-in screens get their header, refresh layout and picture-choice views.
 */
package com.dordevio.cashapp.databinding

// The extra-task screens read these binding fields under their view ids' names.

val ActivityPrivateTaskBinding.mHeader get() = headerBinding
val ActivityPrivateTaskBinding.mViewPager get() = pagerView

/**
 * Each alias's type is inferred from its field, so changing a view's class in the layout changes
 * the alias type with it. The choose groups each pair an avatar, an image and a frame, in top,
 * second, third, fourth and fifth order.
 */
val ActivityETaskFirstDayBinding.mHeader get() = headerInclude
val ActivityETaskFirstDayBinding.mRefreshLayout get() = refreshLayout
val ActivityETaskFirstDayBinding.mSubmitBtn get() = actionButton
val ActivityETaskFirstDayBinding.mChooseAdError get() = topImage
val ActivityETaskFirstDayBinding.mChooseAdIv get() = topAvatar
val ActivityETaskFirstDayBinding.mChooseAdLoading get() = topFrame
val ActivityETaskFirstDayBinding.mChooseAdTv get() = firstLabel
val ActivityETaskFirstDayBinding.mChooseAppTv get() = secondLabel
val ActivityETaskFirstDayBinding.mChooseGpError get() = secondImage
val ActivityETaskFirstDayBinding.mChooseGpIv get() = secondAvatar
val ActivityETaskFirstDayBinding.mChooseGpLoading get() = secondFrame
val ActivityETaskFirstDayBinding.mChooseLevelOne get() = thirdAvatar
val ActivityETaskFirstDayBinding.mChooseLevelOneError get() = thirdImage
val ActivityETaskFirstDayBinding.mChooseLevelOneFl get() = thirdFrame
val ActivityETaskFirstDayBinding.mChooseLevelThree get() = fourthAvatar
val ActivityETaskFirstDayBinding.mChooseLevelThreeError get() = fourthImage
val ActivityETaskFirstDayBinding.mChooseLevelThreeFl get() = fourthFrame
val ActivityETaskFirstDayBinding.mChooseLevelTwo get() = fifthAvatar
val ActivityETaskFirstDayBinding.mChooseLevelTwoError get() = fifthImage
val ActivityETaskFirstDayBinding.mChooseLevelTwoLoading get() = sixthFrame
val ActivityETaskFirstDayBinding.mAdGuideTv get() = valueText
val ActivityETaskFirstDayBinding.mStoreGuideTv get() = hintText
val ActivityETaskFirstDayBinding.mLevelGuideTv get() = captionText

/**
 * Both task screens read their level views under the same names, but the slots differ. Level one
 * is the top slot here, while it is the third slot on the first-day screen.
 */
val ActivityETaskSignInBinding.mHeader get() = headerInclude
val ActivityETaskSignInBinding.mRefreshLayout get() = refreshLayout
val ActivityETaskSignInBinding.mChooseAppTv get() = titleText
val ActivityETaskSignInBinding.mChooseLevelOne get() = topAvatar
val ActivityETaskSignInBinding.mChooseLevelOneError get() = topImage
val ActivityETaskSignInBinding.mChooseLevelOneFl get() = topFrame
val ActivityETaskSignInBinding.mChooseLevelThree get() = secondAvatar
val ActivityETaskSignInBinding.mChooseLevelThreeError get() = secondImage
val ActivityETaskSignInBinding.mChooseLevelThreeFl get() = secondFrame
val ActivityETaskSignInBinding.mChooseLevelTwo get() = thirdAvatar
val ActivityETaskSignInBinding.mChooseLevelTwoError get() = thirdImage
val ActivityETaskSignInBinding.mChooseLevelTwoLoading get() = thirdFrame
