package com.dorrilix.module_user

import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_user.dialog.ui.ForgetPwdActivity
import com.dorrilix.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class ForgetPwdActivityTest {
    @Before
    fun setUp() = freshAccounts()

    @Test
    fun resettingThePasswordLogsInAndTheNewOneIsThePassword() {
        val host = host()
        UserARouterManager.goForgetPwdPage(host)
        val page = started(host, ForgetPwdActivity::class.java).get()
        page.binding.etInputEmail.setText("demo@example.com")
        idle()
        page.binding.inLayoutInputSms.tvSms.performClick()
        until("the code is mailed") { StandInServer.accounts().sentCode("demo@example.com", 1) != null }

        page.binding.inLayoutInputSms.etSms.setText(StandInServer.accounts().sentCode("demo@example.com", 1))
        page.binding.togglePassword.etPassword.setText("Fresh1234")
        idle() // typing the next field comes a frame later
        page.binding.togglePasswordConfirm.etPassword.setText("Fresh1234")
        pauseBetweenTaps()
        // The pause keeps this tap from being taken as a repeat of the earlier tap on the code
        // button.
        page.binding.btnModifyPwd.performClick()

        until("the page closes") { page.isFinishing }
        assertTrue(UserARouterManager.isLogin(host))
        assertTrue(StandInServer.accounts().hasPassword("1001", "Fresh1234"))
        // "Demo1234" must no longer be a password of the account.
        assertFalse(StandInServer.accounts().hasPassword("1001", "Demo1234"))

        runBlocking { UserARouterManager.logout() }
        // Logging in again with "Fresh1234" shows the stored password works for a new session.
        logIn(host, password = "Fresh1234")
        assertTrue(UserARouterManager.isLogin(host))
    }
}
