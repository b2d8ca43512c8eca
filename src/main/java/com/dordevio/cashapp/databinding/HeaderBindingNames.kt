/*
 * Maps the many names that screens use for header views onto the views each header binding holds.
 * On the plain header, icon serves both the exchange name and the back name. On the header with
 * back, five back names return icon and six other names return openImageView.
 */
package com.dordevio.cashapp.databinding

// The header views under the names the screens read them by.
val IncludeHeaderBinding.mHeaderTitleTv get() = titleText
val IncludeHeaderBinding.mExchangeIv get() = icon
val IncludeHeaderBinding.backView get() = icon

val IncludeHeaderWithBackBinding.mHeaderTitleTv get() = titleText
val IncludeHeaderWithBackBinding.backView get() = icon
val IncludeHeaderWithBackBinding.backButton get() = icon
val IncludeHeaderWithBackBinding.backIcon get() = icon
val IncludeHeaderWithBackBinding.imgBack get() = icon
val IncludeHeaderWithBackBinding.mHeaderBack get() = icon
val IncludeHeaderWithBackBinding.mExchangeIv get() = openImageView
val IncludeHeaderWithBackBinding.exchangeButton get() = openImageView
val IncludeHeaderWithBackBinding.imgExit get() = openImageView
val IncludeHeaderWithBackBinding.mHeaderExchange get() = openImageView
val IncludeHeaderWithBackBinding.mHeaderHome get() = openImageView
val IncludeHeaderWithBackBinding.mHeaderRight get() = openImageView
