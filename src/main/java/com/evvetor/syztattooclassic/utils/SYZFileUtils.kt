/*
 * Copies a named asset into the app's cache directory once and returns the copy's path, reusing an
 * existing copy larger than 10 bytes. The application comes from AppGlobels, so it must be set
 * before the call. Any IOException ends with a null result instead of reaching the caller.
 */
package com.evvetor.syztattooclassic.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object SYZFileUtils {

    public fun copyAssetGetFilePath(fileName:String):String?{

        val ins: InputStream
        val fos: OutputStream
        try {
            val cacheDir = AppGlobels.application.cacheDir
            if (!cacheDir.exists()) {//判断文件夹是否存在，如果不存在就创建文件夹
                cacheDir.mkdirs()
            }
            val file = File(cacheDir, fileName)
            if (!file.exists()) {//判断文件是否存在，不存在就新建一个空文件
                val isSuccess = file.createNewFile()
                if (!isSuccess) {
                    return null
                }
            } else if (file.length() > 10) {
                //输出
                return file.path
            }
            // Reached for a newly created empty file or an existing one of 10 bytes or fewer,
            // which is overwritten from the asset.
            ins = AppGlobels.application.getAssets().open(fileName)//获取原始文件流
            try {
                fos = FileOutputStream(file)//选择路径
                try {
                    //变量，一次取得的字节数
                    val buffer = ByteArray(1024)
                    var len = -1
                    //循环读取
                    while ((ins.read(buffer).also { len = it }) != -1) {
                        //写入到要保存到的文件中
                        fos.write(buffer, 0, len)
                    }

                    //输出
                    fos.flush()
                    //关闭流
                    ins.close()
                    fos.close()
                } finally {
                    fos.close()
                }
            } catch (e: IOException) {
                // Deleting the partial copy means a later call copies the asset again instead of
                // returning a truncated file.
                file.delete()
                throw e
            } finally {
                ins.close()
            }

            return file.path
        }catch (e:IOException) {
            // The exception rethrown from the inner block lands here, so callers only ever see
            // null on failure.
            e.printStackTrace()
        }

        return null
    }
}
