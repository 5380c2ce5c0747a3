package com.dorrilix.tattoo

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.debug.logcat.LogcatActivity
import com.dorrilix.debug.R as DebugR
import com.dorrilix.module_main.R
import com.dorrilix.module_main.adapter.MyShortCutAdapter
import com.dorrilix.module_main.dialog.PrivacyPolicyDialog
import com.dorrilix.module_main.ui.MainActivity
import com.dorrilix.module_main.ui.SplashActivity
import com.dorrilix.module_main.util.MainCache
import com.dorrilix.network.helper.AppHelper
import com.dorrilix.server.StandInServer
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.lzf.easyfloat.EasyFloat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

private val started = mutableListOf<ActivityController<MainActivity>>()

/** The app's own start, as Android runs it: the manifest's launcher activity, then the main page it opens. */
fun startApp(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    assertEquals(SplashActivity::class.java.name, launch.component!!.className)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    assertTrue(splash.get().isFinishing)
    splash.pause().stop().destroy() // as Android ends a finished page
    val intent = shadowOf(app).nextStartedActivity
    assertEquals(MainActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        .also { started += it; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
}

/** Ends the main pages [startApp] opened, as Android ends them: one left open would go on hearing the app's events in later tests (a login refreshes its Me tab). */
fun closeApp() {
    started.onEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }.clear()
}

/** The app's own start: the manifest's application and launcher activity, as Android runs them. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The floating window holding the view [id], if one is shown. */
    private fun float(id: Int): View? {
        val windows = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return Shadow.extract<ShadowWindowManagerImpl>(windows).views.firstOrNull { it.findViewById<View>(id) != null }
    }

    /** A new install: nothing saved, the server at its seed. */
    @Before
    fun setUp() {
        SPUtils.getInstance().clear()
        StandInServer.start()
        StandInServer.reset()
    }

    @After
    fun tearDown() = closeApp()

    @Test
    fun theStartReachesTheMainPageWithFourTabsAndAsksForConsentOnce() {
        assertTrue(app is PrinterApplication)
        val main = startApp().get()
        val tabs = (0 until main.binding.tabLayoutMain.tabCount).map {
            main.binding.tabLayoutMain.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text.toString()
        }
        assertEquals(listOf("Home", "Templates", "Discover", "Me"), tabs)
        main.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single().binding.btnAgree.performClick()
        assertTrue(MainCache.getIsAgreePrivacy())
        // a release start: no floating debug button
        assertNull(float(DebugR.id.iv_debug_btn))

        // the next start doesn't ask again
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(again.supportFragmentManager.fragments.none { it is PrivacyPolicyDialog })
    }

    @Test
    fun aRotationWhileConsentIsAskedStartsTheAppAfresh() {
        val main = startApp()
        main.recreate() // the system rebuilds the consent dialog by its class
        val restart = shadowOf(main.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun aCutoutEndedAfterARotationPicksTheNextPictureFromTheShownHomePage() {
        MainCache.saveIsAgreePrivacy(true)
        val main = startApp()
        main.recreate() // rotated while the cutout was on top
        val page = shadowOf(main.get())
        page.nextStartedActivity // the fresh start
        page.callOnActivityResult(MyShortCutAdapter.KEY_AI_CUTOUT_CALLBACK, android.app.Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, page.nextStartedActivity.component!!.className)
    }

    @Test
    fun aDebugStartShowsTheDebugButtonThatOpensTheDebugTools() {
        MainCache.saveIsAgreePrivacy(true)
        AppHelper.init(app, true) // as a debug build's application starts
        try {
            val main = startApp().get()
            float(DebugR.id.iv_debug_btn)!!.findViewById<View>(DebugR.id.iv_debug_btn).performClick()
            val tools = float(DebugR.id.debug_view)!!
            tools.findViewById<View>(DebugR.id.tv_http_log).performClick()
            assertNotNull(float(DebugR.id.recycler_view)) // the HTTP log
            tools.findViewById<View>(DebugR.id.tv_log_detail).performClick()
            assertEquals(LogcatActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        } finally {
            AppHelper.init(app, false)
            EasyFloat.dismiss(null) // the button, shown under the default tag
        }
    }
}
