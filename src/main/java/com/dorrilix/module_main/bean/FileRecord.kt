package com.dorrilix.module_main.bean

data class FileRecord(
    val recordId: Long = 0,
    val fileFlag: String,
    val fileName: String,
    val fileCopyName: String,
    val createTime: Long,
    val fileType: MyFileType,
    val fromType: MyFileFrom,
    val fileSize: Long,
    val filePath: String,
    val pageSize: Int,
    var previewBitmap: String? = null,
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     */
    var contentBitmaps: MutableList<FileContent> = mutableListOf()
    val fileNameWithoutExtension: String
        get() = fileName.substringBeforeLast('.', fileName)
    companion object {
        // Always sets fileType to PDF and createTime to now. recordId stays 0.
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
