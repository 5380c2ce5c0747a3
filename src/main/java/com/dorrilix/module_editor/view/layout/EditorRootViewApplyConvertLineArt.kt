/*
 * Sets the selected sticker's line-art filter type; does nothing when no sticker is selected.
 */
package com.dorrilix.module_editor.view.layout

import com.dorrilix.module_editor.bean.FilterType

internal fun EditorRootView.applyConvertLineArt(type: FilterType) {
        stickerView.currentSticker?.convertLineArt = type
    }
