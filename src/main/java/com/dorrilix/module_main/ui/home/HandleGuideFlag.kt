/*
 * Shows the guide view when the flag is true; false does nothing.
 */
package com.dorrilix.module_main.ui.home

private fun HomeFragment.handleGuideFlag(flag: Boolean) {
    if (flag) {
        showGuideView()
    }
}
