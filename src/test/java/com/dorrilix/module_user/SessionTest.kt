/*
 * Tests what happens to a session outside the login form. An expired token sends the user to the
 * login page. A login on another device shows a dialog that leads to the password reset page.
 * Logout ends the session on the server and locally. A tourist id is fetched once and kept across
 * a restart. The first two tests log in and open the user agreement page, then change the session
 * on the server and call getPersonalDetails, whose answer drives the app's reaction.
 */
package com.dorrilix.module_user

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_device.textsIn
import com.dorrilix.module_user.dialog.ui.ForgetPwdActivity
import com.dorrilix.module_user.dialog.ui.HelpWebViewActivity
import com.dorrilix.module_user.dialog.ui.LoginActivity
import com.dorrilix.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class SessionTest {
    @Before
    fun setUp() = freshAccounts()

    /** Logged in, reading the user agreement (a page that takes the session's events). */
    private fun loggedInOnAPage(): HelpWebViewActivity {
        val host = host()
        logIn(host)
        // check throws, stopping the test early, if the login did not succeed.
        check(UserARouterManager.isLogin(host))
        UserARouterManager.jumpToUserAgreement(host)
        return started(host, HelpWebViewActivity::class.java).get()
    }

    @Test
    fun anExpiredTokenSendsTheUserToTheLoginPage() {
        val page = loggedInOnAPage()
        // Ends the token on the server, so the next call is made with a session that no longer
        // exists.
        StandInServer.accounts().signOut(UserARouterManager.getToken())
        runBlocking { UserARouterManager.getPersonalDetails() }
        // The login page is started from the application, not from the open page, so nextStarted
        // is called without an activity.
        until("the login page") { nextStarted()?.component?.className == LoginActivity::class.java.name }
        assertFalse(UserARouterManager.isLogin(page))
        // The stored login entry is emptied, not just the in-memory state.
        assertEquals("", SPUtils.getInstance().getString("MODULE_USER_KEY_LOGIN"))
    }

    @Test
    fun aLoginOnAnotherDeviceShowsItsDialogWhichLeadsToChangingThePassword() {
        val page = loggedInOnAPage()
        StandInServer.accounts().signInElsewhere(UserARouterManager.getUserId())
        runBlocking { UserARouterManager.getPersonalDetails() }
        until("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(textsIn(dialog.window!!.decorView).any { "signed in on another device" in it })
        assertFalse(UserARouterManager.isLogin(page))

        pauseBetweenTaps()
        // The confirm button of the framework's message dialog.
        dialog.findViewById<View>(com.dorrilix.framework.R.id.tv_dialog_message_confirm).performClick()
        until("the password reset page") { nextStarted(page)?.component?.className == ForgetPwdActivity::class.java.name }
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheState() {
        val host = host()
        logIn(host)
        val token = UserARouterManager.getToken()
        assertTrue(runBlocking { UserARouterManager.logout() }.isSuccess)
        // The server no longer accepts the old token.
        assertFalse(StandInServer.accounts().signedIn(token))
        assertFalse(UserARouterManager.isLogin(host))
        assertNull(UserARouterManager.getUserInfo())
        // relogin reloads from storage, which logout cleared, so nobody is logged in again.
        UserARouterManager.relogin() // the next start brings nobody back
        assertFalse(UserARouterManager.isLogin(host))
    }

    @Test
    fun theTouristIdIsFetchedOnceAndKept() {
        runBlocking { UserARouterManager.requestTouristId() }
        val id = UserARouterManager.getTouristId()
        assertTrue(id.isNotEmpty())
        // The server keeps one tourist, whose mBean balance starts at "0".
        assertEquals("0", StandInServer.accounts().tourists().single().get("mBean").asString)

        // Clearing the in-memory id stands for a restart; relogin must read the same id back from
        // storage.
        com.dorrilix.module_user.dialog.utils.UserManager.setTouristId(null) // the app restarts
        UserARouterManager.relogin()
        assertEquals(id, UserARouterManager.getTouristId())
        runBlocking { UserARouterManager.requestTouristId() }
        assertEquals(id, UserARouterManager.getTouristId())
        // Asking again reuses the stored id, so the server still holds one tourist.
        assertEquals(1, StandInServer.accounts().tourists().size)
    }
}
