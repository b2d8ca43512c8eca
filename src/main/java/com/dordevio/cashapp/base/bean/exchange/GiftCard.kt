/*
 * Holds one gift card's data and moves it across an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in that same order. The
 * currencies list goes in as a count followed by each Currency's own record. getCurrencyStrList
 * returns either the English or the Chinese currency names, chosen by the system language.
 */
package com.dordevio.cashapp.base.bean.exchange

import android.os.Parcel
import android.os.Parcelable
import unnamed.LanguageUtils

data class GiftCard(
    // 地区
    val area: String? = null,

    // id
    val cardId: Int = 0,

    // 创建时间
    val createTime: String? = null,

    // 礼品卡支持的币种列表
    val currencies: List<Currency>,

    // 礼品卡对应的币种
    val currency: String? = null,

    // 礼品卡图标
    val image: String? = null,

    // 礼品卡名称
    val name: String? = null,

    // 描述文字
    val remarks: String? = null,

    // 英文描述文字
    val remarksEn: String? = null,

    // 状态
    val status: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area)
        parcel.writeInt(cardId)
        parcel.writeString(createTime)
        // The count goes in first so the reader knows how many Currency records follow. The list
        // is non-null, so it needs no null marker.
        parcel.writeInt(currencies.size)
        currencies.forEach {
            // Each Currency writes its fields inline, between the count and the currency string.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(currency)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(remarks)
        parcel.writeString(remarksEn)
        // The read order in createFromParcel must mirror these writes exactly. Any field added
        // here must be read at the same position there.
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GiftCard> {
        override fun createFromParcel(parcel: Parcel): GiftCard {
            val area = parcel.readString()
            val cardId = parcel.readInt()
            val createTime = parcel.readString()
            // 币种按数量逐个写入，没有非空标记
            var size = parcel.readInt()
            val currencies = ArrayList<Currency>(size)
            // The loop counts down from size. With 0 nothing is read. With 2, two Currency records
            // are consumed before the currency string is read.
            while (size != 0) {
                currencies.add(Currency.CREATOR.createFromParcel(parcel))
                size--
            }
            val currency = parcel.readString()
            val image = parcel.readString()
            val name = parcel.readString()
            val remarks = parcel.readString()
            val remarksEn = parcel.readString()
            val status = parcel.readInt()
            return GiftCard(area, cardId, createTime, currencies, currency, image, name, remarks, remarksEn, status)
        }

        override fun newArray(size: Int): Array<GiftCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCard> = Creator()
    }

    // 获取礼品卡支持的币种列表
    fun getCurrencyStrList(): List<String> {
        val currencyStrList = mutableListOf<String>()
        // Any language starting with "en" gets English names; every other language gets Chinese
        // ones. Currencies with a null name in the chosen language are skipped, so the result can
        // be shorter than currencies.
        if (LanguageUtils.getSystemLanguage().startsWith("en")) {
            currencies.forEach { currency ->
                currency.currencyEn?.let { currencyStrList.add(it) }
            }
        } else {
            currencies.forEach { currency ->
                currency.currencyZh?.let { currencyStrList.add(it) }
            }
        }
        return currencyStrList
    }
}
