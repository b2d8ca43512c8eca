/*
 * Describes one task offer and makes it Parcelable so it can be passed inside an Android Parcel.
 * writeToParcel writes all thirteen fields in declaration order, and CREATOR reads them back in
 * that same order straight into the constructor.
 */
package com.dordevio.cashapp.base.bean.task

import android.os.Parcel
import android.os.Parcelable
import com.dordevio.cashapp.base.bean.multi.BaseMultiBean

data class TaskInfoItem(
    val actualReward: Int = 0,
    val appPackage: String? = null,
    val content: String? = null,
    val downloadUrl: String? = null,
    val img: String? = null,
    val reward: Int = 0,
    var status: Int = 0,
    val taskId: Int = 0,
    var taskInfoId: Int = 0,
    val title: String? = null,
    val lock: Boolean = false,
    val token: String? = null,
    val type: Int = 0,
) : BaseMultiBean(0), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any added field must be written here and read at the same position in createFromParcel, or
     * every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actualReward)
        parcel.writeString(appPackage)
        parcel.writeString(content)
        parcel.writeString(downloadUrl)
        parcel.writeString(img)
        parcel.writeInt(reward)
        parcel.writeInt(status)
        parcel.writeInt(taskId)
        parcel.writeInt(taskInfoId)
        parcel.writeString(title)
        // Stores lock as an int: true becomes 1, false becomes 0.
        parcel.writeInt(if (lock) 1 else 0)
        parcel.writeString(token)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<TaskInfoItem> {
        override fun createFromParcel(parcel: Parcel): TaskInfoItem {
            return TaskInfoItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size, so size 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<TaskInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
