/*
 * Helpers for reading a file's extension, loading a whole file into a byte array, and printing
 * bytes as unsigned decimal or as hex.
 */
package com.evvetor.syztattooclassic.utils

import com.evvetor.syztattooclassic.common.StringUtils
import java.io.File
import java.io.FileInputStream

fun File.getExtension(): String? {

    val name = this.name

    val LastIndex = name.lastIndexOf('.')
    // Only the text after the last dot counts: a.tar.gz gives gz, and a name with no dot gives
    // null.
    return if (LastIndex >= 0) name.substring(LastIndex + 1) else null
}

fun ByteArray.toDecimal(): String  {

    val buffer = StringBuffer()
    for (char in this){
        // and(0xff) makes the byte unsigned, so byte -1 prints as 255.
        buffer.append(char.toInt().and(0xff)).append(" ")
    }

    return buffer.toString().trim()
}

fun ByteArray.toHexString():String{
    return StringUtils.toHex(this)
}

fun File.isExtension(extension:String = "bin"):Boolean{

    // A file with no extension gives null here, which never matches, so the result is false.
    return this.getExtension().equals(extension)
}

fun File.fileToByteArray():ByteArray{

    val inputStream = FileInputStream(this)

    var data = ByteArray(this.length().toInt())
    try {
        inputStream.read(data)
    } finally {
        inputStream.close()
    }
    return data
}
