package com.dorrilix.module_user

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.MBeansRechargeActivity
import com.dorrilix.module_mine.closeAll
import com.dorrilix.module_mine.open
import com.dorrilix.module_user.dialog.ui.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class HelpWebViewActivityTest {
    @Before
    fun setUp() = freshAccounts()

    @After
    fun tearDown() = closeAll()

    @Test
    fun theLoginPagesLinksAndTheRechargeTipShowTheAgreementsOfTheServersPagesPort() {
        val host = host()
        val login: LoginActivity = open { UserARouterManager.goLoginPage(host) }
        // Each tap is read at once, before the next tap starts another page. So each title lines
        // up with its link, in the order the spans appear in the text.
        val shown = links(login.binding.inPrivacyAndPolicy.htPrivacyAndPolicy).map { tap -> tap(); shownPage(login) }
        val recharge: MBeansRechargeActivity = open { MineVM().goToMBeansCharge() }
        // single() fails unless the recharge tip holds exactly one clickable span.
        links(recharge.binding.tvAgreementTip).single()()

        // The login links come first, in text order, then the recharge page's title.
        assertEquals(listOf("User Agreement", "Privacy Policy", "M Bean Recharge Agreement"), shown + shownPage(recharge))
    }

    /** Taps on each link of a text, in order. */
    private fun links(text: TextView): List<() -> Unit> =
        (text.text as Spanned).run { getSpans(0, length, ClickableSpan::class.java).sortedBy { getSpanStart(it) } }
            .map { span -> { span.onClick(text) } }
}
