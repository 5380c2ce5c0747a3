/*
 * Room entity for table file_record that describes an imported file: names, size, path, page
 * count, source and type, plus an optional preview path. Page rows can be attached in memory
 * through contentBitmaps, which is never written to the table.
 */
package com.dorrilix.module_main.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "file_record")
data class FileRecord(
    @PrimaryKey(autoGenerate = true)
    val recordId: Long = 0,
    val fileFlag: String,
    val fileName: String,
    val fileCopyName: String,
    @ColumnInfo(name = "file_last_read_at")
    val createTime: Long,
    @ColumnInfo(name = "file_type")
    val fileType: MyFileType,
    @ColumnInfo(name = "from_type")
    val fromType: MyFileFrom,
    val fileSize: Long,
    val filePath: String,
    val pageSize: Int,
    var previewBitmap: String? = null,
) {
    @Ignore
    var contentBitmaps: MutableList<FileContent> = mutableListOf()
    /**
     * Drops only the last extension: "scan.v2.pdf" gives "scan.v2", and a name with no dot such as
     * "notes" comes back whole.
     */
    val fileNameWithoutExtension: String
        get() = fileName.substringBeforeLast('.', fileName)
    companion object {
        // Builds a PDF record with recordId 0 for autogeneration, previewBitmap null and
        // createTime set to now, which Room stores in column file_last_read_at.
        fun createPDF(
            fileName: String,
            fileCopyName: String,
            fileSize: Long,
            fileFlag: String,
            filePath: String,
            pageSize: Int,
            fromType: MyFileFrom
        ) = FileRecord(
            fileFlag = fileFlag,
            fileName = fileName,
            fileCopyName = fileCopyName,
            createTime = System.currentTimeMillis(),
            fileType = MyFileType.PDF,
            fileSize = fileSize,
            filePath = filePath,
            pageSize = pageSize,
            fromType = fromType
        )
    }
}
