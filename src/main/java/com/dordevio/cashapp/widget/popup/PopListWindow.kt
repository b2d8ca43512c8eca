/*
 * Shows a string array as a dropdown ListView in a PopupWindow under an anchor, set up through
 * chained calls that return the same window. Size it with initPopup, set the content with
 * initContent, then show it with showBelowAnchor or show. The click and show callbacks are read
 * from their fields when they fire, so they can be set in any order before then.
 */
package com.dordevio.cashapp.widget.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.dordevio.cashapp.R

class PopListWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PopupWindow(context, attrs, defStyleAttr) {


    private var onShowListener: (() -> Unit)? = null
    private var itemClickAction: ((Int, String) -> Unit)? = null

    fun initPopup(width: Int, height: Int): PopListWindow {
        setWidth(width)
        setHeight(height)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return this
    }

    fun initContent(
        context: Context,
        listData: Array<String>
    ): PopListWindow {
        // Each call replaces the content view with a newly inflated list.
        val listView =
            LayoutInflater.from(context).inflate(R.layout.pop_list, null, false) as ListView
        val adapter = ArrayAdapter(context, R.layout.item_pop_list_text, listData)
        // position indexes the same array the adapter shows, so tapping the third row passes 2 and
        // listData[2]; the window then closes even when no action is set.
        listView.setOnItemClickListener { parent, view, position, id ->
            itemClickAction?.invoke(position, listData[position])
            this.dismiss()
        }
        listView.adapter = adapter
        contentView = listView
        return this
    }

    fun setOnItemClickAction(action: (Int, String) -> Unit): PopListWindow {
        itemClickAction = action
        return this
    }

    fun setOnShowListener(listener: () -> Unit): PopListWindow {
        onShowListener = listener
        return this
    }

    // Other names of initPopup, initContent, setOnItemClickAction and showBelowAnchor.
    fun setSize(width: Int, height: Int) = initPopup(width, height)
    fun setItems(context: Context, listData: Array<String>) = initContent(context, listData)
    fun setOnItemSelectedListener(action: (Int, String) -> Unit) = setOnItemClickAction(action)
    fun show(anchorView: View) = showBelowAnchor(anchorView)

    fun showBelowAnchor(anchorView: View, xoff: Int = 0, yoff: Int = 0) {
        PopupWindowCompat.showAsDropDown(
            this,
            anchorView,
            xoff,
            yoff,
            Gravity.CENTER
        )
        // Invoked after showAsDropDown returns, and not when the window is shown through
        // PopupWindow's own methods.
        onShowListener?.invoke()
    }
}
