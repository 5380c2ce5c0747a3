/*
 * Shows the details of one recorded HTTP exchange, passed in as a serializable HttpCacheBean under
 * the intent extra "KEY_HTTP_LOG_DETAIL". initData reads the bean lazily and stops early when it
 * is absent. For GET requests, the URL's query string replaces the bean's request body before
 * display. Each text view then gets one field, URL-decoded where it holds a URL or message, with
 * "--" for absent values, and both status codes are coloured by outcome.
 */
package com.dorrilix.debug.httplog

import android.os.Build
import android.view.View
import com.dorrilix.debug.BaseActivity
import com.dorrilix.debug.BaseViewModel
import com.dorrilix.debug.R
import com.dorrilix.debug.databinding.ActivityHttpLogDetailBinding
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder

class HttpLogDetailActivity : BaseActivity<BaseViewModel>() {

    /**
     * Inflated once on first access; getLayoutRoot hands its root to the base class.
     */
    private val binding by lazy { ActivityHttpLogDetailBinding.inflate(layoutInflater) }

    /**
     * API 33 and newer use the typed overload; older releases use the untyped call plus a cast.
     */
    private val httpLogBean by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("KEY_HTTP_LOG_DETAIL", HttpCacheBean::class.java)
        } else {
            @Suppress("DEPRECATION") (intent.getSerializableExtra("KEY_HTTP_LOG_DETAIL") as HttpCacheBean)
        }
    }

    override fun initView() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_http_log_detail
    }

    override fun providerVMClass(): Class<BaseViewModel>? {
        return BaseViewModel::class.java
    }

    override fun getLayoutRoot(): View {
        return binding.root
    }

    /**
     * Decodes with the single-argument URLDecoder and returns the input unchanged when a bad
     * escape throws, so "a%2Fb" becomes "a/b" while "50%" stays "50%".
     */
    private fun decodeOrRaw(s: String): String =
        try {
            URLDecoder.decode(s)
        } catch (e: IllegalArgumentException) {
            s
        }

    override fun initData() {
        httpLogBean
            ?: return
        // GET requests carry their parameters in the query string, shown as the request data
        if (httpLogBean?.method == "GET") {
            try {
                val mURL = URL(URLDecoder.decode(httpLogBean?.url))
                httpLogBean?.requestBody = mURL.query
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        binding.tvReqTime.text = httpLogBean?.requestTime
        binding.tvReqAllUrl.text = httpLogBean?.requestMsg?.let { decodeOrRaw(it) } ?: "--"
        binding.tvReqUrl.text = httpLogBean?.url?.let { decodeOrRaw(it) } ?: "--"
        // A code of 0 is shown as "--", the same as a missing code.
        binding.tvReqCode.text =
            httpLogBean?.code?.takeIf { it != 0 }?.toString() ?: "--"
        binding.tvReqHeader.text = httpLogBean?.reqHeaders ?: "--"
        binding.tvReqData.text = httpLogBean?.requestBody ?: "--"
        binding.tvReqType.text = httpLogBean?.method ?: "--"
        binding.tvContentType.text = httpLogBean?.reqContentType ?: "--"


        binding.tvResAllUrl.text = httpLogBean?.responseMsg?.let { decodeOrRaw(it) } ?: "--"
        binding.tvResUrl.text = httpLogBean?.url?.let { decodeOrRaw(it) } ?: "--"
        binding.tvResCode.text =
            httpLogBean?.code?.takeIf { it != 0 }?.toString() ?: "--"
        binding.tvResHeader.text = httpLogBean?.resHeaders ?: "--"
        binding.tvResBody.text = httpLogBean?.responseBody ?: "--"
        binding.tvResTime.text = httpLogBean?.time ?: "--"
        binding.tvResType.text = httpLogBean?.resContentType ?: "--"
        binding.tvResError.text = httpLogBean?.error ?: "--"

        // Only 200 is coloured green; any other value, including 0, is salmon.
        if (httpLogBean?.code!! == 200) {
            binding.tvReqCode.setTextColor(getColor(R.color.mediumseagreen))
            binding.tvResCode.setTextColor(getColor(R.color.mediumseagreen))
        } else {
            binding.tvReqCode.setTextColor(getColor(R.color.salmon))
            binding.tvResCode.setTextColor(getColor(R.color.salmon))
        }
    }
}
