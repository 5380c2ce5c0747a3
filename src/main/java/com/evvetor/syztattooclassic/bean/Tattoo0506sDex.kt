package com.evvetor.syztattooclassic.bean

/**
 * 封装包大小和版本字节的数据类
 */
data class Tattoo0506sDex(
    val packSize : Int,
    val versionByte : Byte?,
)
