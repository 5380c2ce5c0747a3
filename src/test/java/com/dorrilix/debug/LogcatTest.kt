package com.dorrilix.debug

import android.app.Activity
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.debug.logcat.LogcatActivity
import com.dorrilix.devices.StandInLogcat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class LogcatTest {
    private lateinit var screen: ActivityController<LogcatActivity>

    @Before
    fun setUp() = StandInLogcat.start()

    @After
    fun tearDown() {
        screen.destroy() // stops the log command
        StandInLogcat.stop()
    }

    /** The app's lines shown, as "L tag: message", once the screen has read the log up to [last]. */
    private fun shown(last: String): List<String> {
        val list = screen.get().findViewById<RecyclerView>(R.id.lv_log_logcat_list)
        val adapter = list.adapter!!
        var lines = emptyList<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.itemCount != lines.size) lines = (0 until adapter.itemCount).map {
                val row = adapter.createViewHolder(list, 0).also { h -> adapter.bindViewHolder(h, it) }
                val text = row.itemView.findViewById<TextView>(R.id.tv_log_content).text
                // "MM-dd HH:mm:ss.SSS  pid  tid L tag     : message"
                text.split(Regex("\\s+"), 5)[4].replace(Regex("\\s+: "), ": ")
            }
            if (lines.any { it.endsWith(last) }) break
            Thread.sleep(25)
        }
        return lines.filter { it.contains("Printer") || it.contains("Upload") }
    }

    @Test
    fun theLogcatViewerListsFiltersAndSearchesTheAppsLog() {
        Log.d("Printer", "connected to ITP06S")
        Log.e("Upload", "upload failed: timeout")
        Log.i("Printer", "printed 1 page")

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val module = LogsDebugModule().onCreateView(host.layoutInflater, FrameLayout(host))
        module.findViewById<Button>(R.id.tv_log_detail).performClick()
        screen = Robolectric.buildActivity(LogcatActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        assertEquals(
            listOf("D Printer: connected to ITP06S", "E Upload: upload failed: timeout", "I Printer: printed 1 page"),
            shown("printed 1 page"))

        screen.get().findViewById<TextView>(R.id.et_log_search_input).text = "PRINTER"
        assertEquals(listOf("D Printer: connected to ITP06S", "I Printer: printed 1 page"), shown("printed 1 page"))

        screen.get().findViewById<TextView>(R.id.et_log_search_input).text = ""
        screen.get().findViewById<View>(R.id.ll_log_level).performClick()
        val levels = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ListView>(R.id.lv_choose_list)
        levels.performItemClick(null, 2, 2) // Info
        assertEquals("Info", screen.get().findViewById<TextView>(R.id.tv_log_level).text)
        Log.w("Upload", "retrying")
        assertEquals(listOf("E Upload: upload failed: timeout", "I Printer: printed 1 page", "W Upload: retrying"), shown("retrying"))
    }
}
