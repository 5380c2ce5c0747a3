package com.dorrilix.module_main.ui.home

internal class DisconnectDialogCollector(
    private val fragment: HomeFragment
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Any value that does not show the dialog dismisses it if open.
        if (value && !fragment.disconnectDialog.isShowing && fragment.isFragmentVisible()) {
            fragment.disconnectDialog.show()
        } else if (fragment.disconnectDialog.isShowing) {
            fragment.disconnectDialog.dismiss()
        }
    }
}
