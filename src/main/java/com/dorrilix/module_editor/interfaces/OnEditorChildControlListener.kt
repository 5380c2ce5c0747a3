/*
 * Lets a child control read the current nullable FilterInfo and an all-apply flag, and show,
 * refresh or hide the rotate, adjust and filter panels.
 */
package com.dorrilix.module_editor.interfaces

import com.dorrilix.module_editor.bean.FilterInfo

interface OnEditorChildControlListener {
    fun getCurrentApplyFilter(): FilterInfo?

    fun isAllApplyFilter(): Boolean

    fun showRotatePanel()

    fun showAdjustPanel(contrast: Int, brightness: Int)

    fun showFilterPanel(thumbnails: List<FilterInfo>)

    fun updateFilterThumbnail(thumbnails: List<FilterInfo>)

    fun hideAllPanel()
}
