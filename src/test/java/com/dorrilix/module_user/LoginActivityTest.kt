package com.dorrilix.module_user

import android.accounts.Account
import android.accounts.AccountManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_device.toasts
import com.dorrilix.module_user.dialog.ui.ForgetPwdActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class LoginActivityTest {
    @Before
    fun setUp() = freshAccounts()

    @Test
    fun aLoginGateOpensTheLoginPageWhichLogsIn() {
        val host = host()
        // With nobody logged in this returns false, and because of the true it also asks Android
        // to start the login page built on the next line.
        assertFalse(UserARouterManager.isLogin(host, true))
        val page = started(host, LoginActivity::class.java).get()

        page.binding.etInputEmail.setText("demo@example.com")
        page.binding.togglePassword.etPassword.setText("Demo1234")
        page.binding.inPrivacyAndPolicy.cbAgreePrivacy.performClick()
        // Runs what the tick posted on the main looper before the login tap.
        idle()
        page.binding.btnLogin.performClick()

        // Finishing the page is the sign that the login succeeded.
        until("the login page closes") { page.isFinishing }
        assertTrue(UserARouterManager.isLogin(host))
        assertEquals("1001", UserARouterManager.getUserId())
        // the session's cookie is kept; the password, not asked to be remembered, is not
        assertTrue(CookiesManager.cookies!!.contains("SESSION=" + UserARouterManager.getToken()))
        // The remember-me box was never ticked, so no password may be stored.
        assertFalse(com.blankj.utilcode.util.SPUtils.getInstance().contains("MODULE_USER_PASSWORD"))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndTheFormItsOwn() {
        val host = host()
        // logIn returns once the page finishes or a new toast appears; here it is the toast.
        val page = logIn(host, password = "Wrong1234")
        until("the server's message") { "Incorrect email or password" in toasts() }
        assertFalse(page.isFinishing)
        assertFalse(UserARouterManager.isLogin(host))

        // an empty field keeps the button off; a malformed e-mail never reaches the server
        page.binding.togglePassword.etPassword.setText("")
        idle()
        // Clearing one field is enough to disable the button.
        assertFalse(page.binding.btnLogin.isEnabled)
        page.binding.etInputEmail.setText("demo@example")
        page.binding.togglePassword.etPassword.setText("Demo1234")
        // Waits out the click throttle so the next tap is not dropped.
        pauseBetweenTaps()
        page.binding.btnLogin.performClick()
        until("the form's message") { "Invalid email address. Please enter it again." in toasts() }
        // Exactly one login POST is logged: the wrong-password one. The malformed address is
        // stopped by the form, so it adds none.
        assertEquals(1, StandInServer.requests().count { it == "POST /tattoo/user/login" })
    }

    @Test
    fun withoutThePrivacyTickNothingIsAskedAndRememberedPasswordsComeBack() {
        val host = host()
        // Called only so that it starts the login page.
        UserARouterManager.isLogin(host, true)
        val page = started(host, LoginActivity::class.java).get()
        page.binding.etInputEmail.setText("demo@example.com")
        page.binding.togglePassword.etPassword.setText("Demo1234")
        idle()
        page.binding.btnLogin.performClick()
        until("the privacy message") { "Please read and agree to the User Agreement and Privacy Policy" in toasts() }
        // Without the tick, no login request of any kind reaches the server.
        assertTrue(StandInServer.requests().none { it.startsWith("POST /tattoo/user/login") })

        page.binding.tvRemember.performClick()
        page.binding.inPrivacyAndPolicy.cbAgreePrivacy.performClick()
        pauseBetweenTaps()
        page.binding.btnLogin.performClick()
        until("the login") { page.isFinishing }
        // The page opened after a successful login must come back filled in from what was
        // remembered.
        UserARouterManager.goLoginPage(host)
        val next = started(host, LoginActivity::class.java).get()
        assertEquals("demo@example.com", next.binding.etInputEmail.text.toString())
        assertEquals("Demo1234", next.binding.togglePassword.etPassword.text.toString())
        assertTrue(next.binding.cbRemember.isChecked && next.binding.inPrivacyAndPolicy.cbAgreePrivacy.isChecked)
    }

    @Test
    fun googleSignInLogsInWithTheDevicesGoogleAccount() {
        val host = host()
        val page = logInPage(host)
        page.binding.inPrivacyAndPolicy.cbAgreePrivacy.performClick()
        idle()
        page.binding.rlGoogleLogin.performClick()
        // With no Google account on the device, the tap only shows a message.
        until("no Google account") { toasts().any { "no Google account" in it } }

        // Adds an account of type com.google to Robolectric's AccountManager, so the next tap has
        // one to use.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(Account("ink.lover@gmail.com", "com.google"))
        pauseBetweenTaps()
        page.binding.rlGoogleLogin.performClick()
        until("the login page closes") { page.isFinishing }
        // The server's record for the user now logged in; the !! fails the test if there is none.
        val user = StandInServer.accounts().user(UserARouterManager.getUserId())!!
        assertEquals("ink.lover@gmail.com", user.get("username").asString)
        assertTrue(user.get("google_id").asString.isNotEmpty())
    }

    @Test
    fun forgotPasswordOpensTheResetPage() {
        val page = logInPage(host())
        page.binding.tvForgetPwd.performClick()
        // started throws unless the last started intent is for ForgetPwdActivity, so this call is
        // the assertion.
        started(page, ForgetPwdActivity::class.java)
    }

    /**
     * Opens the login page through the gate without filling it in.
     */
    private fun logInPage(host: androidx.fragment.app.FragmentActivity): LoginActivity {
        UserARouterManager.isLogin(host, true)
        return started(host, LoginActivity::class.java).get()
    }
}
