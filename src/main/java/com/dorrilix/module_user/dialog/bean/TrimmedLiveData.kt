/*
 * A string LiveData that trims whitespace from each set or posted value, keeps null as null, then
 * runs an optional callback.
 */
package com.dorrilix.module_user.dialog.bean

import androidx.lifecycle.MutableLiveData

// 自定义LiveData，在设置值之前先trim
class TrimmedLiveData(initialValue: String): MutableLiveData<String>(initialValue) {

    var moveCursorToEnd: (() -> Unit)? = null

    override fun setValue(value: String?) {
        super.setValue(value?.trim())
        moveCursorToEnd?.invoke() // 添加回调
    }

    override fun postValue(value: String?) {
        super.postValue(value?.trim())
        // Runs at once, while the posted value reaches observers later on the main thread.
        moveCursorToEnd?.invoke() // 添加回调
    }
}
