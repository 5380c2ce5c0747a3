/*
 * Parcelable media item with a thumbnail, a type code and a URL.
 */
package com.dorrilix.lib_common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Media(
    val thumb: String,
    val type: Int,
    val url: String
) : Parcelable
