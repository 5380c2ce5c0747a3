/*
 * Asks the control view model for an update check by emitting a true pair.
 */
package com.dorrilix.module_main.ui.home

private suspend fun HomeFragment.requestCheckUpdate() {
    controlViewModel.isCheckUpdateEvent.emit(true to true)
}
