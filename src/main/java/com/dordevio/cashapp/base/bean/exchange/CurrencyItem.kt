/*
 * Parcelable exchange item holding a gold amount, its goldValue text and an itemId. Currency
 * writes these items inline within its own parcel, so the read and write orders here must match
 * exactly.
 */
package com.dordevio.cashapp.base.bean.exchange

import android.os.Parcel
import android.os.Parcelable

data class CurrencyItem(
    val gold: Int = 0,
    val goldValue: String? = null,
    val itemId: String? = null
) : Parcelable {
    /**
     * Reads gold, then goldValue, then itemId, the same order writeToParcel uses; null strings
     * come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gold)
        parcel.writeString(goldValue)
        parcel.writeString(itemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrencyItem> {
            override fun createFromParcel(parcel: Parcel): CurrencyItem {
                return CurrencyItem(parcel)
            }

            // Returns an all-null array that the framework fills.
            override fun newArray(size: Int): Array<CurrencyItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
