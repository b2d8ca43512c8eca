package com.dordevio.cashapp.widget.linearlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * Each child is re-sized to this layout's height after the layout pass, so the children all end up
 * as tall as the row.
 */
class MyLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Stretch every child to this layout's measured height, keeping its other params (width,
        // margins, weight)
        post {
            // Setting layoutParams requests a new layout, so it runs in the posted block, not
            // inside onLayout, and only for a child not yet as tall, so the passes end.
            children.forEach {
                if (it.layoutParams.height != measuredHeight) {
                    it.layoutParams = it.layoutParams.apply { height = measuredHeight }
                }
            }
        }
    }
}
