/*
 * Compresses a batch of picked image URIs with Luban and reports each outcome to the picture
 * selector's key-value callback, keyed by the source string. launch() starts the work, and Luban
 * then calls onSuccess or onError once per file.
 */
package com.dorrilix.module_editor.engine

import android.content.Context
import android.net.Uri
import android.util.Log
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * 文件压缩引擎;
 */
class EditorImageCompressEngine(
    /** 低于该值时图片不压缩 */
    private val minimumCompressSize: Int
) : CompressFileEngine {

    override fun onStartCompress(
        context: Context?, source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // minimumCompressSize is passed to Luban's ignoreBy threshold, so smaller files skip
        // compression. Every output file is renamed with the current millisecond timestamp.
        Luban.with(context).load(source).ignoreBy(minimumCompressSize)
            .setRenameListener {
                "editor_${System.currentTimeMillis()}.png"
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String?, compressFile: File) {
                    runCatching {
                        if (compressFile.exists()) {
                            var size = compressFile.length() / 1024.0
                            Log.e("压缩后大小", "--" + size)
                        }
                    }
                    // The compressed path is still reported if the size logging above throws,
                    // because runCatching swallows that failure.
                    call?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    // A null path tells the selector that this source has no compressed result.
                    call?.onCallback(source, null)
                }
            }).launch()
    }
}
