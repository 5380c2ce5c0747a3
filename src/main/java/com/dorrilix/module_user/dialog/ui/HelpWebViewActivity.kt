/*
 * Shows a web page in an in-app WebView, with its address, fallback title and a flag passed as
 * intent extras by launch. initView reads the extras lazily and configures the WebView. It loads
 * the address only when it is non-empty. The WebViewClient keeps http and https navigation inside
 * the view and hands other schemes to an external app. When each page finishes, the title bar
 * shows the page title, or the info extra if the page has none. The extra key strings written in
 * launch must match the ones read here.
 */
package com.dorrilix.module_user.dialog.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.module_user.R
import com.dorrilix.module_user.databinding.ModuleUserLayoutActivityHelpWebviewBinding

class HelpWebViewActivity : BaseBindingMvvmActivity<ModuleUserLayoutActivityHelpWebviewBinding>() {

    /**
     * Read lazily on first access, once the activity's intent is available. It is null when launch
     * was given a null url, which skips loading below.
     */
    private val webUrl by lazy { intent.getStringExtra("MODULE_USER_WEB_KEY_PATH") }

    /**
     * Defaults to false when the extra is absent, matching launch's default.
     */
    private val isRemoveTime by lazy { intent.getBooleanExtra("MODULE_USER_WEB_KEY_REMOVE_TIME", false) }

    override fun getLayoutId(): Int = R.layout.module_user_layout_activity_help_webview

    override fun initView() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        // Set before loadUrl so that the first page's navigation and onPageFinished go through
        // this client.
        binding.webview.webViewClient = getWebViewClient()
        val settings = binding.webview.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportMultipleWindows(true)
        settings.setSupportZoom(true)//设置是否支持变焦
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.allowFileAccess = true// 设置允许访问文件数据
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true//支持自动加载图片
        settings.defaultTextEncodingName = "utf-8"//设置编码格式
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        // A null or empty address leaves the WebView unloaded.
        if (!webUrl.isNullOrEmpty()) {
            if (isRemoveTime) {
                webUrl?.let {
                    Log.d("HHHH", "Loading URL: $it")
                    binding.webview.loadUrl(it)
                }
            } else {
                webUrl?.let {
                    Log.d("HHHH", "Loading URL: $it")
                    binding.webview.loadUrl(it)
                }
            }
        }
        binding.btnContactUs.setOnClickListener {

        }
    }

    private fun getWebViewClient(): WebViewClient {
        val webViewClient: WebViewClient = object : WebViewClient() {
            // Returning true for every URL means the WebView never navigates on its own. Web links
            // are reloaded into this same view, while a tel: or mailto: link becomes an
            // ACTION_VIEW intent.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("HelpWebViewActivity", url)
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url)
                } else {
                    // Non-web schemes are handed to whatever app can open them
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        Log.e("HelpWebViewActivity", "--->${e.message}")
                    }
                }
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // The base implementation forwards the request's URL to the String overload above,
                // so both entry points share its handling.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // let is called without ?., so it also runs when view is null. It then receives
                // null and falls back to the info extra, which may itself be null and leave the
                // title empty.
                binding.tvTitle.text = view?.title.let {
                    if (it.isNullOrEmpty()) {
                        intent.getStringExtra("MODULE_USER_WEB_KEY_INFO")
                    } else it
                }
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
            }
        }
        return webViewClient
    }

    override fun initData() = Unit

    companion object {
        /**
         * info is used only as the title fallback when a loaded page has no title of its own.
         */
        fun launch(context: Context, webUrl: String?, info: String? = null, isRemoveTime: Boolean = false) {
            val intent = Intent(context, HelpWebViewActivity::class.java)
            intent.putExtra("MODULE_USER_WEB_KEY_PATH", webUrl)
            intent.putExtra("MODULE_USER_WEB_KEY_INFO", info)
            intent.putExtra("MODULE_USER_WEB_KEY_REMOVE_TIME", isRemoveTime)
            context.startActivity(intent)
        }
    }
}
