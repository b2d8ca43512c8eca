/*
 * Binds each AppInfo to an item_e_task_pop row in the popup list, setting the app name and loading
 * the row's icon with Glide.
 */
package com.dordevio.cashapp.widget.popup.adapter

import android.widget.ImageView
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.bean.extratask.AppInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import unnamed.loadImageNoPlaceHolder

class ETaskPopAdapter(data: MutableList<AppInfo>, val useAppIconFile: Boolean) : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_e_task_pop, data){

    override fun convert(holder: BaseViewHolder, item: AppInfo) {
        holder.setText(R.id.appName, item.appName)
        // The flag is fixed for the adapter, so every row takes its icon from appIconFile or every
        // row takes it from appIcon, never a mix.
        if(useAppIconFile){
            val ivAppIcon = holder.getView<ImageView>(R.id.ivAppIcon)
            // into() replaces any request made earlier for this recycled ImageView, so a row never
            // keeps a previous item's icon load.
            Glide.with(context)
                .asDrawable()
                .load(item.appIconFile)
                .into(ivAppIcon)
        }else{
            // If appIcon is null, a recycled row's icon is cleared.
            item.appIcon?.let {
                holder.getView<ImageView>(R.id.ivAppIcon).loadImageNoPlaceHolder(it)
            } ?: Glide.with(context).clear(holder.getView<ImageView>(R.id.ivAppIcon))
        }
    }

}
