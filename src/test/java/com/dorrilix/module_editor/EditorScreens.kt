package com.dorrilix.module_editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.module_main.util.PaperAttributeManager
import com.dorrilix.module_editor.adapter.EditorControlItemAdapter
import com.dorrilix.module_editor.view.EditorActivity
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.waitFor
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// Test support for the editor: pictures on the device, the picker's answer, the editor's screens.

/** The app as it starts: routes, empty storage, the server stand-in from its seed. */
fun startApp() {
    val app = RuntimeEnvironment.getApplication()
    Utils.init(app)
    SPUtils.getInstance().clear()
    ARouterManager.initARouter(app)
    PrinterManager.getInstance().init(app)
    PaperAttributeManager.getInstance().init(PrinterManager.getInstance().printerDevice.printerModel)
    StandInServer.start()
    StandInServer.reset()
    freshPicker()
}

/**
 * The picker as a new process has it. It keeps, in static fields, the time of the last opening (it ignores
 * one within 600 ms on the device's clock, which starts again with each test) and each opening's settings
 * until its page closes (it never opens here).
 */
fun freshPicker() {
    DoubleUtils::class.java.getDeclaredField("lastClickTime").run {
        isAccessible = true
        setLong(null, 0L)
    }
    SelectorProviders.getInstance().reset()
}

/** A w x h picture on the device: a colour field with a dark diagonal band, as a PNG. */
fun picture(name: String, w: Int, h: Int, color: Int = Color.rgb(200, 120, 60)): String {
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(color)
    canvas.drawLine(0f, 0f, w.toFloat(), h.toFloat(), Paint().apply { this.color = Color.BLACK; strokeWidth = w / 10f })
    val file = File(RuntimeEnvironment.getApplication().filesDir, "$name.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file.absolutePath
}

/** A plain activity the editor is opened from (Home, a shared picture...). */
fun hostActivity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** A user's pause between taps (the picker ignores a second opening within 600 ms). */
fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** The picker the app opened: how many it lets the user take. */
fun pickerLimit(): Int = SelectorProviders.getInstance().selectorConfig.maxSelectNum

/** The user picks these pictures in the picker the app opened (it answers through its callback). */
fun pick(vararg paths: String) {
    val chosen = ArrayList(paths.map { LocalMedia().apply { path = it; realPath = it } })
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(chosen)
}

/** The next activity the app started from this one, of the given class. */
fun <T : Activity> startedFrom(from: Activity, cls: Class<T>): Intent {
    val shadow = shadowOf(from)
    while (true) {
        val intent = shadow.nextStartedActivity ?: error("${cls.simpleName} was not started")
        if (intent.component?.className == cls.name) return intent
    }
}

/** Opens the editor as the intent says and waits for its elements to be on the canvas. */
fun openEditor(intent: Intent, elements: Int): EditorActivity {
    val editor = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
    waitFor("$elements elements on the canvas") { editor.canvas().stickerCount == elements && editor.loadingDone() }
    return editor
}

fun EditorActivity.canvas() = binding.editorRootView.stickerView

fun EditorActivity.loadingDone() = binding.editorRootView.loadingLiveData.value == false

/** A finger's tap on the selected element's delete handle, at its top left corner. */
fun EditorActivity.tapDeleteHandle() {
    val p = canvas().currentSticker!!.mappedBoundPoints
    for (a in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) canvas().dispatchTouchEvent(MotionEvent.obtain(0, 0, a, p[0], p[1], 0))
}

/** Taps the tool with this label in the editor's bottom strip (scrolled to it first). */
fun EditorActivity.tapTool(label: Int) {
    val strip = binding.editorControlView.findViewById<RecyclerView>(R.id.rvOperate)
    val position = (strip.adapter as EditorControlItemAdapter).items.indexOfFirst { it.text == getString(label) }
    strip.clickAt(position)
}

/** Scrolls the list to the item and taps it. */
fun RecyclerView.clickAt(position: Int) {
    scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idle()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
