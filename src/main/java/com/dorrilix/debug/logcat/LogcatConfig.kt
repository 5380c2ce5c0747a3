package com.dorrilix.debug.logcat

import android.content.Context
import android.content.SharedPreferences

/**
 * The logcat viewer's settings: the command that reads the log (the device's logcat tool, in its
 * threadtime format; the setting logcat.command names another, words split at spaces) and the
 * lowest level shown, kept between visits.
 */
object LogcatConfig {
    private val DEFAULT_COMMAND = listOf("logcat", "-v", "threadtime")
    private const val KEY_LEVEL = "level"

    private var prefs: SharedPreferences? = null

    var command: List<String> = DEFAULT_COMMAND
        private set

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("logcat_config", Context.MODE_PRIVATE)
        command = System.getProperty("logcat.command")?.trim()?.split(Regex("\\s+")) ?: DEFAULT_COMMAND
    }

    /** Index into R.array.logcat_filter_list (Verbose, Debug, Info, Warn, Error). */
    var level: Int
        get() = prefs?.getInt(KEY_LEVEL, 0) ?: 0
        set(value) {
            prefs?.edit()?.putInt(KEY_LEVEL, value)?.apply()
        }
}
