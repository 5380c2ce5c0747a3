package com.dorrilix.module_ai

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.lib_common.utils.MBeanManager
import com.dorrilix.module_main.viewmodel.MainViewModel
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.module_user.freshAccounts
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

// Test support for the AI screens: the server stand-in, the caller (a tourist of the app's user service), what the app shows.

/** The app as it stands once started: its storage empty, nobody logged in, the server's prices loaded, a tourist. */
class AiApp {
    val app = RuntimeEnvironment.getApplication()

    init {
        // empty storage, module_user's own user service and the server stand-in at its seed
        freshAccounts()
        online(true)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        MainViewModel().getMBeanConsumeInfo()
        waitFor("the M-bean prices") { MBeanManager.getMBeanConsumeInfo() != null }
        runBlocking { UserARouterManager.requestTouristId() }
    }

    /** Whether the device's network reaches the internet (NetworkStatusUtils asks the connectivity manager). */
    fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        cm.allNetworks.forEach { shadowOf(cm).setNetworkCapabilities(it, caps) }
    }

    /** "tourist:<id>", the owner the server charges, once the app has asked for a tourist. */
    val owner get() = "tourist:" + ModuleUserServiceProvider.getTouristId()

    fun close() {
        StandInServer.ai().release()
        UserManager.setTouristId(null)
        UserManager.setTouristMBean(null)
    }
}

/** The activity the app started last, created, started and resumed. */
fun <T : Activity> started(type: Class<T>): ActivityController<T> {
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: throw AssertionError("no activity was started")
    check(intent.component?.className == type.name) { "started ${intent.component}, not $type" }
    return Robolectric.buildActivity(type, intent).setup()
}

/** A picture as one the user picks: a dark disc on a light background. */
fun pickedPicture(dir: File, name: String = "picked.png"): File {
    val bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.rgb(240, 240, 236))
    for (x in 0 until 120) for (y in 0 until 90) {
        if ((x - 60) * (x - 60) + (y - 45) * (y - 45) < 30 * 30) bitmap.setPixel(x, y, Color.rgb(30, 60, 160))
    }
    return File(dir, name).also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}

fun View.shown() = visibility == View.VISIBLE

/**
 * The not-enough-M-beans dialog is up, and its confirm button goes for the recharge page (module_mine's,
 * routed once module_mine is in the build; until then the ARouter stand-in reports no route for it).
 */
fun assertCreditDialogLeadsToRecharge() {
    val app = RuntimeEnvironment.getApplication()
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue(dialog.isShowing)
    assertEquals(app.getString(com.dorrilix.lib_base_res.R.string.user_m_bean_not_enough),
        dialog.findViewById<TextView>(com.dorrilix.framework.R.id.tv_dialog_message_title).text.toString())
    dialog.findViewById<View>(com.dorrilix.framework.R.id.tv_dialog_message_confirm).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertFalse(dialog.isShowing)
    val page = shadowOf(app).nextStartedActivity
    assertTrue(page?.component?.className?.endsWith(".MBeansRechargeActivity") == true ||
        ShadowLog.getLogsForTag("ARouter").any { "[/mine/activity/m_beans]" in it.msg })
}

/** The view of the list's item at position, scrolled to and laid out. */
fun RecyclerView.item(position: Int): View {
    scrollToPosition(position)
    waitFor("item $position of the list") { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}
