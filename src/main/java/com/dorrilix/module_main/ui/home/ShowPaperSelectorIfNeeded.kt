/*
 * Shows the paper selector only when opened from the guide and no printer is connected.
 */
package com.dorrilix.module_main.ui.home

internal fun HomeFragment.showPaperSelectorIfNeeded(isFromGuide: Boolean) {
    if (isFromGuide && !com.evvetor.lib_device.PrinterManager.getInstance().isConnected()) {
        showPaperSelectorDialog()
    }
}
