/*
 * Applies the given line-art filter type to every sticker in the editor.
 */
package com.dorrilix.module_editor.view.layout

import com.dorrilix.module_editor.bean.FilterType

internal fun convertAllStickersToLineArt(view: EditorRootView, type: FilterType) {
    view.stickerView.allStickers.forEach { it.setConvertLineArt(type) }
}
