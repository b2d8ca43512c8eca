/*
 * Names the fields of the task list, task detail and task comments bindings the way the task
 * screens read them. Each alias is a getter over a field the binding holds, so every read reaches
 * the binding's current view rather than a stored copy.
 */
package com.dordevio.cashapp.databinding

// The task screens read these binding fields under their own names.

val FragmentTaskBinding.mRefreshLayout get() = refreshLayout
val FragmentTaskBinding.mHeader get() = header

/**
 * The first item row's action, open, title and icon names each point at one field of that item
 * binding.
 */
val LayoutTaskFirstItemBinding.mAppAction get() = tvPlatform
val LayoutTaskFirstItemBinding.mAppOpen get() = tvStyle
val LayoutTaskFirstItemBinding.mAppTitle get() = tvTaskRewardsAmount
val LayoutTaskFirstItemBinding.mTaskIcon get() = vLineHome

/**
 * The detail screen reads its refresh layout, text, loading animation, content layout, first item
 * and header through these names.
 */
val ActivityTaskDetailBinding.mRefreshLayout get() = refreshLayout
val ActivityTaskDetailBinding.mTextInfo get() = signText
val ActivityTaskDetailBinding.mLottie get() = loadingAnimation
val ActivityTaskDetailBinding.mLottieFl get() = contentLayout
val ActivityTaskDetailBinding.mInFirstTask get() = firstItemBinding
val ActivityTaskDetailBinding.mHeader get() = headerBinding

/**
 * The comments screen maps its comment controls onto this binding's fields. These are two picture
 * slots, each with a picture, an error image and a frame, plus the reward text, the rating bar and
 * the submit layout.
 */
val ActivityTaskCommentsBinding.mRefreshLayout get() = refreshLayout
val ActivityTaskCommentsBinding.mCommentAbandon get() = titleText
val ActivityTaskCommentsBinding.mCommentSend get() = subtitleText
val ActivityTaskCommentsBinding.mCommentStatus get() = priceText
val ActivityTaskCommentsBinding.mCommentsContent get() = statusText
val ActivityTaskCommentsBinding.mCommentsOne get() = avatarImage
val ActivityTaskCommentsBinding.mCommentsOneError get() = iconImage
val ActivityTaskCommentsBinding.mCommentsOneFl get() = avatarFrame
val ActivityTaskCommentsBinding.mCommentsTwo get() = coverImage
val ActivityTaskCommentsBinding.mCommentsTwoError get() = badgeImage
val ActivityTaskCommentsBinding.mCommentsTwoFl get() = badgeFrame
val ActivityTaskCommentsBinding.mCurrentReward get() = timeText
val ActivityTaskCommentsBinding.mRatingBar get() = ratingBar
val ActivityTaskCommentsBinding.mSubmitLy get() = listLayout
val ActivityTaskCommentsBinding.mTaskRankOne get() = firstItemBinding
val ActivityTaskCommentsBinding.mHeader get() = headerBinding
