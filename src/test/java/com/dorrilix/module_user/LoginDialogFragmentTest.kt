/*
 * Shows the login sheet that MyDialogServiceImpl hands out on a bare host activity. The test
 * checks that the sheet is the fragment registered under "LoginDialog", that its dialog is
 * showing, and that the dialog sits at the bottom. It then dismisses the sheet through its own
 * method and checks that it is removed.
 */
package com.dorrilix.module_user

import android.view.Gravity
import com.dorrilix.module_user.databinding.DialogLoginBinding
import com.dorrilix.module_user.dialog.LoginDialogFragment
import com.dorrilix.module_user.dialog.MyDialogServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class LoginDialogFragmentTest {
    @Test
    fun theDialogServicesSheetShowsAtTheBottomAndCloses() {
        val host = host()
        val sheet = MyDialogServiceImpl().getMyDialogFragment(host) as LoginDialogFragment
        sheet.showLoginDialog(host.supportFragmentManager)
        idle()
        assertSame(sheet, host.supportFragmentManager.findFragmentByTag("LoginDialog"))
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals(Gravity.BOTTOM, sheet.dialog!!.window!!.attributes.gravity)
        // ViewBinding's bind throws if the view lacks any required view of that layout, so this
        // checks the sheet's layout.
        DialogLoginBinding.bind(sheet.requireView()) // its close and sign-up

        sheet.onDismissLoginDialog(host)
        idle()
        // After the dismiss has run on the looper, the fragment is no longer attached.
        assertFalse(sheet.isAdded)
    }
}
