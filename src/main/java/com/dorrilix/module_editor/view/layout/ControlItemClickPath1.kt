/*
 * Returns the saved string of the selected sticker; throws if none is selected.
 */
package com.dorrilix.module_editor.view.layout

internal fun saveControlItemClickPath1(view: EditorRootView): String = view.stickerView.currentSticker!!.save()
