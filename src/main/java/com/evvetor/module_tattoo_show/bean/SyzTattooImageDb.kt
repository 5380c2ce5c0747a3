package com.evvetor.module_tattoo_show.bean

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The record of the tattoo-show pictures saved to the gallery. Room opens it through
 * SyzTattooImageDb_Impl.
 */
@Database(entities = [TattooPicDown::class], version = 1, exportSchema = false)
abstract class SyzTattooImageDb : RoomDatabase() {

    abstract fun tattooImageRecordDao(): TattooImageRecordDao
}
