/*
 * Gives multi-layout list items their itemType, which each subclass fixes through the constructor
 * argument.
 */
package com.dordevio.cashapp.base.bean.multi

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * desc : 多布局父类
 */
abstract class BaseMultiBean(private val mType: Int): MultiItemEntity {
    override val itemType: Int
        get() = mType
}
