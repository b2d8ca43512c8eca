package com.dordevio.cashapp.databinding

// The header views under the names the screens read them by.
val IncludeHeaderBinding.mHeaderTitleTv get() = titleText
val IncludeHeaderWithBackBinding.backIcon get() = icon
val IncludeHeaderWithBackBinding.mExchangeIv get() = openImageView
val IncludeHeaderWithBackBinding.mHeaderBack get() = icon
val IncludeHeaderWithBackBinding.mHeaderTitleTv get() = titleText
