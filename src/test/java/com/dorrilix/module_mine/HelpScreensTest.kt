/*
 * Robolectric tests of the contact page and the help centre. Rows of the contact lists are read
 * and tapped, and the tests then check the clipboard, the next started activity and the WebView's
 * last loaded URL. To let links open, a resolve info is registered on the shadow package manager
 * for each expected view intent. webViewOf walks the WebActivity's container one level of children
 * at a time and returns the first WebView it meets.
 */
package com.dorrilix.module_mine

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.ContractUsActivity
import com.dorrilix.module_mine.activity.WebActivity
import com.dorrilix.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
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
class HelpScreensTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() = closeAll()

    /**
     * generateSequence stops when a level has no children, because ifEmpty returns null. first()
     * throws if no WebView exists anywhere under webContainer.
     */
    private fun webViewOf(help: WebActivity) = generateSequence(listOf<View>(help.binding.webContainer)) { level ->
        level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten().filterIsInstance<WebView>().first()

    @Test
    fun contactsCopyOrOpenAndHelpCentreLoadsItsPage() {
        val app = RuntimeEnvironment.getApplication()
        val page: ContractUsActivity = open { MineVM().goToContractUs() }
        // One row in the first list and two in the second means the contact data has loaded.
        waitUntil("the contacts") { rows(page.binding.rvContractUs).size == 1 && rows(page.binding.rvContractUs1).size == 2 }

        // the e-mail row copies the address
        page.binding.rvContractUs.getChildAt(0).findViewById<View>(R.id.rlItem).performClick()
        // The clipboard's first item must hold exactly the address.
        assertEquals("support@example.com", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        // a link row opens it in the browser, the INS row the account's page
        val site = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example/tattoo"))
        val ins = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/tattoo"))
        listOf(site, ins).forEach {
            // Registering a resolve info for each intent lets the package manager report an
            // activity that handles it; both resolve to the same browser activity.
            shadowOf(app.packageManager).addResolveInfoForIntent(it,
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        }
        val links = page.binding.rvContractUs1
        // Rows are found by their leading text. The index into rows matches getChildAt because
        // rows lays out the list and reads its children in order.
        links.getChildAt(rows(links).indexOfFirst { it.startsWith("Website") }).findViewById<View>(R.id.rlItem).performClick()
        // nextStartedActivity takes the recorded start off the queue, so the INS check below sees
        // only the second intent.
        assertEquals(site.data, shadowOf(app).nextStartedActivity.data)
        links.getChildAt(rows(links).indexOfFirst { it.startsWith("INS") }).findViewById<View>(R.id.rlItem).performClick()
        assertEquals(ins.data, shadowOf(app).nextStartedActivity?.data)

        // goToHelpCenter starts from the contact page, so its intent is read from that activity's
        // shadow.
        MineVM().goToHelpCenter(page)
        val help: WebActivity = openIntent(shadowOf(page).nextStartedActivity)
        val web = webViewOf(help)
        // Only the path and the lang parameter's name are checked, not its value.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(StandInServer.url() + "/help_center?lang="))
    }

    @Test
    fun aLinkNoAppCanOpenLeavesThePageOpen() {
        val app = RuntimeEnvironment.getApplication()
        val page: ContractUsActivity = open { MineVM().goToContractUs() }
        MineVM().goToHelpCenter(page)
        val help: WebActivity = openIntent(shadowOf(page).nextStartedActivity)
        val web = webViewOf(help)
        // With checkActivities(true), starting an activity that nothing resolves throws, as on a
        // device. Nothing is registered for market: links.
        shadowOf(app).checkActivities(true) // no app on this device opens market: links
        val market = Uri.parse("market://details?id=com.example.app")
        // The request goes straight to the page's WebViewClient, the way a tap in the main frame
        // would reach it.
        val handled = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, linkTap(market))
        // The client must report the link as handled and must leave the help activity open, even
        // though no app resolves it.
        assertTrue(handled)
        assertTrue(!help.isFinishing)
    }
}
