/*
 * Shows a web page inside an AgentWeb view and changes its navigation by a page type read from the
 * route bundle: 0 is live chat, 1 is help center, 3 is PayPal checkout, and any other value is a
 * plain page. initView reads the bundle and sets the mode flags, then initData builds the web
 * view. Its view client, chrome client and JavaScript bridge read those flags to steer URL loads,
 * back handling and payment completion. When the payment success URL appears, an order check
 * starts in WebVM, and its LiveData result either closes the page or checks again. File picks
 * asked for by a page go through a permission check, a system chooser and a result launcher, all
 * sharing one pending callback.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_Web
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.GsonUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.constant.MODULE_MINE_CUSTOMER_SERVICE_URL
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.BrowserHelper
import com.dorrilix.framework.utils.LanguageUtils
import com.dorrilix.framework.utils.NetworkStatusUtils
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineActivityWebBinding
import com.dorrilix.module_mine.dialog.PayPalLoadingDialog
import com.dorrilix.module_mine.net.resp.PayPalOrderResp
import com.dorrilix.module_mine.viewmodel.WebVM
import java.io.File
import com.dorrilix.lib_base_res.R as UserR

/**
 * Callers open this screen through the router path and pass the page type, title and URL in the
 * page data bundle that initView reads.
 */
