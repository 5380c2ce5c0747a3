/*
 * A Robolectric test of a purchase that the store reports as paid after the top-up page has
 * closed. The test starts from the main page's Me tab and goes through the top-up page to the
 * product list. On this host the store's sheet never shows, so after the page closes, playReports
 * reports the purchase to the main page. The test waits until the balance has been fetched twice
 * after the payment request and no HTTP call is still in flight, then checks the server's and the
 * page's balance. The main page's controller is kept in a field so that tearDown can close it.
 */
package com.dorrilix.module_pay

import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_device.toasts
import com.dorrilix.module_main.ui.MainActivity
import com.dorrilix.module_main.ui.mine.MineFragment
import com.dorrilix.module_mine.activity.MBeansRechargeActivity
import com.dorrilix.module_mine.adapter.MBeansAdapter
import com.dorrilix.module_mine.online
import com.dorrilix.module_user.freshAccounts
import com.dorrilix.module_user.host
import com.dorrilix.module_user.idle
import com.dorrilix.module_user.logIn
import com.dorrilix.module_user.pauseBetweenTaps
import com.dorrilix.module_user.started
import com.dorrilix.module_user.until
import com.dorrilix.network.manager.HttpManager
import com.dorrilix.server.StandInServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class PaidPurchaseTest {
    /**
     * Stays null if the test fails before the main page is built, so tearDown's safe calls skip
     * it.
     */
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        freshAccounts()
        online()
    }

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        // The user is logged out last, after the main page is destroyed.
        runBlocking { UserARouterManager.logout() }
    }

    @Test
    fun aPurchaseTheStoreReportsPaidLaterRaisesTheBalanceByTheProductsCredits() {
        // The account starts with a balance of 5, the base of the sum checked at the end.
        StandInServer.payments().grant("1001", 5, 1)
        logIn(host())
        // The local main is not in scope yet inside also, so the assignment sets the field that
        // tearDown reads.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        // Tab 3 is the Me tab, and the same index reaches its fragment below.
        main.binding.tabLayoutMain.getTabAt(3)!!.select()
        idle()
        val mine = main.mainTabViewPager.getFragment(3) as MineFragment

        // Me, M beans, Top Up: the order is made, and the store's sheet doesn't come on this host
        mine.binding.tvCharge.performClick()
        val recharge = started(null, MBeansRechargeActivity::class.java)
        val page = recharge.get()
        until("the products") { (page.binding.rvRecharge.adapter?.itemCount ?: 0) > 0 }
        // The product bought is the one the list shows already selected.
        val product = (page.binding.rvRecharge.adapter as MBeansAdapter).items.first { it.select == true }
        pauseBetweenTaps()
        page.binding.tvTopUpNow.performClick()
        // With no store on this host, the top-up ends in this toast.
        until("the store's answer") { "Google Play payments are not available on this device" in toasts() }
        pauseBetweenTaps()
        page.binding.ivBeansBack.performClick()
        // The page is fully destroyed before the report, so only the main page can handle it.
        recharge.pause().stop().destroy()

        // the store reports the purchase paid after the page has closed: the main page finishes it
        playReports(product.productNo!!, "tok-later")
        until("the balance refreshed twice, the answers taken") {
            // Only the profile fetches after the payment request count, and two of them are
            // needed.
            StandInServer.requests().dropWhile { it != "POST /tattoo/iap/googlePay" }
                .count { it.startsWith("GET /tattoo/user/getPersonalDetails") } >= 2 && noCallInFlight()
        }
        idle()
        // The expected balance is 5 plus the product's credits; with 100 credits it would be 105.
        val balance = 5 + product.mBeanCount!!.toInt()
        assertEquals(balance.toString(), StandInServer.accounts().user("1001")!!.get("mBean").asString)
        // The label uses a full-width colon.
        assertEquals("M Beans：$balance", mine.binding.tvVipInfo.text.toString())
    }

    /** The app's HTTP client has no call in flight (an answer goes to the main thread before its call ends). */
    private fun noCallInFlight() = ((HttpManager::class.java.getDeclaredField("mRetrofit").apply { isAccessible = true }
        .get(null) as Retrofit).callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0
}
