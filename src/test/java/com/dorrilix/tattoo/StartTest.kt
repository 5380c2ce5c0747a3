package com.dorrilix.tattoo

import android.content.Context
import android.os.Looper
import android.view.WindowManager
import android.widget.TextView
import com.dorrilix.module_main.R
import com.dorrilix.module_main.dialog.PrivacyPolicyDialog
import com.dorrilix.module_main.ui.MainActivity
import com.dorrilix.module_main.ui.SplashActivity
import com.dorrilix.module_main.util.MainCache
import com.dorrilix.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** The app's own start: the manifest's application and launcher activity, as Android runs them. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun mainPage(): MainActivity {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    @Test
    fun theStartReachesTheMainPageWithFourTabsAndAsksForConsentOnce() {
        StandInServer.start()
        StandInServer.reset()
        assertTrue(app is PrinterApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(splash.isFinishing)

        val main = mainPage()
        val tabs = (0 until main.binding.tabLayoutMain.tabCount).map {
            main.binding.tabLayoutMain.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text).text.toString()
        }
        assertEquals(listOf("Home", "Templates", "Discover", "Me"), tabs)
        main.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single().binding.btnAgree.performClick()
        assertTrue(MainCache.getIsAgreePrivacy())
        // a release start: no floating debug button
        val windows = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(windows).views.none { it.findViewById<android.view.View>(com.dorrilix.debug.R.id.iv_debug_btn) != null })

        // the next start doesn't ask again
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(again.supportFragmentManager.fragments.none { it is PrivacyPolicyDialog })
    }
}
