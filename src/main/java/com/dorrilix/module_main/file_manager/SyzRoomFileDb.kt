package com.dorrilix.module_main.file_manager

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorrilix.module_main.bean.FileContent
import com.dorrilix.module_main.bean.FileRecord
import com.dorrilix.module_main.bean.MyFileConvert

/**
 * The imported files and their rendered pages. Room opens it through SyzRoomFileDb_Impl.
 */
@Database(entities = [FileRecord::class, FileContent::class], version = 1, exportSchema = false)
@TypeConverters(MyFileConvert::class)
abstract class SyzRoomFileDb : RoomDatabase() {

    abstract fun myFileRecordDao(): MyFileRecordDao

    abstract fun myFileContentDao(): MyFileContentDao
}
