/*
 * Runs the screen for buying M-beans, the in-app balance. It loads products and pay channels
 * through PersonalInfoVM, shows the products in a grid with one selected item, and starts a
 * purchase for that item when the top-up button is pressed. On the Google build channel a server
 * order is made and the Google purchase starts at once. Other channels first show a pay-type
 * dialog offering PayPal or Google. Google results come back through payListener and are verified
 * in payLast, which then refreshes the balance. PayPal results arrive as bus events and are
 * answered through payPalOrderStatusLiveData.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_MBeans
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AdaptScreenUtils
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.ext.gone
import com.dorrilix.framework.ext.playAnimation
import com.dorrilix.framework.ext.showToast
import com.dorrilix.framework.ext.visible
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.flowbus.observeEventOnce
import com.dorrilix.framework.utils.AppGlobels
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.framework.view.GridSpacingItemDecoration
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.GooglePayBean
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.lib_common.provider.ModulePayServiceProvider
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_mine.adapter.MBeansAdapter
import com.dorrilix.module_mine.databinding.ModuleMineActivityBeansRechargeBinding
import com.dorrilix.module_mine.dialog.MbeanPayDialog
import com.dorrilix.module_mine.dialog.PayTypesBean
import com.dorrilix.module_mine.dialog.PayTypesDialog
import com.dorrilix.module_mine.dialog.PayingDialog
import com.dorrilix.module_mine.dialog.RechargeSuccessDialog
import com.dorrilix.module_mine.entity.GenerateOrderBean
import com.dorrilix.module_mine.entity.GooglePayParams
import com.dorrilix.module_mine.entity.InAppProductBean
import com.dorrilix.module_mine.entity.MBeanPayChannelResp
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.utils.MineCache
import com.dorrilix.module_mine.viewmodel.PersonalInfoVM
import com.dorrilix.network.log.LogUtil
import com.dorrilix.lib_base_res.R as BaseRes
import com.dorrilix.module_mine.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Registered with ARouter under Module_Mine_Activity_MBeans, so other modules open this screen by
 * path rather than by class.
 */
