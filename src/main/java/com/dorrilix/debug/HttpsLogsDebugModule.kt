/*
 * Debug drawer module with two buttons. The first opens the HTTP list window through
 * DebugUtil.showDebugDetail with the HTTPLIST tag, which stacks it above the debug panel. The
 * second clears the stored logs through HttpLogManager.clearLogLists(true) and shows a toast. It
 * does not clear DebugUtil.logHttps itself.
 */
package com.dorrilix.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.dorrilix.debug.httplog.HttpLogManager
import io.palaima.debugdrawer.base.DebugModuleAdapter

class HttpsLogsDebugModule : DebugModuleAdapter() {
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.layout_http_log, parent, false)
        val tvClearHttpLog = view.findViewById<Button>(R.id.tv_clear_http_log)
        val tvHttpLog = view.findViewById<Button>(R.id.tv_http_log)
        tvHttpLog.setOnClickListener {
            DebugUtil.showDebugDetail(view.context, DebugUtil.HTTPLIST, R.layout.activity_http_list)
        }
        tvClearHttpLog.setOnClickListener {
            HttpLogManager.clearLogLists(true)
            Toast.makeText(parent.context, "Http Log has clear!", Toast.LENGTH_SHORT).show()
        }
        return view
    }
}
