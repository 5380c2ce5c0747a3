/*
 * Carries four share strings and sends them through an Android Parcel in a fixed field order.
 */
package com.dorrilix.lib_common.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareEntity(val content: String, val title: String, val subtitle: String, val icon: String) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator reads the fields back in this same order, so reordering either side swaps fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(icon)
    }

    class Creator : Parcelable.Creator<ShareEntity> {
        override fun createFromParcel(parcel: Parcel): ShareEntity {
            // Each read uses !!, so a null string in the parcel throws.
            return ShareEntity(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ShareEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static field when it rebuilds the object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShareEntity> = Creator()
    }
}
