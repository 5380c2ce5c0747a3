/*
 * Room data-access interface for the file_record table, filtered by file type and source. Both
 * queries sort by file_last_read_at descending: the list query gives the most recent first, and
 * the latest query keeps only that first row.
 */
package com.dorrilix.module_main.file_manager

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorrilix.module_main.bean.FileRecord
import com.dorrilix.module_main.bean.MyFileFrom
import com.dorrilix.module_main.bean.MyFileType

@Dao
interface MyFileRecordDao {

    /**
     * REPLACE deletes any conflicting row before inserting, and the returned Long is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFileRecord(fileRecord: FileRecord): Long

    @Delete
    suspend fun deleteFileRecord(fileRecord: FileRecord)

    @Query("select * from file_record where file_type = :fileType and from_type= :fromType order by file_last_read_at desc")
    suspend fun queryFileRecordByFileType(fileType: MyFileType,fromType: MyFileFrom): List<FileRecord>

    @Query("select * from file_record where file_type = :fileType  and from_type= :fromType order by file_last_read_at desc limit(1)")
    suspend fun queryLatestFileRecord(fileType: MyFileType,fromType: MyFileFrom): FileRecord?


}
