/*
 * Lists cached HTTP log entries and lets the user narrow them by URL. initData copies the entries
 * from HttpLogManager into logHttps and shows them. Each edit of etName rebuilds the shown list
 * from logHttps, so filtering never shrinks the source. Tapping a row puts that entry into an
 * intent extra and opens HttpLogDetailActivity.
 */
package com.dorrilix.debug.httplog

import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrilix.debug.BaseActivity
import com.dorrilix.debug.BaseViewModel
import com.dorrilix.debug.R
import com.dorrilix.debug.databinding.ActivityHttpListBinding

import java.io.Serializable

class HttpListActivity : BaseActivity<BaseViewModel>() {

    /**
     * The unfiltered source for every search. Only initData adds to it; the text watcher only
     * reads it.
     */
    val logHttps = mutableListOf<HttpCacheBean>()

    val binding by lazy { ActivityHttpListBinding.inflate(layoutInflater) }

    val adapter by lazy { HttpListAdapter() }

    override fun getLayoutResId(): Int {
        return R.layout.activity_http_list
    }

    override fun providerVMClass(): Class<BaseViewModel>? {
        return BaseViewModel::class.java
    }

    override fun getLayoutRoot(): View {
        return binding.root
    }

    override fun initView() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(this@HttpListActivity)
            recyclerView.adapter = adapter
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val intObj = adapter.data[position]
            val intent = Intent(this, HttpLogDetailActivity::class.java)
            // The extra overload is chosen by the runtime type of the tapped entry. An entry that
            // matches none of the listed types throws instead of opening the detail screen.
            when (intObj) {
                is Int -> intent.putExtra("KEY_HTTP_LOG_DETAIL", intObj)
                is String -> intent.putExtra("KEY_HTTP_LOG_DETAIL", intObj)
                is Boolean -> intent.putExtra("KEY_HTTP_LOG_DETAIL", intObj)
                is Serializable -> intent.putExtra("KEY_HTTP_LOG_DETAIL", intObj)
                is Parcelable -> intent.putExtra("KEY_HTTP_LOG_DETAIL", intObj)
                else -> {
                    val type = intObj!!::class.java
                    throw IllegalArgumentException("Unsupported type: ${type.name}")
                }
            }
            startActivity(intent)
        }
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The match ignores case, so typing "API" keeps a URL containing "/api/user". An
                // entry with a null URL never matches, even when the text is cleared back to
                // empty.
                var filter = s.toString()
                val dataList = logHttps.filter { it.url?.contains(filter, true) == true }
                    .toMutableList()
                adapter.setNewData(dataList)
            }
        }.apply {
            binding.etName.addTextChangedListener(this)
        }
    }

    override fun initData() {
        logHttps.addAll(HttpLogManager.getLogLists(""))
        adapter.setNewData(logHttps)
    }
}
