package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ItemProvider {
    
    abstract fun createView(parent: ViewGroup): View
    
    /**
     * Each subclass supplies both the view from createView and the filling of it for one item.
     */
    abstract fun convert(
        helper: BaseViewHolder,
        position: Int,
        item: ItemData
    )
    
}
