// Stand-in for angcyo's DslTabLayout (com.angcyo.tablayout.DslTabLayout), which is not served
// here: only the members the app calls. Each child view added to it is a tab; tapping a tab
// selects it (the selected child is isSelected) and tells the listener (ViewPager2Delegate).
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

open class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The index of the selected tab, -1 before any is selected. */
    var currentItemIndex = -1
        private set

    /** Called with the index of a tab the user taps. */
    var onTabSelected: ((index: Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        val tabParams = generateLayoutParams(params).apply {
            width = 0
            weight = 1f
        }
        super.addView(child, index, tabParams)
        child.setOnClickListener {
            val tab = indexOfChild(it)
            setCurrentItem(tab)
            onTabSelected?.invoke(tab)
        }
        if (currentItemIndex == -1) setCurrentItem(0) else setCurrentItem(currentItemIndex)
    }

    /** Marks the tab at index as selected and the others as not. */
    fun setCurrentItem(index: Int) {
        currentItemIndex = index
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == index
        }
    }
}
