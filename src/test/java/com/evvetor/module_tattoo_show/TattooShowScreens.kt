package com.evvetor.module_tattoo_show

import com.dorrilix.module_user.dialog.utils.UserManager
import kotlinx.coroutines.runBlocking
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.server.StandInServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

// Test support for the community screens: the server stand-in, a host activity, what shows.

/** The server stand-in from its seed, and routing as the app's start sets it up. */
fun startCommunity() {
    val app = RuntimeEnvironment.getApplication()
    Utils.init(app)
    StandInServer.start()
    StandInServer.reset()
    ARouterManager.initARouter(app)
    runBlocking { UserManager.clearUserInfo() } // signed out, whatever an earlier test left
}

/** An activity to open the community's screens from, as Home, profiles and messages do. */
fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** The screen the host was asked to start, opened. */
fun <A : Activity> FragmentActivity.opened(screen: Class<A>): A {
    val intent: Intent = shadowOf(this).nextStartedActivity
    require(intent.component?.className == screen.name) { "started ${intent.component}" }
    return Robolectric.buildActivity(screen, intent).setup().get()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * The activity's window shown, as the system shows the one in front: Robolectric's window session
 * never reports an app window visible, so its views count as in a hidden window, and a Lottie
 * animation asked to play (a like, a favourite) waits to be shown and never ends.
 */
fun <A : Activity> A.onScreen(): A = apply {
    ReflectionHelpers.callInstanceMethod<Any>(window.decorView.parent, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    idle()
}

/** The texts of the text views shown under view, in layout order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The views with this id under view, in layout order. */
fun viewsWithId(view: View, id: Int): List<View> =
    (if (view.id == id) listOf(view) else emptyList()) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { viewsWithId(view.getChildAt(it), id) } else emptyList()

/** The texts of the toasts shown so far (the app's toasts carry their text in their own view). */
fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { toast ->
    toast.view?.let { allTexts(it).joinToString(" ") } ?: ""
}

private fun allTexts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The requests the server stand-in has had for path. */
fun served(path: String): Int = StandInServer.requests().count { it.endsWith(" $path") }