@Route(path = Module_Mine_Activity_Web)
class WebActivity : BaseBindingMvvmActivity<ModuleMineActivityWebBinding>() ,
    NetworkStatusUtils.NetworkStatusListener{

    /**
     * Stays -1 when the bundle has no type, so no mode flag is set and links load as on a plain
     * page.
     */
    private var pageType = -1
    /**
     * Starts as the bundle URL and becomes payHref in PayPal mode; clearBeforeAndLoadOriUrl
     * reloads it and configureWebSettings uses it as the cookie URL.
     */
    private var webUrl = ""
    private var title = ""
    private lateinit var mAgentWeb: AgentWeb
    private var isHelpCenter = false
    /**
     * Becomes true once a help center page opens live chat; the back button and keys then put the
     * help center title back.
     */
    private var isHelpCenterToLiveChat = false
    private var isPaypal = false
    private var isLiveChat = false
    /**
     * Stays false until clearBeforeAndLoadOriUrl has reloaded webUrl, and goes back to false when
     * the local error page is shown; onKeyDown and onPageFinished read it in PayPal mode.
     */
    private var retryLoad = false

    /**
     * The request code that onRequestPermissionsResult matches to tell this permission request
     * from others.
     */
    private val REQUEST_PERMISSION = 100

    // 文件选择回调
    private var filePathCallback: ValueCallback<Array<Uri>>? = null


    // 通过 Activity Result API 接收文件选择结果
    private val fileResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // handleFileResult answers the pending callback and clears it in its finally block.
            handleFileResult(result.data)
        } else {
            // A cancelled or failed pick still answers with null, so the page learns that nothing
            // was chosen.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    private val viewModel: WebVM by viewModels()

    private var errorUrl: String = ""
    /**
     * Made on the first showPayPalPaying call and kept after dismissal, so later calls find it
     * non-null and show nothing new.
     */
    private var payLoading: BaseDialog? = null
    /**
     * Parsed only in PayPal mode; when it is null, the payId and orderNo passed to the order check
     * become the text "null".
     */
    private var orderInfo: PayPalOrderResp? = null

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_web
    }

    override fun initView() {
        // The status bar is transparent with dark icons, and content is drawn under the system
        // bars.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        setStateBar(true)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // When there is no bundle, every field keeps its default and the title bar text is not
        // set.
        val bundle = ARouterManager.getPageDataBundle(intent)
        bundle?.let {
            pageType = it.getInt("WEB_PAGE_TYPE", pageType)
            title = it.getString("WEB_PAGE_TITLE", title)
            webUrl = it.getString("WEB_PAGE_URL", webUrl)

            when (pageType) {
                0 -> {
                    isLiveChat = true
                }

                1 -> {
                    isHelpCenter = true
                }

                // In this mode the WEB_PAGE_URL extra holds the order JSON, not an address; the
                // page then loads payHref, or the text "null" if parsing gave nothing.
                3 -> {
                    isPaypal = true
                    orderInfo = GsonUtils.fromJson(webUrl, PayPalOrderResp::class.java)
                    webUrl = orderInfo?.payHref.toString()
                }
            }
            // The PayPal page runs without the title bar; every other mode shows it.
            binding.ctbTitle.visibility = if (isPaypal) View.GONE else View.VISIBLE
            binding.ctbTitle.setCenterTitle(title)
            LogUtil.i("$title:$webUrl")
        }
    }

    override fun initData() {
        // initAgentWeb runs before the listener and observer setup, so mAgentWeb is set before the
        // back button lambda can use it.
        NetworkStatusUtils.registerListener(this)
        initAgentWeb(binding.webContainer)
        initListener()
        initObserve()
    }

    private fun initObserve() {
        // A false result sends the same check again right away; the code shown adds no delay or
        // limit, so checking goes on until the server reports true.
        viewModel.checkOrderLiveData.observe(this) {
            if (it) {
                dismissPayPalPaying()
                finish()
            } else {
                viewModel.checkPayPalOrder(orderInfo?.payId.toString(), orderInfo?.orderNo.toString())
            }
        }
    }

    private fun initListener() {
        // Steps back through web history first; only when there is none does the title bar button
        // close the screen, and in PayPal mode it also sets RESULT_OK and posts event 100049.
        binding.ctbTitle.setLeftImageClickListener {
            if (isHelpCenter && isHelpCenterToLiveChat) {
                binding.ctbTitle.setCenterTitle(getString(UserR.string.user_help_center))
            }
            if (mAgentWeb.webCreator.webView.canGoBack()) {
                mAgentWeb.webCreator.webView.goBack()
            } else {
                if (isPaypal) {
                    setResult(RESULT_OK, Intent())
                    EventMessage(100049).postValue()
                }
                finish()
            }
        }
    }

    private fun initAgentWeb(webContainer: ViewGroup) {
        LogUtil.d("网页加载的地址：$webUrl")
        // 配置AgentWeb
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(webContainer, -1, ViewGroup.LayoutParams(-1, -1))
            .useDefaultIndicator(-1, 3)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .setWebViewClient(MyWebViewClient())
            .setWebChromeClient(MyWebChromeClient())
            .addJavascriptInterface("AndroidInterface", WebInterface())
            .createAgentWeb()
            .ready()
            .go(webUrl)

        configureWebSettings()
    }

    private fun configureWebSettings() {
        mAgentWeb.webCreator.webView.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.apply {
                domStorageEnabled = true // 本地存储支持
                javaScriptCanOpenWindowsAutomatically = true // 允许JS自动打开窗口
                javaScriptEnabled = true // 启用JavaScript
                setSupportZoom(true) // 支持缩放
                builtInZoomControls = false
                displayZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // 启用缓存
                val webCachePath = File(filesDir.absolutePath + "/webCache").apply {
                    if (!exists()) mkdirs()
                }
                databaseEnabled = true
                databasePath = webCachePath.absolutePath
                cacheMode = WebSettings.LOAD_DEFAULT
                // 启用本地文件访问
                allowFileAccess = true
                allowContentAccess = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                mediaPlaybackRequiresUserGesture = false // 允许自动播放媒体
                loadsImagesAutomatically = true // 确保自动加载图片
                blockNetworkImage = false // 不阻止网络图片
            }
        }

        mAgentWeb.webCreator.webView.settings.safeBrowsingEnabled = false
        CookieManager.getInstance().setAcceptThirdPartyCookies(
            mAgentWeb.webCreator.webView,
            true
        ) // 允许第三方Cookie

        // 启用Cookie
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setCookie(webUrl, "") // 清空旧Cookie
        }
    }

    /**
     * Called from the back key and from the page's retryLoad; posting to the WebView puts the work
     * on the main thread. In PayPal mode the history is cleared before webUrl reloads, and
     * retryLoad is set only after the reload starts.
     */
    fun clearBeforeAndLoadOriUrl() {
        mAgentWeb.webCreator.webView.post {
            if (isPaypal) {
                // 清空历史记录
                mAgentWeb.webCreator.webView.clearHistory()
            }
            runOnUiThread {
                LogUtil.i("重新加载地址：$webUrl")
                // 重新加载页面
                mAgentWeb.urlLoader.loadUrl(webUrl)
                retryLoad = true
            }

        }

    }

    private inner class MyWebViewClient : WebViewClient() {
        // 记录返回500的URL
        private val errorUrls = mutableSetOf<String>()

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A request without a URL returns false, so the WebView loads it normally.
            val url = request?.url?.toString() ?: return false
            try {
            when {
                // 拦截自定义协议
                url.startsWith("native://") -> {
                    return true
                }

                // mailto, tel, sms, mms, geo and market links go to other apps through an intent
                // and are never loaded in the page.
                url.startsWith("mailto:") -> {
                    val intent = Intent(Intent.ACTION_SENDTO, url.toUri())
                    view?.context?.startActivity(intent)
                    return true
                }

                url.startsWith("tel:") -> {
                    val intent = Intent(Intent.ACTION_DIAL, url.toUri())
                    view?.context?.startActivity(intent)
                    return true
                }

                url.startsWith("sms:") || url.startsWith("mms:") -> {
                    val intent = Intent(Intent.ACTION_SENDTO, url.toUri())
                    view?.context?.startActivity(intent)
                    return true
                }

                url.startsWith("geo:") -> {
                    val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    view?.context?.startActivity(intent)
                    return true
                }

                url.startsWith("market:") -> {
                    val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    view?.context?.startActivity(intent)
                    return true
                }
            }
            } catch (e: ActivityNotFoundException) {
                LogUtil.e("No app can open: $url", e)
                return true
            }
            // In live chat or help center mode, result starts as true, which blocks the load
            // unless a branch hands it to super. For example, in help center mode a link with
            // "/help_center/?" loads in place, a link with the customer service URL is replaced by
            // a built chat URL, and any other link opens in the outside browser.
            return if (isLiveChat || isHelpCenter) {
                var result = true
                when {
                    url.contains(MODULE_MINE_CUSTOMER_SERVICE_URL) && isLiveChat -> {
                        result = super.shouldOverrideUrlLoading(view, request)
                    }
                    url.contains("/help_center/?") && isHelpCenter-> {
                        result = super.shouldOverrideUrlLoading(view, request)
                    }
                    url.contains(MODULE_MINE_CUSTOMER_SERVICE_URL) -> {
                        isHelpCenterToLiveChat = true
                        binding.ctbTitle.setCenterTitle(getString(UserR.string.user_ask_online))
                        val email = UserARouterManager.getUserInfo()?.username
                        val languageCode = LanguageUtils.getLiveServiceLanguageCode()

                        // The email is added, encoded, only for a logged-in user. This local
                        // webUrl hides the field, so retries still use the original address.
                        val webUrl = if (UserARouterManager.isLogin(this@WebActivity, false)) {
                            "$MODULE_MINE_CUSTOMER_SERVICE_URL&lang=$languageCode&email=${Uri.encode(email)}"
                        } else {
                            "$MODULE_MINE_CUSTOMER_SERVICE_URL&lang=$languageCode"
                        }
                        LogUtil.i("帮助中心内部客服 request.url:${request.url}")
                        LogUtil.i("帮助中心内部客服 webUrl:$webUrl")
                        // 执行跳转
                        mAgentWeb.webCreator.webView.loadUrl(webUrl)
                    }
                    else -> {
                        binding.ctbTitle.setCenterTitle(getString(UserR.string.user_help_center))
                        BrowserHelper.openUrlInBrowser(url, true)
                        result = true
                    }
                }
                result
            } else {
                // Plain and PayPal pages both end in super; in PayPal mode the success URL also
                // shows the waiting dialog, starts the order check and posts event 100048, while
                // the cancel URL posts 100049 and closes the screen.
                if (isPaypal) {
                    LogUtil.d("PayPal支付 url：$url")
                    if (url.contains("tattoo/iap/success")) {
                        showPayPalPaying()
                        viewModel.checkPayPalOrder(orderInfo?.payId.toString(), orderInfo?.orderNo.toString())
                        EventMessage(100048).postValue()
                    } else if (url.contains("tattoo/iap/cancel")) {
                        EventMessage(100049).postValue()
                        finish()
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (isPaypal) {
                LogUtil.e("PayPal支付 onPageStarted URL: $url")
            } else {
                LogUtil.e("其他 onPageStarted URL: $url")
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            LogUtil.e("PayPal支付 onPageFinished URL: $url")
            // Once a PayPal reload has finished, history is cleared again, so the back key cannot
            // return to pages from before the retry.
            if (retryLoad && isPaypal) {
                mAgentWeb.webCreator.webView.clearHistory()
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            errorResponse?.let {
                // Only status 500 is recorded; other HTTP errors pass through after super.
                if (it.statusCode == 500) {
                    request?.url?.toString()?.let { url ->
                        errorUrls.add(url)
                        LogUtil.e("PayPal支付 onReceivedHttpError URL: $url")
                    }
                }
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // When request is null this gives the text "null", so the contains checks below still
            // run.
            val url = request?.url.toString()
            // super is called only for errors on the local error page itself; for every other
            // error it is skipped.
            if (url.contains("global_network_error")) {
                // 让系统处理
                super.onReceivedError(view, request, error)
            }
            // Counts only main frame failures with one of the listed codes, so a failed image or
            // script does not swap out the page.
            val isLocalNetworkError = request?.isForMainFrame == true && listOf(-2, -8, 2).contains(error?.errorCode)

            val errorDescription = error?.description?.toString() ?: "未知错误"

            if (isPaypal) {
                LogUtil.e("PayPal支付 onReceivedError 资源加载错误: $errorDescription, URL: $url")
                // In PayPal mode, a listed main frame error or any error on the success URL
                // replaces the page with the bundled error page in the live service language.
                if (isLocalNetworkError || url.contains("tattoo/iap/success")) {
                    // 加载本地错误页面
                    errorUrl = "file:///android_asset/global_network_error.html?lang=${LanguageUtils.getLiveServiceLanguageCode()}"
                    LogUtil.i("错误页面加载地址：$errorUrl")
                    view?.loadUrl(errorUrl)
                    // Resetting retryLoad after showing the local error page makes the next back
                    // press reload payHref rather than step back through history.
                    retryLoad = false
                }
            } else {
                LogUtil.e("资源加载错误: $errorDescription, URL: $url")
            }

        }

    }

    private inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        // 关键方法：处理文件选择
        override fun onShowFileChooser(
            webView: WebView?,
            callback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Any earlier pending request is answered with null first, so it is not left waiting
            // when a new one replaces it.
            filePathCallback?.onReceiveValue(null)
            // Returning false without a callback tells the WebView this client did not take the
            // request.
            if (callback == null) return false
            filePathCallback = callback
            // Returning true promises an answer later; checkPermissions, the chooser or the
            // permission result gives it.
            checkPermissions()
            return true
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // 打印控制台消息（包括JavaScript错误）
            LogUtil.d("WebConsole: ${consoleMessage.message()} 行号: ${consoleMessage.lineNumber()}")
            return super.onConsoleMessage(consoleMessage)
        }
    }


    /**
     * Holds the methods exposed to page scripts through the bridge; each reaches the UI through
     * runOnUiThread or a WebView post.
     */
    inner class WebInterface {
        @JavascriptInterface
        fun retryLoad() {
            // When offline, a toast is shown instead of a reload, so the error page stays visible.
            if (!NetworkStatusUtils.isNetworkAvailable()) {
                ToastUtils.showCenterImgToast(getString(UserR.string.common_tip_network_error))
                return
            }
            clearBeforeAndLoadOriUrl()
        }

        @JavascriptInterface
        fun openNetworkSettings() {
            // 此处已在子线程，需要切回主线程执行操作
            runOnUiThread {
                val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                startActivity(intent)
            }
        }

        @JavascriptInterface
        fun goBack() {
            // With a network, steps back in history or closes the screen; without one, only a
            // toast is shown.
            if (NetworkStatusUtils.isNetworkAvailable()) {
                runOnUiThread {
                    if (mAgentWeb.webCreator.webView.canGoBack()) {
                        mAgentWeb.webCreator.webView.goBack()
                    } else {
                        finish()
                    }
                }
            } else {
                ToastUtils.showCenterImgToast(getString(UserR.string.common_tip_network_error))
            }
        }
    }

    private fun showPayPalPaying() {
        if (payLoading == null) {
            payLoading = PayPalLoadingDialog.Builder(this).create().apply {
                show()
            }
        }
    }
    private fun dismissPayPalPaying() {
        payLoading?.dismiss()
    }

    // 权限检查和请求
    private fun checkPermissions() {
        // On Android 13 and later, image and video read permissions are checked one by one; before
        // that, the external storage read permission is checked. Any that are missing are asked
        // for in one request.
        val permissions = mutableListOf<String>()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Android 13及以上使用新的媒体权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            }
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            }
        } else {
            // 旧版本使用传统存储权限
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        if (permissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissions.toTypedArray(),
                REQUEST_PERMISSION
            )
        } else {
            // When nothing is missing, the chooser opens at once with no permission prompt.
            pickMediaFromGallery()
        }
    }

    // 从相册选择媒体
    private fun pickMediaFromGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*" // 同时支持图片和视频
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // 允许多选（如需）
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            fileResultLauncher.launch(
                Intent.createChooser(
                    intent,
                    getString(UserR.string.user_get_from_album)
                )
            )
        } catch (e: Exception) {
            LogUtil.e("启动文件选择器失败", e)
            // If the chooser cannot start, the page is answered with null so its file input is not
            // left waiting.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    // 处理文件选择结果
    private fun handleFileResult(data: Intent?) {
        // The URI in data wins; clipData is read only when data is null. For example, picking
        // three photos with no data URI runs handleSingleUri three times.
        val results = mutableListOf<Uri>()
        val contentResolver = contentResolver

        try {
            // 处理单选和多选
            data?.let { intent ->
                // 临时授权所有URI
                intent.data?.let { grantUriPermission(packageName, it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
                intent.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        grantUriPermission(packageName, clipData.getItemAt(i).uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }

                val singleUri = intent.data
                if (singleUri != null) {
                    // 处理单选
                    handleSingleUri(singleUri, results)
                } else {
                    // 处理多选
                    intent.clipData?.let { clipData ->
                        for (i in 0 until clipData.itemCount) {
                            handleSingleUri(clipData.getItemAt(i).uri, results)
                        }
                    }
                }
            }

            // If every pick was filtered out, for example three PDFs, the page gets null instead
            // of an empty array.
            if (results.isNotEmpty()) {
                // 打印返回的文件详情
                results.forEach { uri ->
                    val mimeType = contentResolver.getType(uri)
                    LogUtil.d("返回给Web的文件: $uri, MIME: $mimeType")
                }
                filePathCallback?.onReceiveValue(results.toTypedArray())
            } else {
                LogUtil.e("没有有效的文件被选中")
                filePathCallback?.onReceiveValue(null)
            }
        } catch (e: Exception) {
            LogUtil.e("处理文件结果失败", e)
            filePathCallback?.onReceiveValue(null)
        } finally {
            // Runs on success, empty results and exceptions alike, so every result delivered
            // through the launcher clears the pending callback.
            filePathCallback = null
        }
    }

    // 处理单个Uri
    private fun handleSingleUri(uri: Uri, results: MutableList<Uri>) {
        val contentResolver = contentResolver
        try {
            // A null MIME type makes both checks below false, so that URI is dropped.
            val mimeType = contentResolver.getType(uri)
            // 精确检查视频类型
            val isVideo = mimeType?.startsWith("video/") == true ||
                    (mimeType == "application/octet-stream" && uri.path?.contains(".mp4") == true)
            val isImage = mimeType?.startsWith("image/") == true

            when {
                isVideo || isImage -> {
                    results.add(uri)
                    LogUtil.d("添加媒体文件: $uri, MIME类型: $mimeType")
                }
                else -> LogUtil.e("不支持的文件类型: $mimeType, URI: $uri")
            }
        } catch (e: Exception) {
            // An error on one URI only skips that URI; the other picks in the same result are
            // still checked.
            LogUtil.e("处理Uri失败: $uri", e)
        }
    }

    // 权限申请结果回调
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            // An interrupted request comes back with no results and is treated as refused.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                pickMediaFromGallery()
            } else {
                LogUtil.e("权限被拒绝，无法访问媒体文件")
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // This title reset runs on any key press, not only the back key.
        if (isHelpCenter && isHelpCenterToLiveChat) {
            binding.ctbTitle.setCenterTitle(getString(UserR.string.user_help_center))
        }
        // This runs for the back key, before the history check. While PayPal has not been
        // retried, the key reloads payHref instead of leaving. retryLoad only turns true inside
        // the posted reload, so a quick second press can trigger another reload.
        if (keyCode == KeyEvent.KEYCODE_BACK && !retryLoad && isPaypal) {
            // 重新加载原始地址
            clearBeforeAndLoadOriUrl()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAgentWeb.webCreator.webView.canGoBack()) {
                mAgentWeb.webCreator.webView.goBack()
                return true
            }
            // Leaving the PayPal page by back counts as a failed payment; other keys keep their
            // normal action.
            if (isPaypal) {
                EventMessage(100049).postValue()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        // AgentWeb resumes the WebView before the activity resumes.
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        if (isPaypal) {
            // In PayPal mode, each pause sets RESULT_OK with an empty Intent.
            setResult(RESULT_OK, Intent())
        }
        super.onPause()
    }

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        // A file pick still pending when the screen closes is answered with null.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        super.onDestroy()
        // The network listener is removed after super.onDestroy, so it stays registered until the
        // very end.
        NetworkStatusUtils.unregisterListener(this)
    }

    override fun onNetworkRecovered(isWiFi: Boolean, isCellular: Boolean) {
        // Only logs which kind of network came back; the page is not reloaded automatically.
        val network = if (isWiFi) "WiFi" else if (isCellular) "移动数据" else "未知网络"
        LogUtil.i("onNetworkRecovered 当前网路为:$network")
    }

    override fun onNetworkLost() {
        super.onNetworkLost()
        LogUtil.i("onNetworkLost 当前网路断开")
        // Hides the payment waiting dialog, or does nothing if it was never made, and shows the
        // network error toast.
        dismissPayPalPaying()
        ToastUtils.showCenterImgToast(getString(UserR.string.common_tip_network_error))
    }

}