@Route(path = Module_Mine_Activity_MBeans)
class MBeansRechargeActivity : BaseBindingMvvmActivity<ModuleMineActivityBeansRechargeBinding>() {
    /**
     * Holds the product list, selectProduct, the pay channels and the order generation and
     * verification calls used throughout the screen.
     */
    private val viewModel: PersonalInfoVM by viewModels()
    /**
     * A single adapter instance serves the grid and is also searched by productNo in payLastMore.
     */
    private val adapter: MBeansAdapter by lazy { MBeansAdapter() }
    /**
     * Set only while the blocking "requesting payment" dialog exists; showPayingLoading and
     * dismissPayingLoading use it so that only one such dialog is shown at a time.
     */
    private var payingDialog: PayingDialog? = null
    /**
     * Reused retry dialog. A new MbeanPayDialog is created only when this is null or not showing,
     * so repeated failures do not stack dialogs.
     */
    private var payDialog: MbeanPayDialog? = null
    /**
     * Timeout coroutine for a pending Google purchase. It is cancelled when a confirmed token
     * arrives, so the timeout toast does not follow a success.
     */
    var payJob: Job? = null
    /**
     * Last value delivered by payChannelLiveData and passed to every PayTypesDialog. It stays null
     * until getPayTypes answers.
     */
    private var payChannels: MBeanPayChannelResp? = null
    /**
     * Starts as the Google channel until initData reads the real build channel. It decides between
     * the direct Google flow and the pay-type dialog.
     */
    private var appBuildChannel: String? = AppGlobels.CHANNEL_GOOGLE
    private var selectedPosition = -1
    /**
     * Passed to startPayPal as its request code.
     */
    private val PAY_RESULT: Int = 10000

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_beans_recharge
    }

    override fun initView() {
        val statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        val navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        enableEdgeToEdge(
            statusBarStyle = statusBarStyle,
            navigationBarStyle = navigationBarStyle
        )

        // The load dialog is dismissed by the payChannelLiveData observer in startObserve. It is
        // not shown at all when no network is reported.
        if (NetworkStatusUtils.isNetworkAvailable()) {
            showLoadDialog(isTouchOutSide = false)
        }

        // Both requests start together. Their results arrive in inAppProductLiveData below and in
        // payChannelLiveData in startObserve.
        viewModel.getInAppProduct(this)
        viewModel.getPayTypes(this)
        // A logged-in user sees their own mBean value, and anyone else sees the tourist balance.
        binding.tvBalanceValue.text =
            if (UserARouterManager.isLogin(this)) UserARouterManager.getUserInfo()?.mBean else ModuleUserServiceProvider.getTouristMBean()
        // Walks every item, clears select on the others and redraws only those that changed, then
        // marks the tapped item and publishes it to selectProduct. For example, tapping index 2
        // while index 0 is selected redraws both rows and sets selectProduct to item 2.
        adapter.setOnItemClickListener { adapter1, _, i ->
            adapter1.items.forEachIndexed { index, data ->
                val item = data as InAppProductBean
                if (index != i) {
                    if (item.select == true) {
                        item.select = false
                        adapter1.notifyItemChanged(index)
                    }
                } else {
                    if (item.select != true) {
                        item.select = true
                    }
                    viewModel.selectProduct.value = adapter1.getItem(i)
                    adapter1.notifyItemChanged(index)
                }
            }

        }
        // Joins the three notice strings into one block, one per line.
        binding.tvRechargeTip.setText(
            getString(BaseRes.string.user_recharge_need_to_know_one) +
                    "\n" + getString(BaseRes.string.user_recharge_need_to_know_two) +
                    "\n" + getString(BaseRes.string.user_recharge_need_to_know_three)
        )
        binding.tvRechargeDetails.clickWithTrigger {
            startActivity(Intent(this, MBeansRechargeDetailsActivity::class.java))
        }

        // Registers payListener for Google purchase results. onDestroy removes it again.
        ModulePayServiceProvider.initGooglePay(this, payListener)

        // Offline taps only show a toast. Payment starts only when the login check passes and a
        // product is selected; with no selection nothing happens.
        binding.tvTopUpNow.clickWithTrigger {
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(BaseRes.string.common_tip_network_error))
                return@clickWithTrigger
            }
            if (UserARouterManager.isLogin(this, true)) {
                viewModel.selectProduct.value?.let {
                    startPay(it)
                }
            }
        }
        binding.ivBeansBack.clickWithTrigger {
            finish()
        }
        // Each new list has its first item marked and published before it is submitted, so the
        // button text and startPay have a product. An empty list leaves the selection as it was.
        viewModel.inAppProductLiveData.observe(this) {
            if (it.isNotEmpty()) {
                it[0].select = true
                viewModel.selectProduct.value = it[0]
            }
            initRechargeAdapter(it)
            adapter.submitList(it)
        }
        // A personal-info reply updates the balance and stops the animation started by
        // showMeanLoading.
        viewModel.mineInfoLiveData.observe(this) {
            binding.tvBalanceValue.text = it.mBean
            dismissBeanLoading()
        }

    }

    private fun dismissBeanLoading() {
        binding.lavLoading.cancelAnimation()
        binding.lavLoading.gone()
    }


    /**
     * Picks one column per product up to three. One product gives 1 column, two give 2, and zero
     * or three or more give 3, so five products lay out as 3 + 2. Spacing is 6pt converted to
     * pixels.
     */
    private fun initRechargeAdapter(beans: List<InAppProductBean>) {
        val count = when (beans.size) {
            1 -> {
                1
            }

            2 -> {
                2
            }

            else -> {
                3
            }
        }
        val gridLayoutManager = GridLayoutManager(this, count)
        binding.rvRecharge.layoutManager = gridLayoutManager
        binding.rvRecharge.addItemDecoration(
            GridSpacingItemDecoration(
                count, AdaptScreenUtils.pt2Px(6f), false
            )
        )
        binding.rvRecharge.adapter = adapter
    }

    /**
     * On the Google channel, an order is generated and the purchase starts only if the returned
     * order id is non-empty; an empty id shows a server-error toast. Other channels open the
     * pay-type dialog with the selected price and cached channels.
     */
    private fun startPay(item: InAppProductBean) {
        if (appBuildChannel == AppGlobels.CHANNEL_GOOGLE) {
            viewModel.generateOrder(
                item.productNo.toString(), GenerateOrderBean(item.id.toString())
            ) {
                // Runs on both outcomes, so the retry dialog and load dialog never outlive the
                // order request.
                payDialog?.dismiss()
                dismissLoadDialog()
                if (it.isEmpty()) {
                    showToast(getString(BaseRes.string.common_tip_serve_error))
                } else {
                    gotoPay(item)
                }
            }
        } else {
            PayTypesDialog.Builder(this).setPayAmount(
                viewModel.selectProduct.value?.price, payChannels
            ).setItemCallback(object : PayTypesDialog.Builder.ItemCallback {
                override fun onCallback(dialog: BaseDialog, bean: PayTypesBean, position: Int) {
                    // Blocks back and outside touches until the order callback dismisses the
                    // dialog.
                    showLoadDialog(isBackPressed = false, isTouchOutSide = false)
                    Log.d("订单", "id已保存" + item.id)
                    if (bean.payTypeName == "paypal") {
                        viewModel.generatePapalOrder(
                            item.productNo.toString(), GenerateOrderBean(item.id.toString())
                        ) {
                            dismissLoadDialog()
                            // An empty orderNo keeps the pay-type dialog open. Otherwise it closes
                            // and the PayPal flow starts with the generated order.
                            if (it.orderNo.isEmpty()) {
                                showToast(getString(BaseRes.string.common_tip_serve_error))
                            } else {
                                dialog.dismiss()
                                viewModel.startPayPal(this@MBeansRechargeActivity, item, it,PAY_RESULT)
                            }
                        }
                    } else if (bean.payTypeName == "google") {
                        // Stores the ids keyed by productNo before the order is made; payListener
                        // later reads MineCache.getPayOrderId with the same productNo.
                        MineCache.savePayProductId(
                            item.productNo.toString(), item.id.toString()
                        )
                        viewModel.generateOrder(
                            item.productNo.toString(), GenerateOrderBean(item.id.toString())
                        ) {
                            payDialog?.dismiss()
                            dismissLoadDialog()
                            if (it.isEmpty()) {
                                showToast(getString(BaseRes.string.common_tip_serve_error))
                            } else {
                                gotoPay(item)
                            }
                        }
                    }
                }
            }).create().show()
        }
    }

    /**
     * Starts the Google purchase by productNo only. The outcome arrives later through payListener.
     */
    fun gotoPay(item: InAppProductBean) {
        ModulePayServiceProvider.startPay(item.productNo.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the provider's reference to payListener, which captures this activity.
        ModulePayServiceProvider.setPayListener(null)
    }

    /**
     * Closes both loading dialogs whatever the result. After a login the user info is refreshed
     * and ModuleMineServiceProvider.generateOrder runs; a failed login falls back to the tourist
     * balance.
     */
    override fun userLoginObserve(isSuccess: Boolean) {
        super.userLoginObserve(isSuccess)
        dismissLoadDialog()
        dismissPayingLoading()
        if (isSuccess) {
            launch {
                UserARouterManager.refreshUserInfo()
            }
            ModuleMineServiceProvider.generateOrder()
        } else {
            binding.tvBalanceValue.text = ModuleUserServiceProvider.getTouristMBean()
        }
    }

    override fun userInfoRefreshObserve() {
        super.userInfoRefreshObserve()
        // Shows the refreshed user's mBean and stops the balance animation.
        binding.tvBalanceValue.text = UserARouterManager.getUserInfo()?.mBean
        dismissBeanLoading()
    }


    override fun startObserve() {
        super.startObserve()
        lifecycleScope.launch {
            // PayPal payment result events
            observeEvent { message: EventMessage ->
                if (message.key == 100048 || message.key == 100049) {
                    // Shows the paying dialog and asks for the PayPal order state. The answer
                    // comes back through payPalOrderStatusLiveData.
                    showPayingLoading(getString(BaseRes.string.user_requesting_payment))
                    viewModel.checkPayPalOrder()
                }
            }
        }
        launch {
            // Google billing init / error events
            observeEventOnce(isSticky = true) { message: EventMessage ->
                if (message.key == 100034) {
                    // Registers the same payListener again, so Google results still reach this
                    // screen after re-initialisation.
                    ModulePayServiceProvider.initGooglePay(
                        this@MBeansRechargeActivity,
                        payListener
                    )
                }
                if (message.key == 100036) {
                    showToast(getString(BaseRes.string.module_mine_pay_error_tip))
                }
            }
            // Balance loading start / finish events
            observeEvent(isSticky = true) { message: EventMessage ->
                if (message.key == 100035) {
                    showMeanLoading()
                }
                if (message.key == 100038) {
                    dismissBeanLoading()
                }
            }
        }

        // Keeps the button label in step with the selection; a price of 4.99 gives the label
        // followed by " $4.99".
        viewModel.selectProduct.observe(this) {
            it?.let {
                binding.tvTopUpNow.text = getString(BaseRes.string.user_recharge_right_now) + " $" + it.price
            }
        }

        // The paying dialog closes on either result. Success clears the PayPal info and shows the
        // success dialog. Failure offers another attempt with the product the view model kept.
        viewModel.payPalOrderStatusLiveData.observe(this) {
            dismissPayingLoading()
            if (it) {
                //成功
                viewModel.clearPayPalInfo()
                RechargeSuccessDialog(this).show(supportFragmentManager, "")
            } else {
                //失败
                if (appBuildChannel == AppGlobels.CHANNEL_GOOGLE) {
                    // On the Google channel a failed check goes straight to the Google purchase
                    // again, unless the kept product has an empty productNo, which gives a
                    // server-error toast.
                    viewModel.getInAppProductBean()?.let {
                        viewModel.getInAppProductBean()?.run {
                            if (TextUtils.isEmpty(productNo)) {
                                showToast(getString(BaseRes.string.common_tip_serve_error))
                            } else {
                                gotoPay(it)
                            }
                        }
                    }
                } else {
                    viewModel.getInAppProductBean()?.let { item ->
                        if (payDialog == null || payDialog?.isShow() == false) {
                            // Only a true answer from the retry dialog goes on to the pay-type
                            // dialog.
                            payDialog = MbeanPayDialog(item) { bool ->
                                if (bool) {
                                    payDialog?.dismiss()
                                    PayTypesDialog.Builder(this).setPayAmount(
                                        viewModel.selectProduct.value?.price, payChannels
                                    ).setItemCallback(object : PayTypesDialog.Builder.ItemCallback {
                                        override fun onCallback(
                                            dialog: BaseDialog,
                                            bean: PayTypesBean,
                                            position: Int
                                        ) {
                                            dialog.dismiss()
                                            // The pay-type dialog is already closed, so an offline
                                            // choice only shows the toast.
                                            if (!NetworkStatusUtils.isNetworkAvailable()) {
                                                ToastUtils.showCenterImgToast(getString(BaseRes.string.common_tip_network_error))
                                                return
                                            }
                                            viewModel.getInAppProductBean()?.let { product ->
                                                if (bean.payTypeName == "paypal") {
                                                    Log.d("订单", "id已保存" + product.id)
                                                    // Reuses the PayPal order response kept by the view
                                                    // model instead of generating a new order; if none
                                                    // is kept, nothing starts.
                                                    viewModel.getPayPalOrderResp()?.let { resp ->
                                                        viewModel.startPayPal(
                                                            this@MBeansRechargeActivity, product, resp,PAY_RESULT
                                                        )
                                                    }
                                                } else if (bean.payTypeName == "google") {
                                                    // Saves the ids of the item captured when the retry
                                                    // dialog was built, keyed by its productNo.
                                                    MineCache.savePayProductId(
                                                        item.productNo.toString(), item.id.toString()
                                                    )
                                                    product.run {
                                                        if (TextUtils.isEmpty(productNo)) {
                                                            showToast(getString(BaseRes.string.common_tip_serve_error))
                                                        } else {
                                                            gotoPay(item)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }).create().show()
                                }
                            }
                            payDialog?.show(supportFragmentManager, "")
                        }
                    }
                }
            }
        }

        viewModel.payChannelLiveData.observe(this) {
            // This is the point that closes the load dialog opened in initView, and it caches the
            // channels for later pay-type dialogs.
            dismissLoadDialog()
            payChannels = it
        }
    }

    private fun showMeanLoading() {
        binding.lavLoading.visible()
        // Shows the balance placeholder as the loadData.json Lottie animation until
        // dismissBeanLoading runs.
        binding.lavLoading.playAnimation("loadData.json", null)
    }

    private fun showPayingLoading(payContent: String) {
        // Skips the dialog if the fragment manager is destroyed or one is already showing. It
        // cannot be cancelled, so only code paths close it.
        if (!supportFragmentManager.isDestroyed && (payingDialog == null || payingDialog?.isShow() == false)) {
            payingDialog = PayingDialog(this@MBeansRechargeActivity, payContent)
            payingDialog?.setCancelable(false)
            payingDialog?.show(supportFragmentManager, "")
        }
    }

    fun dismissPayingLoading() {
        // Clearing the reference lets the next showPayingLoading create a fresh dialog.
        payingDialog?.dismiss()
        payingDialog = null
    }


    /**
     * Handles Google purchase outcomes. A success with token "PENDING" shows the paying dialog and
     * arms a timeout. Any other success cancels that timeout and verifies the token with the
     * cached order id. Failure tokens "101" and "DEVELOPER_ERROR" get a toast or a log line. Any
     * other failure offers the retry dialog for the selected product.
     */
    private val payListener: (Boolean, GooglePayBean) -> Unit =
        { it: Boolean, bean: GooglePayBean ->
            if (it) {
                showPayingLoading(getString(BaseRes.string.user_requesting_payment))
                if (bean.token == "PENDING") {
                    // Pending purchase: give up waiting after a timeout
                    payJob = launch {
                        // After 5000 ms without a confirmed token, the paying dialog is closed and
                        // the pending-timeout toast is shown.
                        delay(5000)
                        dismissPayingLoading()
                        showToast(getString(BaseRes.string.pay_pending_timeout_tip))
                        payJob?.cancel()
                    }
                } else {
                    payJob?.cancel()
                    payLast(
                        bean.productNo,
                        bean.token,
                        MineCache.getPayOrderId(bean.productNo)
                    )
                }

            } else if (bean.token == "101") {
                showToast(getString(BaseRes.string.no_google_pay_tip))
            } else if (bean.token == "DEVELOPER_ERROR") {
                Log.d("订单", "id被清除DEVELOPER_ERROR")
            } else {
                viewModel.selectProduct.value?.let {
                    if (!supportFragmentManager.isDestroyed && (payDialog == null || payDialog?.isShow() == false)) {
                        payDialog = MbeanPayDialog(it) { bool ->
                            if (bool) {
                                gotoPay(it)
                            }
                        }
                        payDialog?.show(supportFragmentManager, "")
                    }
                }
            }
        }

    /**
     * Suspends until the server verifies the token and resumes with its Boolean. The cached order
     * id is used if present. If not, the adapter items are scanned for the productNo (the last
     * match wins, and no match leaves an empty id), an order is generated, and the purchase is
     * verified with the returned id.
     */
    private suspend fun payLastMore(productNo: String, token: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            val orderId = MineCache.getPayOrderId(productNo)
            if (orderId.isNullOrEmpty()) {
                var realOrderid = ""
                adapter.items.forEach {
                    val bean = it as InAppProductBean
                    if (bean.productNo == productNo) {
                        realOrderid = bean.id.orEmpty()
                    }
                }
                viewModel.generateOrder(
                    productNo, GenerateOrderBean(realOrderid.toString())
                ) { generatedOrderId ->
                    viewModel.googlePay(
                        productNo, GooglePayParams(token, generatedOrderId)
                    ) {
                        continuation.resume(it)
                    }
                }
            } else {
                viewModel.googlePay(
                    productNo, GooglePayParams(token, orderId)
                ) {
                    continuation.resume(it)
                }
            }

        }

    /**
     * Sends the token and order id for verification. On success the personal info is reloaded
     * before the success dialog, so the balance is current when it appears. A failed verification
     * or reload closes the paying dialog and asks the user to refresh their coins.
     */
    private fun payLast(productNo: String, msg: String, orderId: String) {
        viewModel.googlePay(
            productNo, GooglePayParams(msg, orderId)
        ) {
            if (it) {
                viewModel.getPersonalInfo(this, object : MineRepository.ReqCallback {
                    override fun onSuccess() {
                        dismissPayingLoading()
                        // The reload can finish after the screen is gone, so the dialog is shown
                        // only while the fragment manager is alive.
                        if (!supportFragmentManager.isDestroyed) {
                            RechargeSuccessDialog(this@MBeansRechargeActivity).show(supportFragmentManager, "")
                        }
                    }

                    override fun onFail(message: String?) {
                        dismissPayingLoading()
                        showToast(getString(BaseRes.string.please_refresh_m_coins))
                    }

                })

            } else {
                dismissPayingLoading()
                showToast(getString(BaseRes.string.please_refresh_m_coins))
            }
        }
    }

    override fun initData() {
        // Replaces the default channel, which decides the branch in startPay and in the PayPal
        // failure handler.
        appBuildChannel = AppGlobels.getBuildChannel()
        LogUtil.e("当前打包渠道：$appBuildChannel")
        // Clears the view model's PayPal info, which the failure handler in startObserve reads.
        viewModel.clearPayPalInfo()
    }

    override fun personInfoModify() {
        super.personInfoModify()
        // Shows the balance animation; the mineInfoLiveData observer stops it when the new info
        // arrives.
        showMeanLoading()
        viewModel.getPersonalInfo(this)
    }

}
