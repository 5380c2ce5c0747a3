package com.dorrilix.module_mine

import android.app.Activity
import android.app.Dialog
import com.dorrilix.module_user.dialog.utils.UserManager
import kotlinx.coroutines.runBlocking
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.module_main.util.PaperAttributeManager
import com.evvetor.lib_device.bean.PrinterModel
import com.dorrilix.module_editor.freshPicker
import com.dorrilix.server.StandInServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

// Test support for the Mine screens: the server stand-in, routes opened as the app opens them,
// and waiting for what the screens show.

/** The session token the tests' user is signed in under (the app's user service sends it). */
const val TOKEN = "token-1"

/** The seeded user the tests act as. */
const val ME = "1001"

/** A fresh server (signed in as [ME] under [TOKEN]), empty app storage, routes set up. */
fun startMine() {
    val app = RuntimeEnvironment.getApplication()
    Utils.init(app)
    SPUtils.getInstance().clear()
    ARouterManager.initARouter(app)
    online()
    // the paper the app's start picks for an ITP06 (the template lists ask for its type)
    PaperAttributeManager.getInstance().init(PrinterModel.ITP06)
    StandInServer.start()
    StandInServer.reset()
    StandInServer.accounts().signIn(ME, TOKEN)
    runBlocking { UserManager.clearUserInfo() } // only the session's token, whatever an earlier test left
    UserManager.setToken(TOKEN)
    freshPicker()
}

/** The device is online (NetworkStatusUtils asks for a validated internet connection). */
fun online() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

private val opened = mutableListOf<ActivityController<*>>()

/** Runs [route] (the app's own call), then opens the page it started, as the system would. */
fun <T : Activity> open(route: () -> Unit): T {
    val app = RuntimeEnvironment.getApplication()
    route()
    val intent: Intent = shadowOf(app).nextStartedActivity ?: error("the route started no page")
    return openIntent(intent)
}

@Suppress("UNCHECKED_CAST")
fun <T : Activity> openIntent(intent: Intent): T {
    val cls = Class.forName(intent.component!!.className) as Class<T>
    val controller = Robolectric.buildActivity(cls, intent).setup()
    opened += controller
    idle()
    return controller.get()
}

/** A rotation: the system rebuilds the page, and its fragments by their classes. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> recreate(page: T): T {
    val controller = opened.first { it.get() === page }
    controller.recreate()
    idle()
    return controller.get() as T
}

/** The page goes to the background and comes back, as when the page above it closes. */
fun comeBack(page: Activity) {
    opened.first { it.get() === page }.pause().stop().restart().start().resume()
    idle()
}

/** Closes every page the test opened. */
fun closeAll() {
    opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A tap on a link to [url] in the main frame, as a WebView hands it to its client. */
fun linkTap(url: Uri) = object : WebResourceRequest {
    override fun getUrl() = url
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}

/** Runs the main looper until [cond] holds (the screens load on background threads). */
fun waitUntil(what: String, timeoutMs: Long = 10000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

fun textsIn(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of each row a list shows. */
fun rows(list: RecyclerView): List<String> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, list.measuredHeight)
    return (0 until list.childCount).map { textsIn(list.getChildAt(it)).filter { t -> t.isNotBlank() }.joinToString(" ") }
}

fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { toast ->
    toast.view?.let { textsIn(it).joinToString(" ") } ?: ""
}

/** The dialog on top holding a view of [id], once it shows (the loading dialog may be above it for a moment). */
fun dialogWith(id: Int): Dialog {
    fun shown() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
    waitUntil("the dialog") { shown() != null }
    return shown()!!
}
