/*
 * Kotlin extension helpers for view visibility, a loading overlay added to and removed from a view
 * group, click throttling, and setup and finishing of SmartRefreshLayout refresh and load-more.
 * Click throttling keeps the last accepted click time in a keyed view tag, which setSingleClick
 * reads and writes and which the empty-view helpers reuse. The refresh helpers expect the layout
 * to hold mRefreshImg and mLoadMoreImg image views with frame-animation backgrounds. init starts
 * these animations when a gesture fires, and finishRefreshOrLoadMore stops them after its delay.
 * The last section exposes the same helpers under further names, with JVM names where signatures
 * would otherwise collide.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.dordevio.cashapp.R
import com.dordevio.cashapp.databinding.BaseLoadingLayoutBinding
import com.dordevio.cashapp.http.glide.GlideHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @desc view相关扩展方法
 */

/**
 * 隐藏
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 *  隐藏
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 *  显示
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * 加载自定义布局和自定义LayoutParams的loading布局
 *
 */
fun ViewGroup.showLoading() {
    val loadingLayout = BaseLoadingLayoutBinding.inflate(LayoutInflater.from(context))

    // The loading root takes the group's own layout params when it has any, else it fills the
    // parent.
    if (layoutParams != null) {
        loadingLayout.root.layoutParams = this.layoutParams
    } else {
        loadingLayout.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    // A LinearLayout lays children out in order, so index 0 places the loading view before
    // existing content; other groups append it last, so it is drawn above earlier children.
    if (this is LinearLayout) {
        addView(loadingLayout.root, 0)
    } else {
        addView(loadingLayout.root)
    }
}

/**
 * 清理loading布局
 *
 */
fun ViewGroup.finishLoading() {
    if (childCount > 0) {
        var index = -1
        // The loop keeps the last matching index, so one call removes at most one loading view;
        // with no match nothing is removed.
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt.tag == context.getString(R.string.tag_loading)) {
                index = i
            }
        }
        if (index != -1) {
            removeViewAt(index)
        }
    }
}

/**
 * 加载图片
 */
fun ImageView.loadImage(url: String, @DrawableRes placeholder: Int = R.drawable.placeholder) =
    GlideHelper.loadImage(context, url, this, placeholder)

/**
 * 加载图片
 */
fun ImageView.loadImageNoPlaceHolder(url: String) = GlideHelper.loadImage(context, url, this)

/**
 * 上一次点击时间，保存在View的tag中
 */
var <T : View> T.lastClickTime: Long
    set(value) = this.setTag(1766613352, value)
    get() = getTag(1766613352) as? Long ?: 0L

/**
 * 防抖动点击事件
 */

fun <T : View> T.setSingleClick(onClickListener: View.OnClickListener, interval:Long = 1000) {
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // With interval 1000 and no stored time (read as 0), a click at 5000 ms runs; one at 5600
        // ms is 600 after it and is dropped; one at 6001 ms runs. Checkable views bypass the
        // check, and only accepted clicks update the stored time.
        if(currentTime - lastClickTime > interval || this is Checkable) {
            lastClickTime = currentTime
            onClickListener.onClick(this)
        }
    }
}

/**
 * 初始化列表
 * 下拉刷新 下拉加载
 */
fun SmartRefreshLayout.init(onRefresh: (() -> Unit)? = null, onLoadMore: (() -> Unit)? = null) {
    // Both lookups are cast without null checks, so the layout must contain these ids with
    // AnimationDrawable backgrounds or setup throws.
    val refreshAnimation = findViewById<ImageView>(R.id.mRefreshImg).background as AnimationDrawable
    val loadAnimation = findViewById<ImageView>(R.id.mLoadMoreImg).background as AnimationDrawable
    setEnableAutoLoadMore(true)
    setEnableOverScrollBounce(false)
    setDragRate(0.5f)
    // Without a refresh callback, pull-down is disabled entirely, including over-scroll drag.
    if (onRefresh == null) {
        setEnableRefresh(false)
        setEnableOverScrollDrag(false)
    } else {
        setEnableRefresh(true)
        setOnRefreshListener {
            refreshAnimation.start()
            onRefresh()
        }
    }
    if (onLoadMore == null) {
        setEnableLoadMore(false)
    } else {
        setOnLoadMoreListener {
            loadAnimation.start()
            onLoadMore()
        }
    }
}

