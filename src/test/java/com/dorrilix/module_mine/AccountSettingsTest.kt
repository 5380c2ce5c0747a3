/*
 * Robolectric tests of the account actions on the Settings page. They run against server accounts
 * that record each verification code sent. setUp starts the module, signs in, and opens Settings
 * through MineVM, and tearDown closes screens and clears the user. confirmWithCode requests a
 * code, waits for the server to record it, types it, and submits. The e-mail change uses two such
 * steps, deletion uses one step plus a confirmation dialog, and logout checks the session, the
 * user info and the stored login.
 */
package com.dorrilix.module_mine

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.SettingsActivity
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.module_user.host
import com.dorrilix.module_user.logIn
import com.dorrilix.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.dorrilix.framework.R as FrameworkR

/** The account paths of Settings: the e-mail changed with its two codes, the account deleted, logging out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class AccountSettingsTest {
    private lateinit var page: SettingsActivity

    @Before
    fun setUp() {
        startMine()
        logIn(host())
        // The page is opened through the same navigation call the Mine view model uses.
        page = open { MineVM().goToSettings() }
    }

    @After
    fun tearDown() {
        closeAll()
        runBlocking { UserManager.clearUserInfo() }
    }

    /** Asks for a code of [type] for [email] in the dialog, types the one sent, and goes on. */
    private fun confirmWithCode(dialog: Dialog, email: String, type: Int) {
        dialog.findViewById<View>(R.id.btnGetVerifyCode).performClick()
        // The server keys sent codes by address and code type, so the same pair reads back the
        // code to type.
        waitUntil("the code for $email") { StandInServer.accounts().sentCode(email, type) != null }
        dialog.findViewById<EditText>(R.id.etVerifyCode).setText(StandInServer.accounts().sentCode(email, type))
        dialog.findViewById<View>(R.id.btnOperate).performClick()
    }

    @Test
    fun theEmailIsChangedWithACodeToTheOldAddressThenOneToTheNew() {
        page.binding.rlChangeEmail.performClick()
        val old = dialogWith(R.id.btnOperate)
        // Code type 4 goes to the current address before the new address can be entered.
        confirmWithCode(old, "demo@example.com", 4)
        // The compare is by identity: the wait ends when a different dialog holds the operate
        // button.
        waitUntil("the new address step") { dialogWith(R.id.btnOperate) !== old }

        val new = dialogWith(R.id.btnOperate)
        new.findViewById<EditText>(R.id.etInputEmail).setText("inky@example.com")
        // Code type 5 goes to the new address to confirm it.
        confirmWithCode(new, "inky@example.com", 5)
        waitUntil("the page closed") { page.isFinishing }
        // On the server the account's username becomes the new address.
        assertEquals("inky@example.com", StandInServer.accounts().user(ME)!!.get("username").asString)
    }

    @Test
    fun deletingTheAccountTakesItsCodeAndASecondConfirmation() {
        page.binding.tvCancelAccount.performClick()
        // Code type 2 is for deletion, and a second confirmation dialog follows it.
        confirmWithCode(dialogWith(R.id.btnOperate), "demo@example.com", 2)
        ShadowDialog.getLatestDialog().findViewById<View>(FrameworkR.id.tv_dialog_message_confirm).performClick()
        waitUntil("the page closed") { page.isFinishing }
        // The account is gone on the server and the local user info is cleared.
        assertNull(StandInServer.accounts().user(ME))
        assertNull(UserARouterManager.getUserInfo())
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheAccount() {
        // The token is read before logout, since logout clears it locally.
        val token = UserARouterManager.getToken()
        page.binding.btnLogout.performClick()
        waitUntil("the page closed") { page.isFinishing }
        assertFalse(StandInServer.accounts().signedIn(token))
        assertNull(UserARouterManager.getUserInfo())
        // The stored login entry becomes the empty string.
        assertEquals("", SPUtils.getInstance().getString("MODULE_USER_KEY_LOGIN"))
    }
}
