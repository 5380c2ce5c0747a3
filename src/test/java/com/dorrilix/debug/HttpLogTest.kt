package com.dorrilix.debug

import android.os.Looper
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.dorrilix.debug.httplog.HttpCacheBean
import com.dorrilix.debug.httplog.HttpListActivity
import com.dorrilix.debug.httplog.HttpLogDetailActivity
import com.dorrilix.debug.httplog.HttpLogManager
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.module_main.repository.HomeRepository
import com.dorrilix.network.helper.AppHelper
import com.dorrilix.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * HttpManager is built once per Robolectric sandbox, so this class has a sandbox of its own (the
 * instrumented package sets it apart) in which the app's client is built at a debug start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class, instrumentedPackages = ["com.dorrilix.network.manager"])
class HttpLogTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandInServer.start()
        StandInServer.reset()
        Utils.init(app)
        ARouterManager.initARouter(app)
        AppHelper.init(app, true)
        HttpLogManager.clearLogLists(false)
    }

    @After
    fun tearDown() {
        AppHelper.init(app, false)
        StandInServer.stop() // the port is free for the tests after this one
    }

    private fun openList() = Robolectric.buildActivity(HttpListActivity::class.java).setup().get()

    private fun rows(list: HttpListActivity) = list.adapter.data.map { (it as HttpCacheBean).method + " " + it.url!!.removePrefix(StandInServer.url()) }

    @Test
    fun theAppsRequestsAreListedShownAndCleared() = runBlocking {
        HomeRepository().getHomeAdvert().getOrThrow()
        HomeRepository().getAppVersionInfo().getOrThrow()

        val list = openList()
        assertEquals(listOf("GET /tattoo/sysapp/get/0", "POST /tattoo/activity/index"), rows(list))
        list.binding.etName.setText("ACTIVITY")
        assertEquals(listOf("POST /tattoo/activity/index"), rows(list))
        shadowOf(Looper.getMainLooper()).idle()

        val row = list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("200", row.findViewById<TextView>(R.id.tv_code).text)
        row.performClick()
        val detail = Robolectric.buildActivity(HttpLogDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        assertEquals("POST", text(R.id.tv_req_type))
        assertEquals("200", text(R.id.tv_res_code))
        assertTrue(text(R.id.tv_req_header), text(R.id.tv_req_header).contains("printerName: tattoo"))
        assertTrue(text(R.id.tv_res_body), text(R.id.tv_res_body).contains("banners/new-templates.png"))

        val module = HttpsLogsDebugModule().onCreateView(list.layoutInflater, FrameLayout(list))
        module.findViewById<Button>(R.id.tv_clear_http_log).performClick()
        assertEquals(emptyList<String>(), rows(openList()))
    }

    @Test
    fun aRequestThatGetsNoAnswerIsListedWithItsError() = runBlocking {
        StandInServer.stop()
        try {
            assertTrue(HomeRepository().getHomeAdvert().isFailure)
        } finally {
            StandInServer.start()
        }
        val bean = openList().adapter.data.single() as HttpCacheBean
        assertEquals(0, bean.code)
        assertTrue(bean.error, bean.error!!.contains("ConnectException"))
    }

    @Test
    fun theLogKeepsTheNewest100AndSearchesPathsOnly() {
        repeat(101) { i -> HttpLogManager.saveLogBean(HttpCacheBean().apply { url = "http://host.example/tattoo/n$i?q=path" }) }

        val urls = HttpLogManager.getLogLists("").map { it.url }
        assertEquals(100, urls.size)
        assertEquals("http://host.example/tattoo/n100?q=path", urls.first())
        assertEquals("http://host.example/tattoo/n1?q=path", urls.last())
        assertEquals(listOf("http://host.example/tattoo/n100?q=path"), HttpLogManager.getLogLists("n100").map { it.url })
        assertEquals(emptyList<String>(), HttpLogManager.getLogLists("host"))
    }

    @Test
    fun aUrlWithABarePercentSignIsListedShownAndSkippedBySearch() {
        val url = "http://host.example/tattoo/100%zz"
        HttpLogManager.saveLogBean(HttpCacheBean().apply { method = "GET"; code = 200; this.url = url })
        assertEquals(emptyList<String>(), HttpLogManager.getLogLists("tattoo").map { it.url })

        val list = openList()
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(url, row.findViewById<TextView>(R.id.tv_url).text.toString())
        row.performClick()
        val detail = Robolectric.buildActivity(HttpLogDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals(url, detail.findViewById<TextView>(R.id.tv_req_url).text.toString())
    }
}
