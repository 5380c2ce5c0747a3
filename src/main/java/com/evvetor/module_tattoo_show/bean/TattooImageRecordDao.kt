/*
 * Stores, looks up and removes image download records in the tattoo_pic_downl Room table, keyed by
 * image URL.
 */
package com.evvetor.module_tattoo_show.bean

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 纹身秀图片下载记录DAO
 */
@Dao
interface TattooImageRecordDao {

    /**
     * Returns null when no record exists for this URL.
     */
    @Query("SELECT * FROM tattoo_pic_downl WHERE url = :url")
    suspend fun queryTattooPicDownByUrl(url: String): TattooPicDown?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTattooPicDown(tattooPicDown: TattooPicDown): Long

    @Query("DELETE FROM tattoo_pic_downl WHERE url = :url")
    suspend fun deleteTattooPicDown(url: String)

    /**
     * Removes every record, not just one URL.
     */
    @Query("DELETE FROM tattoo_pic_downl")
    suspend fun clearAllTattooPicDown()
}
