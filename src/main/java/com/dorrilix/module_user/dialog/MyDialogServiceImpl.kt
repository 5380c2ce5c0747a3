/*
 * Implements DialogServiceInterface: each call to getMyDialogFragment returns a new
 * LoginDialogFragment created with an empty Bundle as its arguments.
 */
package com.dorrilix.module_user.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dorrilix.framework.dialog.DialogServiceInterface

class MyDialogServiceImpl : DialogServiceInterface {
    override fun getMyDialogFragment(activity: FragmentActivity): DialogFragment {
        return LoginDialogFragment.newInstance(Bundle());
    }
}
