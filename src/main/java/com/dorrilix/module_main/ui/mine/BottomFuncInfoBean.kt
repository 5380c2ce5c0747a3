/*
 * Holds an icon value and a function label, written to a parcel as an int then a string; the
 * parcel constructor must read them back in that same order.
 */
package com.dorrilix.module_main.ui.mine

import android.os.Parcel
import android.os.Parcelable

data class BottomFuncInfoBean(var icon: Int, var funcInfo: String) : Parcelable {
    constructor() : this(0, "")
    /**
     * A null string read from the parcel becomes the literal text "null" through toString.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString().toString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(funcInfo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomFuncInfoBean> {
        override fun createFromParcel(parcel: Parcel): BottomFuncInfoBean = BottomFuncInfoBean(parcel)

        override fun newArray(size: Int): Array<BottomFuncInfoBean?> = arrayOfNulls(size)
    }
}
