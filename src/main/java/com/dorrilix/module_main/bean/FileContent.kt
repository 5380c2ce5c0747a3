/*
 * Room entity for table file_contents, one row per page image, holding a page number and bitmap
 * path, tagged with a fileFlag string and a MyFileType.
 */
package com.dorrilix.module_main.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "file_contents")
data class FileContent(
    @PrimaryKey(autoGenerate = true)
    val contentId: Long = 0,
    var fileFlag: String,
    var fileType: MyFileType,
    var pageNumber: Int,
    var bitmapPath: String,
    var createTime: Long,
) {
    companion object {
        /**
         * Leaves contentId at 0 so Room assigns the key on insert, and sets createTime to the
         * current epoch milliseconds.
         */
        fun create(
            fileFlag: String,
            fileType: MyFileType,
            pageNumber: Int,
            bitmapPath: String,
        ) = FileContent(
            fileFlag = fileFlag,
            fileType = fileType,
            pageNumber = pageNumber,
            bitmapPath = bitmapPath,
            createTime = System.currentTimeMillis()
        )
    }
}
