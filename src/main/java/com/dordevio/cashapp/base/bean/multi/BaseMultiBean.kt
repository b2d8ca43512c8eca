package com.dordevio.cashapp.base.bean.multi

import unnamed.MultiItem

/**
 * desc : 多布局父类
 */
abstract class BaseMultiBean(private val mType: Int): MultiItem {
    /**
     * Returns the layout type fixed at construction, so one subclass always maps to one layout;
     * SignTask passes 1.
     */
    override fun getItemType(): Int {
        return mType
    }
}
