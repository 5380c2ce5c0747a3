package com.evvetor.module_tattoo_show.bean

/**
 * A cell of the picture grid on the publish screen: a chosen picture, or the add cell showing how
 * many are chosen out of how many.
 */
sealed class MultiMediaUploadItem {

    data class Image(val path: String) : MultiMediaUploadItem() {
        companion object {
            /** null for an empty path. */
            fun create(path: String?): Image? = if (path.isNullOrEmpty()) null else Image(path)
        }
    }

    data class Blank(var size: Int, val totalSize: Int) : MultiMediaUploadItem() {
        companion object {
            fun create(size: Int, totalSize: Int) = Blank(size, totalSize)
        }
    }
}
