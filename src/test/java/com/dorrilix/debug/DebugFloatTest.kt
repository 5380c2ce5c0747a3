package com.dorrilix.debug

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.dorrilix.debug.logcat.LogcatActivity
import com.dorrilix.mprint.CommonDebug
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class DebugFloatTest {
    private val windows = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @After
    fun tearDown() = floats().values.forEach { windows.removeView(it) }

    /** The floating windows, each named by the view that tells it apart. */
    private fun floats(): Map<Int, View> {
        shadowOf(Looper.getMainLooper()).idle()
        return Shadow.extract<ShadowWindowManagerImpl>(windows).views.mapNotNull { f ->
            listOf(R.id.iv_debug_btn, R.id.debug_view, R.id.recycler_view).firstOrNull { f.findViewById<View>(it) != null }?.to(f)
        }.toMap()
    }

    private fun shown() = floats().keys.toList()

    private fun float(id: Int) = floats().getValue(id)

    @Test
    fun theFloatingButtonOpensTheDebugTools() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommonDebug.showFloatPopup(host)
        assertEquals(listOf(R.id.iv_debug_btn), shown())

        float(R.id.iv_debug_btn).findViewById<View>(R.id.iv_debug_btn).performClick()
        val tools = float(R.id.debug_view)
        tools.findViewById<View>(R.id.tv_http_log).performClick()
        assertEquals(listOf(R.id.iv_debug_btn, R.id.debug_view, R.id.recycler_view), shown())
        tools.findViewById<View>(R.id.iv_debug_back).performClick()
        assertEquals(listOf(R.id.iv_debug_btn, R.id.debug_view), shown())

        tools.findViewById<View>(R.id.tv_log_detail).performClick()
        assertEquals(LogcatActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals(listOf(R.id.iv_debug_btn), shown())
    }
}
