package com.evvetor.module_tattoo_show.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 描述： 纹身秀H5图片下载记录
 * 包名： com.evvetor.module_tattoo_show.bean
 */
@Entity(tableName = "tattoo_pic_downl")
data class TattooPicDown(
    @PrimaryKey
    val url: String, //图片url 唯一主键
    val localPath: String,
    val createTime: Long = System.currentTimeMillis(),
    val fileSize: Long = 0,
    val mimeType: String = "image/jpeg"
)
