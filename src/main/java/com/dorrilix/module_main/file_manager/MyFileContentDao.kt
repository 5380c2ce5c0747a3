/*
 * Room data-access interface for the file_contents table, where a row is addressed by the triple
 * of fileType, fileFlag and pageNumber. Single rows are inserted, updated or deleted as entities,
 * while the queries fetch one page, list a type-and-flag group in page order, or drop that whole
 * group.
 */
package com.dorrilix.module_main.file_manager

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dorrilix.module_main.bean.FileContent
import com.dorrilix.module_main.bean.MyFileType

@Dao
interface MyFileContentDao {

    @Insert
    suspend fun insertFileContent(fileContent: FileContent)

    @Update
    suspend fun updateFileContent(fileContent: FileContent)

    @Delete
    suspend fun deleteFileContent(fileContent: FileContent)

    /**
     * Returns null when no row matches, which MyFileDbManager uses to choose between update and
     * insert.
     */
    @Query("select * from file_contents where fileType = :fileType and fileFlag = :fileFlag and pageNumber = :pageNumber")
    suspend fun queryFileContent(fileType: MyFileType, fileFlag: String, pageNumber: Int): FileContent?

    @Query("select * from file_contents where fileType = :fileType and fileFlag = :fileFlag order by pageNumber")
    suspend fun queryFileContentByTypeAndFlag(fileType: MyFileType, fileFlag: String): List<FileContent>

    /**
     * Removes every page of the group in one statement.
     */
    @Query("delete from file_contents where fileType = :fileType and fileFlag = :fileFlag")
    suspend fun deleteFileContentByTypeAndFlag(
        fileType: MyFileType,
        fileFlag: String,
    )


}
