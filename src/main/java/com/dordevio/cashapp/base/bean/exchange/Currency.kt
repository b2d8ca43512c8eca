/*
 * Parcelable currency model holding currencyEn, currencyId, currencyZh and a nullable list of
 * CurrencyItem. The Parcel constructor rebuilds an object by reading fields in exactly the order
 * writeToParcel writes them. The items list is stored as a presence flag, then its size, then each
 * item inline, so null and empty lists stay distinct after a round trip.
 */
package com.dordevio.cashapp.base.bean.exchange

import android.os.Parcel
import android.os.Parcelable

data class Currency(
    val currencyEn: String? = null,
    val currencyId: Int = 0,
    val currencyZh: String? = null,
    val items: List<CurrencyItem>? = null
) : Parcelable {
    /**
     * Reads must mirror writeToParcel; any mismatch silently shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        // a non-zero flag marks a present list, followed by its size and items
        if (parcel.readInt() != 0) {
            // For example, two items are written as 1, 2, item, item, and read back here as size 2
            // followed by two createFromParcel calls.
            val size = parcel.readInt()
            ArrayList<CurrencyItem>(size).apply {
                repeat(size) { add(CurrencyItem.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyEn)
        parcel.writeInt(currencyId)
        parcel.writeString(currencyZh)
        val items = this.items
        if (items != null) {
            // Flag 1 lets an empty list (written as 1, 0) come back as empty, while null is
            // written as 0 alone.
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                // Items are written inline with no class name, so the reader must call
                // CurrencyItem.CREATOR directly.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(parcel: Parcel): Currency {
                return Currency(parcel)
            }

            override fun newArray(size: Int): Array<Currency?> {
                return arrayOfNulls(size)
            }
        }
    }
}
