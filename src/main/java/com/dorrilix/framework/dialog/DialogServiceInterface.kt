/*
 * Declares a contract for obtaining a DialogFragment tied to a given FragmentActivity.
 */
package com.dorrilix.framework.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

interface DialogServiceInterface {
    fun getMyDialogFragment(activity: FragmentActivity): DialogFragment
}
