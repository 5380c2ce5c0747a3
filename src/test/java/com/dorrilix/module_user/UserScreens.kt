package com.dorrilix.module_user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dorrilix.framework.flowbus.ApplicationScopeViewModelProvider
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.provider.ModuleUserServiceProvider
import com.dorrilix.module_device.toasts
import com.dorrilix.module_mine.openIntent
import com.dorrilix.module_user.dialog.ui.HelpWebViewActivity
import com.dorrilix.module_user.dialog.ui.LoginActivity
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URI
import java.time.Duration

// Test support for the account screens: a fresh app with nobody logged in, and the server stand-in.

/** Empty app storage, nobody logged in and no tourist, the server back at its seed. */
fun freshAccounts() {
    val app = RuntimeEnvironment.getApplication()
    Utils.init(app)
    SPUtils.getInstance().clear()
    ARouterManager.initARouter(app)
    // a new process has new providers: the user service's own coroutines start afresh
    (ARouter::class.java.getDeclaredField("providers").apply { isAccessible = true }.get(ARouter.getInstance()) as MutableMap<*, *>).clear()
    ARouter.getInstance().inject(ModuleUserServiceProvider)
    // a new event bus (pages of earlier tests, never destroyed here, stay on the old one)
    ApplicationScopeViewModelProvider.viewModelStore.clear()
    // and a new Application, which AppGlobels keeps once found
    Class.forName("com.dorrilix.framework.utils.AppGlobelsKt").getDeclaredField("applications").apply { isAccessible = true }.set(null, null)
    runBlocking { UserManager.clearUserInfo() }
    UserManager.setTouristId(null)
    UserManager.setTouristMBean(null)
    StandInServer.start()
    StandInServer.reset()
}

/** A screen of the app to start from. */
fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** The activity the app asked Android to start last (from an activity or the application). */
fun nextStarted(from: Activity? = null): Intent? =
    from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Starts the activity the app asked for last, as Android would, and checks its class. */
fun <T : Activity> started(from: Activity?, type: Class<T>): ActivityController<T> {
    val intent = nextStarted(from)
    check(intent?.component?.className == type.name) { "started ${intent?.component}, not ${type.name}" }
    return Robolectric.buildActivity(type, intent).setup()
}

/** Lets the main thread run what the app posted for a moment. */
fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun until(what: String, cond: () -> Boolean) = waitFor(what, 20000, cond)

/** The app's buttons take one tap per 600 ms of real time (clickWithTrigger): waits that out. */
fun pauseBetweenTaps() {
    Thread.sleep(650)
    idle()
}

/** Logs in through the login page that a login gate opens; returns the page. */
fun logIn(host: FragmentActivity, email: String = "demo@example.com", password: String = "Demo1234"): LoginActivity {
    UserARouterManager.isLogin(host, true)
    val controller = started(host, LoginActivity::class.java)
    val page = controller.get()
    page.binding.etInputEmail.setText(email)
    page.binding.togglePassword.etPassword.setText(password)
    if (!page.binding.inPrivacyAndPolicy.cbAgreePrivacy.isChecked) page.binding.inPrivacyAndPolicy.cbAgreePrivacy.performClick()
    idle()
    val tips = toasts().size
    page.binding.btnLogin.performClick()
    until("the login answer") { page.isFinishing || toasts().size > tips }
    if (page.isFinishing) controller.pause().stop().destroy() // as Android ends a finished page
    return page
}

/** The title of the page that the agreement screen [from] opened loads: asked of the server where the app asks. */
fun shownPage(from: Activity): String {
    val page: HelpWebViewActivity = openIntent(nextStarted(from)!!)
    val url = URI(shadowOf(page.binding.webview).lastLoadedUrl)
    assertEquals(URI(StandInServer.url()).host to 7100, url.host to url.port)
    val html = OkHttpClient().newCall(Request.Builder().url(url.toString()).build()).execute().use { it.body!!.string() }
    return Regex("<title>(.*)</title>").find(html)!!.groupValues[1]
}
