package com.dorrilix.module_user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// Test support for the account screens: a fresh app with nobody logged in, and the server stand-in.

/** Empty app storage, nobody logged in and no tourist, the server back at its seed. */
fun freshAccounts() {
    val app = RuntimeEnvironment.getApplication()
    Utils.init(app)
    SPUtils.getInstance().clear()
    ARouterManager.initARouter(app)
    runBlocking { UserManager.clearUserInfo() }
    UserManager.setTouristId(null)
    UserManager.setTouristMBean(null)
    StandInServer.start()
    StandInServer.reset()
}

/** A screen of the app to start from. */
fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** Starts the activity the last startActivity asked for, as Android would, and checks its class. */
fun <T : Activity> started(from: Activity, type: Class<T>): ActivityController<T> {
    val intent: Intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    check(intent.component?.className == type.name) { "started ${intent.component}, not ${type.name}" }
    return Robolectric.buildActivity(type, intent).setup()
}

/** Lets the main thread run what the app posted for a moment. */
fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun until(what: String, cond: () -> Boolean) = waitFor(what, 15000, cond)
