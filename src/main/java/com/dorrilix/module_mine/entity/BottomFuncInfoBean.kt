/*
 * Carries an integer icon value and a text label as an Android Parcelable, written and read field
 * by field in a fixed order.
 */
package com.dorrilix.module_mine.entity

import android.os.Parcel
import android.os.Parcelable

data class BottomFuncInfoBean(var icon:Int,var funcInfo:String):Parcelable {

    constructor() : this(0, "")

    /**
     * Reads the int then the string, matching the order in writeToParcel; a null string becomes
     * the text "null" through toString().
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(funcInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomFuncInfoBean> {
        override fun createFromParcel(parcel: Parcel): BottomFuncInfoBean {
            return BottomFuncInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<BottomFuncInfoBean?> {
            return arrayOfNulls(size)
        }
    }


}
