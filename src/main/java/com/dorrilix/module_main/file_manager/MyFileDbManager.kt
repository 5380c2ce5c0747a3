/*
 * Process-wide holder of the Room database that stores file records and their per-page content
 * rows. The database is built lazily on first access from the global application context, so every
 * caller shares one instance. All methods are suspend functions that delegate to the two DAOs.
 * Content lists are saved with an upsert loop keyed on type, flag and page number, and reads of a
 * type-and-flag group come back ordered by page.
 */
package com.dorrilix.module_main.file_manager

import android.util.Log
import androidx.room.Room
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.module_main.bean.FileContent
import com.dorrilix.module_main.bean.FileRecord
import com.dorrilix.module_main.bean.MyFileFrom
import com.dorrilix.module_main.bean.MyFileType

object MyFileDbManager {

    /**
     * AppGlobels.application has to be set before the first access here, since the builder needs a
     * non-null context.
     */
    val roomDbManger: SyzRoomFileDb by lazy {
        Room.databaseBuilder(
            AppGlobels.application!!,
            SyzRoomFileDb::class.java, "syz_room_file_db"
        ).build()
    }

    /**
     * The record DAO inserts with REPLACE, so a record that conflicts with a stored row overwrites
     * it.
     */
    suspend fun insertMyFileRecord(myFileBean: FileRecord) {
        roomDbManger.myFileRecordDao().insertFileRecord(myFileBean)
    }

    suspend fun loadAllRecordsByType(type: MyFileType,fromType: MyFileFrom): List<FileRecord> {
        return roomDbManger.myFileRecordDao().queryFileRecordByFileType(type,fromType)
    }

    /**
     * Gives the record with the newest last-read time for this type and source, or null when there
     * is none.
     */
    suspend fun queryAtLeastRecord(currentType: MyFileType,fromType: MyFileFrom) =
        roomDbManger.myFileRecordDao().queryLatestFileRecord(currentType,fromType)

    /**
     * Upserts page by page: it looks up a stored row by type, flag and page, copies bitmapPath and
     * createTime onto that row and updates it, otherwise it inserts the new object. Updating the
     * fetched row lets Room's update match the stored primary key. For example, saving pages 1 and
     * 2 when only page 1 exists updates page 1 and inserts page 2. The result is always success,
     * and a DAO exception propagates instead of turning into a failure Result.
     */
    suspend fun insertFileContentList(contentList: List<FileContent>) : Result<Boolean>{
        contentList.forEach {
            val query =
                roomDbManger.myFileContentDao().queryFileContent(it.fileType, it.fileFlag, it.pageNumber)
            if (query != null) {
                Log.d("数据库::", " 更新记录: ${it.fileFlag}, pageNumber: ${it.pageNumber}, fileType: ${it.fileType}")
                query.apply {
                    fileType = it.fileType
                    fileFlag = it.fileFlag
                    pageNumber = it.pageNumber
                    bitmapPath = it.bitmapPath
                    createTime = it.createTime
                }
                roomDbManger.myFileContentDao().updateFileContent(query)
            } else {
                Log.d("数据库::", " 插入记录: ${it.fileFlag}, pageNumber: ${it.pageNumber}, fileType: ${it.fileType}")
                roomDbManger.myFileContentDao().insertFileContent(it)
            }
        }
        return Result.success(true)
    }


    /**
     * Runs the same upsert loop on the second half of the pair, then returns the first half
     * unchanged so the caller can chain on it. The record itself is not written here.
     */
    suspend fun insertFileContentList2(recordAndContents: Pair<FileRecord, List<FileContent>>) : Result<FileRecord>{
        recordAndContents.second.forEach {
            val query =
                roomDbManger.myFileContentDao().queryFileContent(it.fileType, it.fileFlag, it.pageNumber)
            if (query != null) {
                Log.d("数据库::", " 更新记录: ${it.fileFlag}, pageNumber: ${it.pageNumber}, fileType: ${it.fileType}")
                query.apply {
                    fileType = it.fileType
                    fileFlag = it.fileFlag
                    pageNumber = it.pageNumber
                    bitmapPath = it.bitmapPath
                    createTime = it.createTime
                }
                roomDbManger.myFileContentDao().updateFileContent(query)
            } else {
                Log.d("数据库::", " 插入记录: ${it.fileFlag}, pageNumber: ${it.pageNumber}, fileType: ${it.fileType}")
                roomDbManger.myFileContentDao().insertFileContent(it)
            }
        }
        return Result.success(recordAndContents.first)
    }

    /**
     * Keeps only the bitmap paths, in the page order set by the DAO query.
     */
    suspend fun queryFileContentByTypeAndFlag(fileType: MyFileType, fileFlag: String) =
        roomDbManger.myFileContentDao().queryFileContentByTypeAndFlag(fileType, fileFlag)
            .map { fileContent -> fileContent.bitmapPath }

    suspend fun getALlFileContentByTypeAndFlag(fileType: MyFileType, fileFlag: String) =
        roomDbManger.myFileContentDao().queryFileContentByTypeAndFlag(fileType, fileFlag)

    suspend fun deleteAllFileContentByTypeAndFlag(fileType: MyFileType, fileFlag: String) {
        roomDbManger.myFileContentDao().deleteFileContentByTypeAndFlag(fileType, fileFlag)
    }


    suspend fun deleteFileRecord(fileRecord: FileRecord) {
        roomDbManger.myFileRecordDao().deleteFileRecord(fileRecord)
    }


}
