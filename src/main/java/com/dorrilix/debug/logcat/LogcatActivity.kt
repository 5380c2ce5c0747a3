/*
 * A daemon thread reads the output of the command LogcatConfig gives and posts each line to the
 * main thread, so the line lists and the counter are only touched there. Each posted line is
 * parsed against LINE, numbered and kept in lines; the ones that pass the level and search filter
 * also go into shown, which the RecyclerView adapter reads. Changing the level or the search text
 * rebuilds shown from lines. onDestroy ends the command and drops lines still queued for the main
 * thread.
 */
package com.dorrilix.debug.logcat

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.debug.R
import com.dorrilix.debug.databinding.LogcatActivityLogcatBinding
import com.dorrilix.debug.databinding.LogcatItemChooseBinding
import com.dorrilix.debug.databinding.LogcatItemLogcatBinding
import com.dorrilix.debug.databinding.LogcatWindowChooseBinding
import com.dorrilix.debug.databinding.LogcatWindowToastBinding
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Shows the app's log as LogcatConfig's command prints it, one numbered line each in its level's
 * colour, newest at the end. The level picker keeps lines at or above a level, the search box lines
 * whose tag or message holds the text (any case). The switch pauses and resumes capturing; the
 * bar's buttons save the lines shown to a file, clear the list and close the screen.
 */
class LogcatActivity : AppCompatActivity() {
    /** One log line in logcat's threadtime format. */
    private class LogLine(val number: Int, val text: String, val level: Char, val tag: String, val message: String)

    private lateinit var binding: LogcatActivityLogcatBinding
    private lateinit var levels: Array<String>
    /**
     * Every parsed line captured since the last clear, hidden or not, so a later filter change can
     * bring hidden lines back.
     */
    private val lines = mutableListOf<LogLine>()
    /**
     * The lines that pass the current filter, in capture order; the adapter reads this list, so
     * each change to it is followed by a matching notify call.
     */
    private val shown = mutableListOf<LogLine>()
    /**
     * The last number given out; clearing resets it, so numbering restarts at 1.
     */
    private var count = 0
    /**
     * Kept so onDestroy can end the command.
     */
    private var process: Process? = null
    /**
     * The reader thread posts each line through this handler, and onDestroy empties its queue.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LogcatActivityLogcatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        levels = resources.getStringArray(R.array.logcat_filter_list)
        // The saved level is an index into this array; with nothing saved it is 0, the first
        // entry.
        binding.tvLogLevel.text = levels[LogcatConfig.level]
        binding.lvLogLogcatList.layoutManager = LinearLayoutManager(this)
        // adapter is a property declared further down; it is set while the object is constructed,
        // before onCreate runs.
        binding.lvLogLogcatList.adapter = adapter
        binding.llLogLevel.setOnClickListener { chooseLevel() }
        binding.etLogSearchInput.doAfterTextChanged { refresh() }
        // The switch only gates add: while it is off the command keeps running and its lines are
        // dropped, not buffered.
        binding.cbLogSwitch.setOnCheckedChangeListener { _, on ->
            toast(getString(if (on) R.string.logcat_capture else R.string.logcat_capture_pause))
        }
        binding.ivLogLogcatClear.setOnClickListener {
            lines.clear()
            // Clearing also resets the numbering, so the next captured line is number 1.
            count = 0
            refresh()
        }
        binding.ivLogLogcatHide.setOnClickListener { finish() }
        binding.ivLogSave.setOnClickListener { save() }
        binding.ibLogLogcatDown.setOnClickListener { scrollToEnd() }
        // Started last, since add reads the views bound above.
        read()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ending the command ends its output, which stops the reader thread's loop.
        process?.destroy()
        // Drops lines already posted but not yet handled.
        main.removeCallbacksAndMessages(null)
    }

    /** Runs the log command and hands each line it prints to the screen. */
    private fun read() {
        // Error output is merged into the same stream, so it reaches add too, where lines not in
        // LINE's shape are dropped.
        val started = try {
            ProcessBuilder(LogcatConfig.command).redirectErrorStream(true).start()
        } catch (e: IOException) {
            toast(getString(R.string.logcat_launch_error))
            return
        }
        process = started
        // A daemon thread, so it does not keep the process alive; forEachLine blocks until the
        // command's output ends.
        thread(isDaemon = true, name = "logcat-reader") {
            try {
                // Each line goes to the main thread on its own; the handler runs posts in the
                // order they were made, so lines keep their order.
                started.inputStream.bufferedReader().forEachLine { text -> main.post { add(text) } }
            } catch (e: IOException) {
                // the command was stopped as the screen closed
            }
        }
    }

