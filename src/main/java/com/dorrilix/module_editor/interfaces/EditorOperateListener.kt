/*
 * Callbacks for editor operations: flips on two axes, rotation in two directions, brightness and
 * contrast as Int progress values, and line-art conversion by FilterType.
 */
package com.dorrilix.module_editor.interfaces

import com.dorrilix.module_editor.bean.FilterType

interface EditorOperateListener {
    fun onFlipX()

    fun onFlipY()

    fun onRotateCW()

    fun onRotateCWW()

    fun onChangeBrightness(progress: Int)

    fun onChangeContrast(progress: Int)

    fun onConvertLineArt(isAll: Boolean, type: FilterType)
}
