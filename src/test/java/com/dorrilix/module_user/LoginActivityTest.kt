package com.dorrilix.module_user

import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_user.dialog.ui.LoginActivity
import com.dorrilix.network.manager.CookiesManager
import com.dorrilix.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class LoginActivityTest {
    @Before
    fun setUp() = freshAccounts()

    @Test
    fun aLoginGateOpensTheLoginPageWhichLogsIn() {
        val host = host()
        assertFalse(UserARouterManager.isLogin(host, true))
        val page = started(host, LoginActivity::class.java).get()

        page.binding.etInputEmail.setText("demo@example.com")
        page.binding.togglePassword.etPassword.setText("Demo1234")
        page.binding.inPrivacyAndPolicy.cbAgreePrivacy.performClick()
        idle()
        page.binding.btnLogin.performClick()

        until("the login page closes") { page.isFinishing }
        assertTrue(UserARouterManager.isLogin(host))
        assertEquals("1001", UserARouterManager.getUserId())
        val token = UserARouterManager.getToken()
        assertEquals("1001", StandInServer.accounts().user("1001")!!.get("id").asString)
        assertTrue(CookiesManager.cookies!!.contains("SESSION=$token"))
    }
}
