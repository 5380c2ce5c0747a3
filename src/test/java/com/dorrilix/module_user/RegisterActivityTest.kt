package com.dorrilix.module_user

import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_device.toasts
import com.dorrilix.module_user.dialog.ui.RegisterActivity
import com.dorrilix.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class RegisterActivityTest {
    private val email = "new.artist@example.com"
    /**
     * Lazy, so the host and page are built on first use inside a test, after setUp has reset the
     * accounts.
     */
    private val host by lazy { host() }
    private val page by lazy {
        UserARouterManager.goRegisterPage(host)
        started(host, RegisterActivity::class.java).get()
    }

    @Before
    fun setUp() = freshAccounts()

    private fun askForACode() {
        page.binding.etInputEmail.setText(email)
        idle()
        page.binding.inLayoutInputSms.tvSms.performClick()
        // Polls the server for a code recorded for the address.
        until("the code is mailed") { StandInServer.accounts().sentCode(email, 0) != null }
        // The countdown starts at 120 seconds.
        until("the countdown") { page.binding.inLayoutInputSms.tvSms.text.toString() == "120s" }
    }

    private fun fillIn(code: String) {
        page.binding.inLayoutInputSms.etSms.setText(code)
        page.binding.togglePassword.etPassword.setText("Ink12345")
        idle() // typing the next field comes a frame later
        page.binding.togglePasswordConfirm.etPassword.setText("Ink12345")
        // performClick toggles the box, so it is tapped only when it is not yet ticked.
        if (!page.binding.inPrivacyAndPolicy.cbAgreePrivacy.isChecked) page.binding.inPrivacyAndPolicy.cbAgreePrivacy.performClick()
        pauseBetweenTaps()
        page.binding.btnRegister.performClick()
    }

    @Test
    fun signingUpWithTheMailedCodeLogsIn() {
        askForACode()
        fillIn(StandInServer.accounts().sentCode(email, 0))

        until("the page closes") { page.isFinishing }
        val id = StandInServer.accounts().userIdOf(email)
        assertEquals(id, UserARouterManager.getUserId())
        assertTrue(UserARouterManager.isLogin(host))
        // The password typed in fillIn is the one the server stored for the new account.
        assertTrue(StandInServer.accounts().hasPassword(id, "Ink12345"))
    }

    @Test
    fun aWrongCodeIsRefusedAndTheSendButtonCountsDownToAResend() {
        askForACode()
        // The send button stays disabled while it counts down.
        assertFalse(page.binding.inLayoutInputSms.tvSms.isEnabled)
        fillIn("000000")
        until("the server's message") { "Incorrect verification code" in toasts() }
        assertNull(StandInServer.accounts().userIdOf(email))
        assertFalse(page.isFinishing)

        // Moves the looper clock 60 s on, so 120s becomes 60s. Another 61 s brings it to 121 s in
        // all, past the end, and the button reads "Get code" and is enabled again.
        idle(60_000)
        assertEquals("60s", page.binding.inLayoutInputSms.tvSms.text.toString())
        idle(61_000)
        assertEquals("Get code", page.binding.inLayoutInputSms.tvSms.text.toString())
        assertTrue(page.binding.inLayoutInputSms.tvSms.isEnabled)
    }

    @Test
    fun anAddressAlreadyRegisteredGetsNoCode() {
        page.binding.etInputEmail.setText("demo@example.com")
        idle()
        page.binding.inLayoutInputSms.tvSms.performClick()
        until("the server's message") { "This email is already registered" in toasts() }
        // The server recorded no code for the address it refused.
        assertNull(StandInServer.accounts().sentCode("demo@example.com", 0))
        assertTrue(page.binding.inLayoutInputSms.tvSms.isEnabled)
    }
}
