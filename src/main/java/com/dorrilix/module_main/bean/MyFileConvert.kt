/*
 * Room type converters that store MyFileType and MyFileFrom as their Int codes; reading back an
 * unknown code yields OTHER or FROM_OTHER instead of failing.
 */
package com.dorrilix.module_main.bean

import androidx.room.TypeConverter

class MyFileConvert {
    @TypeConverter
    fun fromFileType(value: MyFileType): Int {
        return value.type
    }

    @TypeConverter
    fun toFileType(value: Int): MyFileType {
        return MyFileType.fromType(value)
    }

    @TypeConverter
    fun fromFileFrom(value: MyFileFrom): Int {
        return value.from
    }

    @TypeConverter
    fun toFileFrom(value: Int): MyFileFrom {
        return MyFileFrom.fromFrom(value)
    }
}
