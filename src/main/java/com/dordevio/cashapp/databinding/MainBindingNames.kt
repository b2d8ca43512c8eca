package com.dordevio.cashapp.databinding

// The names the main and home screens read these binding fields under.
val ActivityMainBinding.mBottomView get() = navigationView

val FragmentHomeBinding.mRefreshLayout get() = refreshLayout
val FragmentHomeBinding.mCountDownTime get() = countDownTime
/**
 * topArea is the outer sign view and underArea the sub view; swapping them swaps what screens
 * treat as each.
 */
val FragmentHomeBinding.mSignFl get() = topArea
val FragmentHomeBinding.mSignSubFl get() = underArea
val FragmentHomeBinding.mHeader get() = header
