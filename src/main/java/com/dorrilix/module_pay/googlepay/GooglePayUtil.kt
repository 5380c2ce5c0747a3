/*
 * Wraps the Play Billing client in a singleton that connects to the service, looks up one in-app
 * product, opens the purchase screen on the top activity, consumes purchases and lists owned ones.
 * initBillingClient must run first. It builds the client and registers purchasesUpdatedListener;
 * until then billingClient is null and the calls made through it are skipped. A purchase goes
 * through startPay, then queryProductDetails, then processPurchases. The result arrives later in
 * purchasesUpdatedListener, which reports to the shared payListener, or posts bus events when no
 * listener is set. Failures before the purchase screen opens are reported with token "101".
 */
package com.dorrilix.module_pay.googlepay

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.dorrilix.framework.BaseApplication
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.lib_common.bean.GooglePayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GooglePayUtil {
    /**
     * Coroutines launched here start on the main dispatcher; consumeProduct moves only the consume
     * call onto IO.
     */
    private var mainScope = MainScope()
    /**
     * Null until initBillingClient runs; it is rebuilt only when it is null or its connection
     * state is CLOSED.
     */
    private var billingClient: BillingClient? = null
    /**
     * Shared result callback, kept until replaced, so every later purchase reports to whichever
     * listener was set last. When it is null, PURCHASED and DEVELOPER_ERROR outcomes become bus
     * events instead.
     */
    private var payListener: ((Boolean, GooglePayBean) -> Unit)? = null
    val TAG = "GooglePayService"

    //google 内购监听
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                Log.d("订单", "BillingResponseCode.OK")
                // Each purchase in the batch is reported on its own, so a batch of two purchases
                // invokes payListener twice.
                for (purchase in purchases) {
                    when (purchase.purchaseState) {
                        Purchase.PurchaseState.PENDING -> {
                            // A pending purchase is reported as true with token "PENDING" and no
                            // product, so callers must check token before treating it as paid.
                            payListener?.invoke(true, GooglePayBean(token ="PENDING"))
                            Log.d("订单", "PENDING =${purchase.purchaseToken}")
                        }
                        Purchase.PurchaseState.PURCHASED -> {
                            Log.d("订单", "PURCHASED")
                            // Only an unacknowledged purchase counts as a success, and only its
                            // first product ID is passed on; an already acknowledged one is
                            // reported as false with an empty bean.
                            if (!purchase.isAcknowledged) {
                                if (payListener == null) {
                                    // With no listener set, event 100044 carries the product ID
                                    // and token, so whatever handles that event can finish the
                                    // purchase.
                                    EventMessage(100044, GooglePayBean(
                                            purchase.products[0],
                                            purchase.purchaseToken
                                        )
                                    ).postValue(0L, true)
                                } else {
                                    payListener?.invoke(
                                        true,
                                        GooglePayBean(
                                            purchase.products[0],
                                            purchase.purchaseToken
                                        )
                                    )
                                }
                            } else {
                                payListener?.invoke(false, GooglePayBean())
                                Log.d("订单", "purchase.isAcknowledged = true")
                            }
                        }
                        Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                            payListener?.invoke(false, GooglePayBean())
                            Log.d("订单", "purchase. UNSPECIFIED_STATE")
                        }
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // 处理取消
                Log.d("订单", "USER_CANCELED")
                payListener?.invoke(false, GooglePayBean())
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                // 处理异常
                Log.d("订单", "SERVICE_DISCONNECTED")
                // Only the bus event is sent here; payListener is not invoked for a disconnected
                // service.
                EventMessage(100034, "").postValue(0L, true)
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // 处理异常
                Log.d("订单", "ITEM_ALREADY_OWNED")
                // Unlike the disconnected case, this outcome both posts event 100036 and reports
                // false to payListener.
                EventMessage(100036, "").postValue(0L, true)
                payListener?.invoke(false, GooglePayBean())
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
                payListener?.invoke(false, GooglePayBean())
                Log.d("订单", "purchase ERROR")
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                // 处理异常
                if (payListener == null) {
                    // Event 100043 is used only when no listener is set; otherwise the listener
                    // gets false with token "DEVELOPER_ERROR".
                    EventMessage(100043, "").postValue(0L, true)
                } else {
                    payListener?.invoke(false, GooglePayBean(token = "DEVELOPER_ERROR"))
                }
                Log.d("订单", "DEVELOPER_ERROR")
            } else {
                //处理其他异常
                payListener?.invoke(false, GooglePayBean())
                Log.d("订单", "其他异常")
            }
        }

    /**
     * Passing null clears the shared listener, which routes PURCHASED and DEVELOPER_ERROR outcomes
     * to bus events.
     */
    fun setPayListener(listener: ((Boolean, GooglePayBean) -> Unit)?) {
        payListener = listener
    }

    //初始化
    fun initBillingClient(
        context: Context, listener: ((Boolean, GooglePayBean) -> Unit)? = null
    ) {
        // A null listener keeps the previous payListener instead of clearing it.
        listener?.let {
            payListener = it
        }
        //为空或连接已关闭时才创建
        if (billingClient == null || billingClient?.connectionState == BillingClient.ConnectionState.CLOSED) {
            // Building the client does not connect it; connectToGooglePay or startPay must follow
            // before queries or purchases work. Pending purchases are enabled only for one-time
            // products.
            billingClient =
                BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
                    .enableAutoServiceReconnection().enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                    ).build()
        } else {
            Log.d(TAG, "initBillingClient billingClient ok")
        }
    }

    //消费商品
    fun consumeProduct(
        purchase: Purchase,
        listener: ((Boolean, String) -> Unit)?
    ) {
        // Consuming uses only the purchase token; the purchase object is also used to fill the
        // bean sent on success.
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        mainScope.launch {
            // When billingClient is null, this block yields null and the safe-call chain skips the
            // success report; payListener hears true only when the response code is OK.
            withContext(Dispatchers.IO) {
                billingClient?.consumePurchase(consumeParams)
            }?.billingResult?.responseCode?.let {
                //成功
                if (it == BillingClient.BillingResponseCode.OK) {
                    withContext(Dispatchers.Main) {
                        payListener?.invoke(
                            true,
                            GooglePayBean(
                                purchase.products[0],
                                purchase.purchaseToken
                            )
                        )
                    }
                }
            }
            listener?.invoke(true, "")
        }
    }

    //开始调起支付
    fun startPay(listener: (((Boolean, GooglePayBean) -> Unit)?), produceId: String) {
        try {
            // A failed connection is reported to both payListener and listener with token "101". The
            // catch covers only exceptions thrown while starting the connection, not the later
            // callbacks.
            connectToGooglePay { it1 ->
                if (it1) {
                    // After a successful connection, queryProductDetails and processPurchases take
                    // over all further reporting to both listeners.
                    queryProductDetails(produceId, listener)
                } else {
                    payListener?.invoke(false, GooglePayBean(token = "101"))
                    listener?.invoke(false, GooglePayBean(token = "101"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //连接谷歌服务
    fun connectToGooglePay(
        listener: ((Boolean) -> Unit)? = null
    ) {
        // Each call starts a new connection attempt, and nothing happens when billingClient is
        // null. The listener gets true only for an OK setup; a later disconnect is not reported,
        // because onBillingServiceDisconnected is empty.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener?.invoke(true)
                } else {
                    listener?.invoke(false)
                }
            }
        })
    }

    /*失败了再连接三次*/
    private fun retryBillingServiceConnection(listener: ((Boolean) -> Unit)? = null) {
        //最大尝试连接次数
        val MAX_RECONNECT_TIMES = 3
        // retryNumber starts at 1 and is pre-incremented in the loop condition, so with
        // MAX_RECONNECT_TIMES 3 the body runs at most three times: counts 1, 2, 3, then 4 stops.
        var retryNumber = 1
        var isConnectionEstablished = false

        do {
            try {
                billingClient?.startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            isConnectionEstablished = true
                            listener?.invoke(true)
                            return
                        }
                    }
                })
            } catch (e: Exception) {
                e.message?.let { Log.e(TAG, it) }
                listener?.invoke(false)
            }
        } while (++retryNumber <= MAX_RECONNECT_TIMES && !isConnectionEstablished)
        if (isConnectionEstablished) {
            listener?.invoke(true)
        } else {
            listener?.invoke(false)
        }
    }

    suspend fun querySkuDetail(skuList: ArrayList<String>) {

    }

    fun queryProductDetails(
        produceId: String,
        listener: (((Boolean, GooglePayBean) -> Unit)?) = null
    ) {

        // Exactly one product is queried, and always as INAPP, so subscription IDs are not looked
        // up here.
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId(produceId).setProductType(BillingClient.ProductType.INAPP).build()
        )
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(productList)

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams.build()) { result, productDetailsResult ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only the first returned detail is used. A non-OK result or an empty list falls
                // through to the "101" failure sent to both listeners.
                if (productDetailsResult.productDetailsList.isNotEmpty()) {
                    processPurchases(
                        productDetailsResult.productDetailsList[0],
                        listener
                    )
                    // Returning here skips the failure report below; the outcome of the purchase
                    // comes later through purchasesUpdatedListener.
                    return@queryProductDetailsAsync
                }
            }
            listener?.invoke(false, GooglePayBean(token = "101"))
            payListener?.invoke(false, GooglePayBean(token = "101"))
        }
    }

    fun processPurchases(
        productDetails: ProductDetails,
        listener: (((Boolean, GooglePayBean) -> Unit)?)
    ) {
        // The test is true only for an existing client that is not ready; a null client passes and
        // fails at launch below with "101". After a reconnect, this method calls itself again; if
        // the reconnect fails, no listener is told.
        if (billingClient?.isReady == false) {
            connectToGooglePay { it1 ->
                if (it1) {
                    processPurchases(productDetails, listener)
                }
            }
            return
        }
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setIsOfferPersonalized(true)
            .build()
 
        // A null topActivity or a null client leaves billingResult null, which is reported as
        // "101". An OK result only means the purchase screen opened; the purchase outcome arrives
        // in purchasesUpdatedListener.
        val billingResult = BaseApplication.topActivity?.let { mainActivity ->
            // Launch the billing flow
            billingClient?.launchBillingFlow(mainActivity, billingFlowParams)
        }
         
        if (billingResult == null || billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            listener?.invoke(false, GooglePayBean(token = "101"))
            payListener?.invoke(false, GooglePayBean(token = "101"))
        }
    }

    /**
     * 查询历史订单
     */
    fun queryPurchaseHistoryAsync(
        listener: ((List<Purchase>) -> Unit)?
    ) {
        // Returns the INAPP purchases the client currently reports as owned; the response code is
        // dropped, so the listener receives only the list.
        billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { _, list ->
            listener?.invoke(list)
        }
    }
}
