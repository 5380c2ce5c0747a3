package com.dorrilix.module_mine

import android.view.View
import android.view.inputmethod.EditorInfo
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_main.ui.template.TemplateVM
import com.dorrilix.module_mine.activity.SearchDarkActivity
import com.dorrilix.module_mine.activity.SearchLightActivity
import com.dorrilix.module_mine.activity.SocialListActivity
import com.dorrilix.module_mine.fragment.SocialFansFragment
import com.dorrilix.module_mine.viewmodel.SearchVM
import com.dorrilix.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class SocialScreensTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() = closeAll()

    @Test
    fun followBackAFanThenFindUsersByName() {
        val page: SocialListActivity = open { MineVM().goToSocialList(1) }
        val fans = page.supportFragmentManager.fragments.filterIsInstance<SocialFansFragment>().single()
        waitUntil("the fans") { rows(fans.binding.rvContent).size == 2 }
        val cy = rows(fans.binding.rvContent).indexOfFirst { it.startsWith("Cy") }
        fans.binding.rvContent.getChildAt(cy).findViewById<View>(R.id.tvFocus).performClick()
        val cyId = StandInServer.accounts().run { (1001..1010).map { it.toString() }.first { user(it)?.get("nickname")?.asString == "Cy" } }
        waitUntil("following Cy") { StandInServer.social().isFollowing(ME, cyId) }

        page.binding.llSearch.performClick()
        val search: SearchLightActivity = open { }
        search.binding.etSearch.setText("an")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the users found") { rows(search.binding.rvContent).any { it.startsWith("Ana Ink") } }
    }

    @Test
    fun templateSearchKeepsItsHistory() {
        val page: SearchDarkActivity = open { TemplateVM().goToSearchPage(0, com.dorrilix.lib_common.bean.Scene(1, "Flowers")) }
        page.binding.etSearch.setText("ros")
        page.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the templates found") { rows(page.binding.rvContent).isNotEmpty() }
        assertEquals(listOf("ros"), SearchVM().getHistory(0, "template").historyList)

        closeAll()
        val again: SearchDarkActivity = open { TemplateVM().goToSearchPage(0, com.dorrilix.lib_common.bean.Scene(1, "Flowers")) }
        assertTrue(textsIn(again.binding.history).contains("ros"))
    }
}