    private fun add(text: String) {
        // With the switch off, a line is neither kept nor numbered.
        if (!binding.cbLogSwitch.isChecked) return
        // Lines of any other shape are skipped and use up no number.
        val match = LINE.matchEntire(text) ?: return
        // The groups are the level letter, the tag up to the colon without its trailing spaces,
        // and the message.
        val (level, tag, message) = match.destructured
        // Lines are numbered before filtering, so the numbers shown skip over hidden lines, e.g.
        // 3, 7, 8.
        val line = LogLine(++count, text, level[0], tag, message)
        lines.add(line)
        if (!matches(line)) return
        // Measured before the insert: the list follows new lines only if it was already at its end
        // or empty, and a user who scrolled up stays put.
        val atEnd = !binding.lvLogLogcatList.canScrollVertically(1)
        shown.add(line)
        adapter.notifyItemInserted(shown.size - 1)
        if (atEnd) scrollToEnd()
    }

    private fun matches(line: LogLine): Boolean {
        // Rank is the letter's place in LEVELS; F and A are not in it, so they get 5 and pass any
        // level. E.g. W is 3, so it is shown at level 2 (Info) and hidden at 4 (Error).
        val rank = LEVELS.indexOf(line.level).let { if (it < 0) LEVELS.length else it }
        // An empty query matches every line, since each string contains the empty string; case is
        // ignored.
        val query = binding.etLogSearchInput.text.toString()
        return rank >= LogcatConfig.level &&
            (line.tag.contains(query, true) || line.message.contains(query, true))
    }

    private fun refresh() {
        shown.clear()
        // Rebuilt from every kept line, in capture order.
        lines.filterTo(shown) { matches(it) }
        adapter.notifyDataSetChanged()
    }

    private fun scrollToEnd() {
        if (shown.isNotEmpty()) binding.lvLogLogcatList.scrollToPosition(shown.size - 1)
    }

    private fun chooseLevel() {
        val choose = LogcatWindowChooseBinding.inflate(layoutInflater)
        // The popup is focusable, so a touch outside it closes it.
        val popup = PopupWindow(choose.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Resource 0 is never inflated, because getView builds each row itself.
        choose.lvChooseList.adapter = object : ArrayAdapter<String>(this, 0, levels) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = convertView?.let { LogcatItemChooseBinding.bind(it) }
                    ?: LogcatItemChooseBinding.inflate(layoutInflater, parent, false)
                row.tvChooseContent.text = levels[position]
                // No divider under the last row.
                row.vChooseLine.visibility = if (position == levels.size - 1) View.GONE else View.VISIBLE
                return row.root
            }
        }
        choose.lvChooseList.setOnItemClickListener { _, _, position, _ ->
            LogcatConfig.level = position
            binding.tvLogLevel.text = levels[position]
            refresh()
            popup.dismiss()
        }
        popup.showAsDropDown(binding.llLogLevel)
    }

    /** Writes the lines shown to a file in the app's files. */
    private fun save() {
        // There is nothing to write when the filter hides every line.
        if (shown.isEmpty()) {
            toast(getString(R.string.logcat_empty))
            return
        }
        // The app's external files directory when there is one, else logcat under the internal
        // files; the time in the name makes each save a new file.
        val file = File(getExternalFilesDir("logcat") ?: File(filesDir, "logcat"), "logcat_${System.currentTimeMillis()}.txt")
        try {
            // Creates the directory if it does not exist yet.
            file.parentFile?.mkdirs()
            // Each shown line's raw text, one per line, with a final newline.
            file.writeText(shown.joinToString("\n", postfix = "\n") { it.text })
            toast(getString(R.string.logcat_save_succeed, file.path))
        } catch (e: IOException) {
            toast(getString(R.string.logcat_save_fail))
        }
    }

    private fun toast(text: String) {
        val message = LogcatWindowToastBinding.inflate(layoutInflater)
        message.message.text = text
        // The message is shown through the deprecated custom-view toast, with the styled layout.
        @Suppress("DEPRECATION")
        Toast(this).apply {
            view = message.root
            duration = Toast.LENGTH_SHORT
        }.show()
    }

    /**
     * Reads shown directly, and each row is bound again on every bind.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = shown.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LogcatItemLogcatBinding.inflate(layoutInflater, parent, false)
            // A bare holder: onBindViewHolder takes the row's binding again from the item view.
            return object : RecyclerView.ViewHolder(row.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = LogcatItemLogcatBinding.bind(holder.itemView)
            val line = shown[position]
            row.tvLogIndex.text = line.number.toString()
            row.tvLogContent.text = line.text
            // The colour follows the level letter; F and A use the other colour.
            row.tvLogContent.setTextColor(getColor(when (line.level) {
                'V' -> R.color.logcat_level_verbose_color
                'D' -> R.color.logcat_level_debug_color
                'I' -> R.color.logcat_level_info_color
                'W' -> R.color.logcat_level_warn_color
                'E' -> R.color.logcat_level_error_color
                else -> R.color.logcat_level_other_color
            }))
        }
    }

    private companion object {
        /** The levels in rising order, as R.array.logcat_filter_list names them. */
        const val LEVELS = "VDIWE"

        /** "MM-dd HH:mm:ss.SSS  pid  tid L tag: message" */
        val LINE = Regex("""\d\d-\d\d \d\d:\d\d:\d\d\.\d{3}\s+\d+\s+\d+\s+([VDIWEFA])\s+(.*?)\s*:\s?(.*)""")
    }
}
