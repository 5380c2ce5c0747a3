/*
 * Drives the fragment's disconnect dialog from a Boolean flow, showing or dismissing it for each
 * emitted value.
 */
package com.dorrilix.module_main.ui.home

internal class DisconnectDialogCollector(
    private val fragment: HomeFragment
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value dismisses the dialog if open.
        if (value && !fragment.disconnectDialog.isShowing && fragment.isFragmentVisible()) {
            fragment.disconnectDialog.show()
        } else if (!value && fragment.disconnectDialog.isShowing) {
            fragment.disconnectDialog.dismiss()
        }
    }
}
