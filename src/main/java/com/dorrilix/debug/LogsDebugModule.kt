/*
 * Adds a debug drawer panel whose button opens the logcat viewer. Building the view first
 * initializes LogcatConfig with the application context, so the configuration is set before the
 * button can launch LogcatActivity.
 */
package com.dorrilix.debug

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.dorrilix.debug.logcat.LogcatActivity
import com.dorrilix.debug.logcat.LogcatConfig

import io.palaima.debugdrawer.base.DebugModuleAdapter

class LogsDebugModule : DebugModuleAdapter() {
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        val view = inflater.inflate(R.layout.layout_log, parent, false)
        val tvLogDetail = view.findViewById<Button>(R.id.tv_log_detail)
        LogcatConfig.init(view.context.applicationContext)
        tvLogDetail.setOnClickListener {
            view.context.startActivity(Intent(view.context, LogcatActivity::class.java))
            // Floating debug windows are closed after the logcat screen launch has been requested.
            DebugUtil.dismissAllFloat()
        }
        return view
    }
}
