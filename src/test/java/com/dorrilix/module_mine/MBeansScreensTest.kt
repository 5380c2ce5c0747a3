/*
 * Robolectric tests of the mBean pages: the credit history, and topping up through Google Play and
 * through PayPal against StandInServer. The recharge tests sign in through the app's login page,
 * open the recharge page and tap to top up. The PayPal tests first switch the build channel with
 * buildChannel, then load the order's checkout page in the WebActivity and walk its links with
 * follow, which hands each address and every redirect to the page's WebViewClient. Orders, their
 * status and the user's balance are read back from the server. tearDown sets the "google" channel
 * back after closing the pages.
 */
package com.dorrilix.module_mine

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.MBeansRechargeActivity
import com.dorrilix.module_mine.activity.MBeansRechargeDetailsActivity
import com.dorrilix.module_mine.activity.WebActivity
import com.dorrilix.module_mine.dialog.MbeanPayDialog
import com.dorrilix.module_mine.dialog.RechargeSuccessDialog
import com.dorrilix.module_user.host
import com.dorrilix.module_user.logIn
import com.dorrilix.server.StandInServer
import com.dorrilix.tattoo.BuildConfig
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sun.misc.Unsafe

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class MBeansScreensTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() {
        closeAll()
        // The channel is written into a static field, so it is set back to "google" after every
        // test. googlePlayPurchaseEndsUnpaidOnThisHost never sets the channel and runs on that
        // value.
        buildChannel("google")
    }

    @Test
    fun creditHistoryListsWhatWasGot() {
        // The server records a credit of 100 for ME before the page opens, so the history has an
        // entry to show.
        StandInServer.payments().grant(ME, 100, 3)
        val page: MBeansRechargeDetailsActivity = open { MineVM().goMBeanInfoPage() }
        // An item count of 2 shows the pager's adapter is set up with the pages of its two tabs.
        waitUntil("the history") { page.binding.viewPager.adapter?.itemCount == 2 }
        // rows lays out the first page's list and joins each row's texts with spaces, so the check
        // below needs the credit and the footer text next to each other in this one string.
        val shown = rows(page.binding.viewPager.getChildAt(0) as RecyclerView).first()
        // the credit, and under it the footer that says there is no more
        assertTrue(shown, shown.contains("+100 " + page.getString(com.dorrilix.lib_base_res.R.string.lib_framework_no_more_data)))
        // the two tabs and the page under them are laid out on the screen
        idle()
        val tabs = page.binding.tabLayout.getChildAt(0) as ViewGroup
        // Each of the two tab views, and the pager itself, must have a non-zero size after the
        // looper has run, not just exist.
        assertTrue((0 until 2).all { tabs.getChildAt(it).width > 0 } && page.binding.viewPager.width > 0 && page.binding.viewPager.height > 0)
    }

    /** The app as this channel's build (BuildConfig's constant, which the recharge page reads): "common" offers PayPal. */
    private fun buildChannel(channel: String) {
        // The channel constant is looked up on the generated BuildConfig class. Unsafe then writes
        // the new value at that field's static base and offset.
        val field = BuildConfig::class.java.getDeclaredField("channel")
        // The Unsafe instance is taken from its private theUnsafe field, which is made accessible
        // first.
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        @Suppress("DEPRECATION")
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), channel)
    }

    /** The recharge page, signed in through the app's login page (topping up asks for it). */
    private fun rechargePage(): MBeansRechargeActivity {
        logIn(host())
        val page: MBeansRechargeActivity = open { MineVM().goToMBeansCharge() }
        // Three rows means the products have loaded; payWithPayPal pays for the first of them.
        waitUntil("the products") { rows(page.binding.rvRecharge).size == 3 }
        return page
    }

    /**
     * The !! fails the test at once if the server has no account for ME.
     */
    private fun me() = StandInServer.accounts().user(ME)!!

    @Test
    fun googlePlayPurchaseEndsUnpaidOnThisHost() {
        val page = rechargePage()
        page.binding.tvTopUpNow.performClick()
        val noStore = page.getString(com.dorrilix.lib_base_res.R.string.no_google_pay_tip)
        // toasts() must contain the whole no_google_pay_tip text as one entry.
        waitUntil("the store's answer") { toasts().contains(noStore) }
        // The order is still created: exactly one, for mbean_100 with status "1". The balance
        // stays "0".
        val order = StandInServer.payments().orders().single()
        assertEquals("mbean_100" to "1", order.get("productNo").asString to order.get("orderStatus").asString)
        assertEquals("0", me().get("mBean").asString)
    }

    /** Top up with PayPal (the first product): the PayPal page the order names opens. */
    private fun payWithPayPal(page: MBeansRechargeActivity): WebView {
        page.binding.tvTopUpNow.performClick()
        // The pay sheet is the latest dialog shown, and tvPayNow inside it places the order.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPayNow).performClick()
        // peekNextStartedActivity only looks, so the intent is still there for nextStartedActivity
        // to take on the next line.
        waitUntil("the PayPal page") { shadowOf(page).peekNextStartedActivity() != null }
        val web: WebActivity = openIntent(shadowOf(page).nextStartedActivity)
        // The same level-by-level walk as HelpScreensTest's webViewOf finds the first WebView
        // under the container.
        val webView = generateSequence(listOf<View>(web.binding.webContainer)) { level ->
            level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<WebView>().first()
        val order = StandInServer.payments().orders().single()
        assertEquals("paypal" to "1", order.get("channel").asString to order.get("orderStatus").asString)
        // The page must load the checkout URL built from the server's base URL and the order's
        // payId.
        assertEquals(StandInServer.url() + "/paypal/checkout?payId=" + order.get("payId").asString, shadowOf(webView).lastLoadedUrl)
        return webView
    }

    /** The buyer takes the PayPal page's link [id]: each address the WebView is sent to, redirects too, goes by the page's client. */
    private fun follow(web: WebView, id: String) {
        // The checkout page's HTML is fetched again from the URL the WebView last loaded.
        val html = URL(shadowOf(web).lastLoadedUrl).readText()
        // The regex needs the id attribute written right before href. The href is taken as a path
        // and prefixed with the server URL, and !! fails the test if the link is missing.
        var url: String? = StandInServer.url() + Regex("id=\"$id\" href=\"([^\"]+)\"").find(html)!!.groupValues[1]
        // Each hop goes to the client first. It is then requested with redirects off, so its
        // Location header gives the next hop, and the loop ends at a response without one.
        while (url != null) {
            val to = Uri.parse(url)
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, linkTap(to))
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.instanceFollowRedirects = false
            url = conn.getHeaderField("Location")
            conn.disconnect()
        }
        // idle runs whatever the client posted to the main looper.
        idle()
    }

    @Test
    fun payPalOrderPaidOnPayPalCreditsTheBeans() {
        // The common channel is set before the recharge page opens.
        buildChannel("common")
        val page = rechargePage()
        val web = payWithPayPal(page)
        // The payment is marked paid on the server before follow, so the order is already paid
        // when the page's return link is taken.
        StandInServer.payments().payPalPaid(StandInServer.payments().orders().single().get("payId").asString)
        follow(web, "pay")
        waitUntil("the credit") { page.binding.tvBalanceValue.text.toString() == "100" }
        waitUntil("the success notice") { page.supportFragmentManager.fragments.any { it is RechargeSuccessDialog } }
        assertEquals("100", me().get("mBean").asString)

        page.binding.tvRechargeDetails.performClick()
        // The details page is opened from the intent the recharge page started.
        val details: MBeansRechargeDetailsActivity = openIntent(shadowOf(page).nextStartedActivity)
        waitUntil("the history") { details.binding.viewPager.adapter?.itemCount == 2 }
        // single() requires exactly one history row: the credit from this purchase.
        assertTrue(rows(details.binding.viewPager.getChildAt(0) as RecyclerView).single().contains("+100"))
    }

    @Test
    fun payPalOrderLeftUnpaidCreditsNothing() {
        buildChannel("common")
        val page = rechargePage()
        // Taking the cancel link leaves the order unpaid.
        follow(payWithPayPal(page), "cancel")
        waitUntil("the offer to pay again") { page.supportFragmentManager.fragments.any { it is MbeanPayDialog } }
        // the sheet opens whole: it peeks at its full height
        val sheet = page.supportFragmentManager.fragments.filterIsInstance<MbeanPayDialog>().single().dialog!!
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // The sheet's height is only compared once layout has given it one.
        waitUntil("the sheet laid out") { sheet.height > 0 }
        assertEquals(sheet.height, com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet).peekHeight)
        // The order keeps status "1" and the balance stays "0", so nothing was credited.
        assertEquals("1", StandInServer.payments().orders().single().get("orderStatus").asString)
        assertEquals("0", me().get("mBean").asString)
    }
}
