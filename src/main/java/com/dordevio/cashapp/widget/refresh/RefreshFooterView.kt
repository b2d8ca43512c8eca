package com.dordevio.cashapp.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The root of include_refresh_footer. SmartRefreshLayout refuses "no more data" from a footer that
 * does not take it; finishRefreshOrLoadMore (ViewExtKt) shows the footer's own no-more-data text.
 */
class RefreshFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0), RefreshFooter {

    /**
     * Returning true tells SmartRefreshLayout this footer takes the no-more-data state, so the
     * layout accepts the call instead of refusing it.
     */
    override fun setNoMoreData(noMoreData: Boolean) = true
}
