/*
 * Shows a list of AppInfo entries in a dropdown PopupWindow under an anchor view, set up through
 * chained calls that each return the same window. A caller sizes it with initPopup, fills it with
 * initContent, may set the click and show callbacks, then shows it with showBelowAnchor. Both
 * callbacks are read from their fields only when they fire, so they can be set before or after
 * initContent. Tapping a row passes its AppInfo to the click action and then closes the window.
 */
package com.dordevio.cashapp.widget.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.extratask.AppInfo
import com.dordevio.cashapp.widget.popup.adapter.ETaskPopAdapter

class ETaskPopListWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PopupWindow(context, attrs, defStyleAttr) {


    private var onShowListener: (() -> Unit)? = null
    private var itemClickAction: ((AppInfo) -> Unit)? = null

    /**
     * Outside touches and focus let a tap outside the list close the window; the background is
     * transparent so only the inflated list draws.
     */
    fun initPopup(width: Int, height: Int): ETaskPopListWindow {
        setWidth(width)
        setHeight(height)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return this
    }

    fun initContent(
        context: Context,
        listData: List<AppInfo>,
        useAppIconFile: Boolean = false
    ): ETaskPopListWindow {
        // Each call inflates a new RecyclerView and adapter and replaces the content view, so a
        // second call drops the earlier list.
        val listView =
            LayoutInflater.from(context).inflate(R.layout.pop_e_task_list, null, false) as RecyclerView
        listView.layoutManager = LinearLayoutManager(context)
        val adapter = ETaskPopAdapter(mutableListOf(), useAppIconFile)
        adapter.setList(listData)
        // The action runs only if one is set, but the window is dismissed either way.
        adapter.setOnItemClickListener { _, _, position ->
            itemClickAction?.invoke(adapter.getItem(position))
            this.dismiss()
        }
        listView.adapter = adapter
        contentView = listView
        return this
    }

    fun setOnItemClickAction(action: (AppInfo) -> Unit): ETaskPopListWindow {
        itemClickAction = action
        return this
    }

    fun setOnShowListener(listener: () -> Unit): ETaskPopListWindow {
        onShowListener = listener
        return this
    }

    fun showBelowAnchor(anchorView: View, xoff: Int = 0, yoff: Int = 0) {
        PopupWindowCompat.showAsDropDown(
            this,
            anchorView,
            xoff,
            yoff,
            Gravity.CENTER
        )
        // Runs after the window is placed, and only through this method or its aliases, not
        // through PopupWindow's own show calls.
        onShowListener?.invoke()
    }

    // The same members under the names the extra-task screens call.
    fun setSize(width: Int, height: Int) = initPopup(width, height)
    fun setWindowSize(width: Int, height: Int) = initPopup(width, height)
    fun setData(context: Context, listData: List<AppInfo>, useAppIconFile: Boolean = false) =
        initContent(context, listData, useAppIconFile)
    fun setOnItemSelected(action: (AppInfo) -> Unit) = setOnItemClickAction(action)
    fun setOnItemSelectedListener(action: (AppInfo) -> Unit) = setOnItemClickAction(action)
    fun showDropDown(anchorView: View) = showBelowAnchor(anchorView)
    fun showBelow(anchorView: View) = showBelowAnchor(anchorView)
}