/**
 * 设置EmptyView
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setEmptyView(context: Context,initRequest: (() -> Unit)? = null) {
    val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, null)
    // A click runs the request, if any, then hides the empty view; repeat clicks within 1500 ms
    // are dropped.
    emptyView.setSingleClick(View.OnClickListener {
        initRequest?.let {it()}
        emptyView.gone()
    }, 1500)
     // Resolves to the adapter's own setEmptyView that takes a view, since this extension's first
     // parameter is a Context.
     setEmptyView(emptyView)
}

/**
 * 设置EmptyView
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setEmptyViewTask(context: Context,onClick: (() -> Unit)? = null) {
    val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_task_view, null)
    emptyView.setSingleClick(View.OnClickListener {
        onClick?.let {it()}
        emptyView.gone()
    }, 1500)
    setEmptyView(emptyView)
}

/**
 * 完成下拉刷新或上拉加载
 */
fun SmartRefreshLayout.finishRefreshOrLoadMore(
    state: Int,
    noMoreData: Boolean,
    delay: Int = 1000,
    onFinish: (() -> Unit)? = null
) {
    val refreshAnimation = findViewById<ImageView>(R.id.mRefreshImg).background as AnimationDrawable
    val loadAnimation = findViewById<ImageView>(R.id.mLoadMoreImg).background as AnimationDrawable
    //下拉刷新成功后,需延迟关闭动画
    if(state ==0){
        // State 0 means a refresh finished; any other value is treated as load-more. The same
        // delay goes to the header close and to the posted stop, so the animation ends as the
        // header closes.
        finishRefresh(delay)
        postDelayed({
            refreshAnimation.stop()
            onFinish?.let {
                it()
            }
        }, delay.toLong())
    }else{
        //上拉加载成功后，先重置状态
        finishLoadMore(delay)
        // Resets the footer to its loading look before the no-more-data check below may switch it
        // back.
        findViewById<ImageView>(R.id.mLoadMoreImg).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mNoMoreDataTv).visibility  = View.GONE
        postDelayed({
            loadAnimation.stop()
            onFinish?.let {
                it()
            }
        }, delay.toLong())
    }
    // Checked after either branch, so a finished refresh can also mark the list as exhausted; the
    // footer then shows the text instead of the image.
    if (noMoreData) {
        finishLoadMoreWithNoMoreData()
        findViewById<ImageView>(R.id.mLoadMoreImg).visibility = View.GONE
        findViewById<TextView>(R.id.mNoMoreDataTv).visibility  = View.VISIBLE
    }
}

/**
 * 设置拖拽越界
 */
fun SmartRefreshLayout.setDragOverScroll() {
    setEnableOverScrollDrag(false)
    setEnableLoadMore(false)
    setEnableRefresh(true)
}

// The helpers above under the names the screens and widgets call.

fun View.setGone() = gone()

fun View.setVisible() = visible()

fun View.setInvisible() = invisible()

/**
 * Without JvmName this would compile to the same static gone(View) as the extension above and
 * clash.
 */
@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("setGoneView")
fun setGone(view: View) = view.gone()

@JvmName("setVisibleView")
fun setVisible(view: View) = view.visible()

fun ViewGroup.removeLoadingView() = finishLoading()

@JvmName("removeLoadingViewOf")
fun removeLoadingView(viewGroup: ViewGroup) = viewGroup.finishLoading()

/**
 * Renamed because the lastClickTime property getter already compiles to getLastClickTime taking a
 * View.
 */
@JvmName("readLastClickTime")
fun View.getLastClickTime(): Long = lastClickTime

@JvmName("writeLastClickTime")
fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

fun <T : View> T.setSingleClickListener(onClickListener: View.OnClickListener) = setSingleClick(onClickListener)

fun <T : View> T.clickThrottle(block: (View) -> Unit) = setSingleClick(View.OnClickListener { block(it) })

fun <T : View> T.throttleClick(block: (View) -> Unit) = setSingleClick(View.OnClickListener { block(it) })

fun SmartRefreshLayout.initRefreshLayout(onRefresh: (() -> Unit)? = null, onLoadMore: (() -> Unit)? = null) =
    init(onRefresh, onLoadMore)

/**
 * The receiver form above compiles to the same JVM signature, so this one needs its own name.
 */
@JvmName("initRefreshLayoutOf")
fun initRefreshLayout(refreshLayout: SmartRefreshLayout, onRefresh: (() -> Unit)? = null, onLoadMore: (() -> Unit)? = null) =
    refreshLayout.init(onRefresh, onLoadMore)

fun SmartRefreshLayout.setupDragOverScroll() = setDragOverScroll()
