/*
 * Parcelable holder for a single URL, so it can travel in Android bundles and intents.
 */
package com.dorrilix.lib_common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyFavoritesMedia(
    val url: String,
):Parcelable
