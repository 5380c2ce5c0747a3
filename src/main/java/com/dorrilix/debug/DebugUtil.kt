/*
 * Manages stacked EasyFloat windows for debugging. A circle button toggles a bottom debug panel, a
 * drawer module there opens an HTTP log list, and tapping a list item opens a detail window for
 * one request. Each opened window pushes its tag onto showTag: back pops the newest one, while
 * close or toggle dismisses them all. logHttps is shared between the list window and
 * setHttpLogBean. adapter always refers to the most recently created list adapter.
 */
package com.dorrilix.debug

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.dorrilix.debug.databinding.ActivityHttpLogDetailBinding
import com.dorrilix.debug.httplog.HttpCacheBean
import com.dorrilix.debug.httplog.HttpListAdapter
import com.dorrilix.debug.httplog.HttpLogManager
import io.palaima.debugdrawer.commons.DeviceModule
import io.palaima.debugdrawer.commons.SettingsModule
import io.palaima.debugdrawer.view.DebugView
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object DebugUtil {
    const val DEBUG = "debug"
    const val HTTPLOGDETAIL = "httpLogDetail"
    const val HTTPLIST = "httpList"

    /**
     * Every show adds a tag, so the same tag can appear more than once. Dismissing all windows
     * clears this list.
     */
    private val showTag = mutableListOf<String>()

    /**
     * Acts as a toggle. If the DEBUG window is showing, every tracked window is dismissed;
     * otherwise the debug panel opens.
     */
    private fun showFloatPopupClick(context: Activity, view: View) {
        view.setOnClickListener {
                if (EasyFloat.isShow(DEBUG)) {
                    showTag.forEach {
                        EasyFloat.dismiss(it)
                    }
                    showTag.clear()
                    return@setOnClickListener
                }
                showDebugDetail(context, DEBUG, R.layout.activity_debug_view)
            }
    }

    fun showDebugDetail(
        context: Context,
        tag: String,
        layoutId: Int,
        httpCacheBean: HttpCacheBean? = null
    ) {
        // The tag is recorded before show(), even when the layout callback returns early, so back
        // and close still target that window.
        showTag.add(tag)
        EasyFloat.with(context)
            .setShowPattern(ShowPattern.FOREGROUND)
            .setLayout(layoutId) {
                // The layout callback binds views by tag. Any other tag shows the raw layout with
                // nothing bound.
                when (tag) {
                    DEBUG -> {
                        debugView(it)
                    }
                    HTTPLIST -> {
                        httpListView(it)
                    }
                    HTTPLOGDETAIL -> {
                        if (httpCacheBean == null) return@setLayout
                        httpLogDetailView(it, httpCacheBean)
                    }
                    else -> {}
                }
            } // 填入自定义布局
            .hasEditText(true)
            .setDragEnable(false).setTag(tag)
            .setGravity(Gravity.BOTTOM)
            .setMatchParent(true, false)
            .show()
    }

    private fun httpLogDetailView(
        it: View,
        httpCacheBean: HttpCacheBean
    ) {
        val binding =
            ActivityHttpLogDetailBinding.bind(it.findViewById<View>(R.id.linear_detail))
        // A malformed URL or a bad % escape is caught, and requestBody is left unchanged.
        if (httpCacheBean.method == "GET") {
            try {
                val url = URL(URLDecoder.decode(httpCacheBean.url))
                httpCacheBean.requestBody = url.query
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        binding.tvReqTime.text = httpCacheBean.requestTime
        binding.tvReqAllUrl.text = if (httpCacheBean.requestMsg == null) {
            "--"
        } else {
            // When decoding fails, for example on a trailing "%", the raw text is shown instead.
            httpCacheBean.requestMsg.let { runCatching { URLDecoder.decode(it) }.getOrDefault(it) }
        }
        binding.tvReqUrl.text = if (httpCacheBean.url == null) {
            "--"
        } else {
            httpCacheBean.url.let { runCatching { URLDecoder.decode(it) }.getOrDefault(it) }
        }
        // A code of 0 is shown as "--", and the response code further down does the same.
        binding.tvReqCode.text = (if (httpCacheBean.code == 0) "--" else httpCacheBean.code).toString()
        binding.tvReqHeader.text = httpCacheBean.reqHeaders ?: "--"
        binding.tvReqData.text = httpCacheBean.requestBody ?: "--"
        binding.tvReqType.text = httpCacheBean.method ?: "--"
        binding.tvContentType.text = httpCacheBean.reqContentType ?: "--"
        binding.tvResAllUrl.text = if (httpCacheBean.responseMsg == null) {
            "--"
        } else {
            httpCacheBean.responseMsg.let { runCatching { URLDecoder.decode(it) }.getOrDefault(it) }
        }
        binding.tvResUrl.text = if (httpCacheBean.url == null) {
            "--"
        } else {
            httpCacheBean.url.let { runCatching { URLDecoder.decode(it) }.getOrDefault(it) }
        }
        binding.tvResCode.text = (if (httpCacheBean.code != 0) httpCacheBean.code else "--").toString()
        binding.tvResHeader.text = httpCacheBean.resHeaders ?: "--"
        binding.tvResBody.text = httpCacheBean.responseBody ?: "--"
        binding.tvResTime.text = httpCacheBean.time ?: "--"
        binding.tvResType.text = httpCacheBean.resContentType ?: "--"
        binding.tvResError.text = httpCacheBean.error ?: "--"

        // Only exactly 200 is shown green. Every other code, including 0, is shown salmon.
        when (httpCacheBean.code) {
            200 -> {
                binding.tvReqCode.setTextColor(it.context.getColor(R.color.mediumseagreen))
                binding.tvResCode.setTextColor(it.context.getColor(R.color.mediumseagreen))
            }
            else -> {
                binding.tvReqCode.setTextColor(it.context.getColor(R.color.salmon))
                binding.tvResCode.setTextColor(it.context.getColor(R.color.salmon))
            }
        }

    }

    /**
     * Replaced each time the list window opens, so setHttpLogBean updates only the newest list.
     */
    private var adapter: HttpListAdapter? = null
    val logHttps = mutableListOf<HttpCacheBean>()

    private fun httpListView(it: View) {
        val name = it.findViewById<EditText>(R.id.et_name)
        val recyclerView = it.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = HttpListAdapter()
        recyclerView.layoutManager = LinearLayoutManager(it.context)
        recyclerView.adapter = adapter
        name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps entries whose url contains the typed text, ignoring case. Entries with a null
            // url never match.
            override fun afterTextChanged(s: Editable?) {
                val any = s.toString()
                val list = logHttps.filter { it ->
                    var content: Boolean = false
                    if (it.url?.contains(any, true) == true) {
                        content = true
                    }
                    content
                }.toMutableList()
                adapter?.setNewData(list)
            }

        })
        // Each tap stacks another detail window with a new HTTPLOGDETAIL tag entry, so the same
        // tag can repeat.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val itemAt = adapter.data[position]

            if (itemAt is HttpCacheBean) {
                showDebugDetail(
                    it.context,
                    HTTPLOGDETAIL,
                    R.layout.activity_http_log_detail,
                    itemAt
                )
            }
        }
        // Replaces this list with the stored logs. If the "clearhttpList" preference
        // is true, both the stored logs and this list are emptied before display.
        logHttps.clear()
        logHttps.addAll(HttpLogManager.getLogLists(""))
        if (SPUtils.getInstance().getBoolean("clearhttpList")) {
            HttpLogManager.clearLogLists(false)
            logHttps.clear()
        }
        adapter?.setNewData(logHttps)

    }

    fun setHttpLogBean(httpCacheBean: HttpCacheBean) {
        // Blocks the caller until the entry has been added at the front of the list and the list
        // handed to the adapter on the main thread.
        runBlocking(Dispatchers.Main) {
            logHttps.add(0, httpCacheBean)
            // The adapter receives logHttps itself, so a filtered list from the search box is
            // replaced by the full list.
            adapter?.setNewData(logHttps)
        }

    }

    /**
     * Installs four drawer modules and wires the close and back buttons, both of which work on
     * showTag.
     */
    private fun debugView(unit: View) {
        unit.findViewById<DebugView>(R.id.debug_view).modules(
            HttpsLogsDebugModule(),
            LogsDebugModule(),
            DeviceModule(),
            SettingsModule()
        )
        unit.findViewById<ImageView>(R.id.iv_debug_close).setOnClickListener {
            showTag.forEach {
                EasyFloat.dismiss(it)
            }
            showTag.clear()
        }
        unit.findViewById<ImageView>(R.id.iv_debug_back).setOnClickListener {
            // last() throws on an empty list. While this panel is visible its own DEBUG tag is
            // normally present, and pressing back with only that tag closes the panel.
            EasyFloat.dismiss(showTag.last())
            showTag.removeAt(showTag.lastIndex)
        }
    }

    /**
     * Leaves the circle button open, because that window is never added to showTag.
     */
    fun dismissAllFloat() {
        showTag.forEach {
            EasyFloat.dismiss(it)
        }
        showTag.clear()
    }

    /**
     * Shows the circle button at the end edge, vertically centred. It is not tracked in showTag,
     * so it stays when the debug windows are dismissed.
     */
    fun showFloatPopup(context: Activity) {
        EasyFloat.with(context)
            .setShowPattern(ShowPattern.FOREGROUND)
            .setLayout(R.layout.layout_debug_circle) {
                showFloatPopupClick(context, it.findViewById(R.id.iv_debug_btn))
            }
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            .show()
    }

}
