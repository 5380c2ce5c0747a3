package com.dorrilix.module_pay

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.dorrilix.lib_common.bean.GooglePayBean
import com.dorrilix.lib_common.provider.ModulePayServiceProvider
import com.dorrilix.module_pay.googlepay.GooglePayUtil
import com.dorrilix.module_user.freshAccounts
import com.dorrilix.module_user.host
import com.dorrilix.module_user.logIn
import com.dorrilix.module_user.until
import com.dorrilix.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Test-only: Google Play reports a purchase of productNo (state 0 purchased, 4 pending), as the
 * store would after its payment sheet. Nothing outside the tests can do this; on this host the
 * billing library finds no store.
 */
fun playReports(productNo: String, token: String, state: Int = 0, acknowledged: Boolean = false) {
    // The token is used both as the purchase token and inside the order id.
    val json = """{"orderId":"GPA.$token","packageName":"com.dorrilix.tattoo","productId":"$productNo",
        "purchaseTime":1,"purchaseState":$state,"purchaseToken":"$token","quantity":1,"acknowledged":$acknowledged}"""
    // Only state 0 makes the server know the purchase as paid; a pending one gets no record there.
    if (state == 0) StandInServer.payments().googlePlayPaid(productNo, token)
    // The listener is a private field of the GooglePayUtil object, read by reflection with the
    // object itself as the receiver.
    val listener = GooglePayUtil::class.java.getDeclaredField("purchasesUpdatedListener")
        .apply { isAccessible = true }.get(GooglePayUtil) as PurchasesUpdatedListener
    // The listener gets one purchase with an OK result, as the billing library would deliver it.
    listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(),
        listOf(Purchase(json, "signature")))
}

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class GooglePayTest {
    /**
     * Each callback adds whether it was paid along with its bean, in the order the callbacks
     * arrive.
     */
    private val answers = mutableListOf<Pair<Boolean, GooglePayBean>>()

    @Before
    fun setUp() {
        freshAccounts()
        // The callback is set up before any test starts a payment, so no answer is missed.
        ModulePayServiceProvider.initGooglePay(RuntimeEnvironment.getApplication()) { paid, bean -> answers += paid to bean }
    }

    @Test
    fun aPurchaseOnThisHostEndsUnpaidWithTheBalanceUnchanged() {
        logIn(host())
        ModulePayServiceProvider.startPay("mbean_100")
        until("the store's answer") { answers.isNotEmpty() }
        // every answer the store gives is unpaid (full runs have seen one start answered twice)
        assertEquals(setOf(false to "101"), answers.map { it.first to it.second.token }.toSet())
        // The balance stays "0" and no order is made.
        assertEquals("0", StandInServer.accounts().user("1001")!!.get("mBean").asString)
        assertTrue(StandInServer.payments().orders().isEmpty())
    }

    @Test
    fun onlyAPaidPurchaseNotYetAcknowledgedIsHandedOnForItsOrder() {
        playReports("mbean_100", "tok-paid")
        playReports("mbean_100", "tok-pending", state = 4)
        playReports("mbean_100", "tok-old", acknowledged = true)
        // A paid purchase is handed on with its product and token; a pending one gives true with
        // no product and the token "PENDING"; an acknowledged one gives false with both empty.
        assertEquals(
            listOf(Triple(true, "mbean_100", "tok-paid"), Triple(true, "", "PENDING"), Triple(false, "", "")),
            answers.map { Triple(it.first, it.second.productNo, it.second.token) })
    }
}
