package com.dorrilix.module_main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_main.bean.HomeAdvertBean
import com.dorrilix.module_main.ui.MainActivity
import com.dorrilix.module_main.ui.home.HomeFragment
import com.dorrilix.module_main.ui.mine.MineFragment
import com.dorrilix.module_main.ui.template.TemplateContentFragment
import com.dorrilix.module_main.ui.template.TemplateFragment
import com.dorrilix.module_main.util.MainCache
import com.dorrilix.module_mine.activity.ContractUsActivity
import com.dorrilix.module_mine.activity.FeedbackActivity
import com.dorrilix.module_mine.activity.MBeansRechargeActivity
import com.dorrilix.module_mine.activity.MBeansRechargeDetailsActivity
import com.dorrilix.module_mine.activity.MessageCenterActivity
import com.dorrilix.module_mine.activity.MessageDetailActivity
import com.dorrilix.module_mine.activity.MyFavoritesActivity
import com.dorrilix.module_mine.activity.MyProfileActivity
import com.dorrilix.module_mine.activity.PersonalInformationActivity
import com.dorrilix.module_mine.activity.PrintHistoryActivity
import com.dorrilix.module_mine.activity.SettingsActivity
import com.dorrilix.module_mine.activity.SocialListActivity
import com.dorrilix.module_mine.activity.WebActivity
import com.dorrilix.module_mine.closeAll
import com.dorrilix.module_mine.idle
import com.dorrilix.module_mine.openIntent
import com.dorrilix.module_mine.startMine
import com.dorrilix.module_mine.toasts
import com.dorrilix.module_user.dialog.ui.LoginActivity
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.module_user.host
import com.dorrilix.module_user.logIn
import com.dorrilix.module_user.nextStarted
import com.dorrilix.module_user.pauseBetweenTaps
import com.dorrilix.module_user.until
import com.dorrilix.server.StandInServer
import com.dorrilix.tattoo.closeApp
import com.dorrilix.tattoo.startApp
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main page's Home, Templates and Me tabs, reached through the app's own start. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @Before
    fun setUp() {
        startMine() // the server at its seed, the device online, nobody logged in on the app
        // Stored before the app starts, because the tests call startApp only inside tab.
        MainCache.saveIsAgreePrivacy(true)
        MainCache.saveIsShowGuide(true)
    }

    @After
    fun tearDown() {
        closeApp()
        closeAll()
        // clearUserInfo is a suspend function, so it runs under runBlocking.
        runBlocking { UserManager.clearUserInfo() }
    }

    /** Starts the app and taps the main page's tab [index]. */
    private fun tab(index: Int): MainActivity {
        val page = startApp().get()
        page.binding.tabLayoutMain.getTabAt(index)!!.select()
        idle()
        return page
    }

    @Suppress("UNCHECKED_CAST")
    private fun titles(list: RecyclerView) = (list.adapter as BaseQuickAdapter<Template, *>).items.map { it.title }

    @Test
    fun homeShowsTheServersBannersAndTemplates() {
        val home = tab(0).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding
        val banner = home.topBanner.banner
        val templates = home.inTattooTemplateRecommend.tattooTemplateRecommend
        until("the home feed") { banner.realCount > 0 && titles(templates).isNotEmpty() }
        assertEquals(
            listOf("new-templates", "printer-care", "ai-tools").map { "${StandInServer.url()}/files/banners/$it.png" },
            (0 until banner.realCount).map { (banner.adapter.getData(it) as HomeAdvertBean).pic },
        )
        // The seed has more templates than one page, and the first page holds 20.
        assertEquals(20, titles(templates).size) // the first page
        assertEquals(listOf("Rose", "Lotus", "Peony"), titles(templates).take(3))
        // the two shortcut pages, 344 and 360 of the list's 375 design widths
        val shortcuts = home.inShortcut.vpShortcutTool
        until("the shortcuts") { shortcuts.childCount > 0 && shortcuts.getChildAt(0).width > 0 }
        // For example, a pager 375 px wide gives a first page 344 px wide. toInt truncates any
        // fraction.
        assertEquals((shortcuts.width * 344 / 375f).toInt(), shortcuts.getChildAt(0).width)
    }

    @Test
    fun backOnceOnTheMainPageAsksForASecondPress() {
        val page = tab(0)
        // A single back press must leave the page open and show the press-again toast.
        page.onBackPressed()
        idle()
        assertFalse(page.isFinishing)
        assertEquals(page.getString(R.string.module_main_app_exit_press), toasts().last())
        com.dorrilix.module_user.idle(2000) // past the second press's window, which AppExit keeps in a static field
    }

    @Test
    fun templatesListACategoryAndLoadItsNextPage() {
        // Flowers gets 21 templates, one more than a page
        repeat(13) { StandInServer.templates().copy(101, 1001 + it, "Flower ${it + 1}") }
        // With 21 Flowers templates the first page stops at 20, so "Flower 13", the last copy,
        // only arrives with the second page.
        val page = tab(1)
        val flowers = { page.supportFragmentManager.fragments.filterIsInstance<TemplateContentFragment>().firstOrNull() }
        until("the Flowers page") { flowers()?.view != null && titles(flowers()!!.binding.rvContent).size == 20 }
        val list = flowers()!!.binding
        assertEquals(listOf("Rose", "Lotus", "Peony"), titles(list.rvContent).take(3))

        // Waits until the refresh layout is idle before asking it to load more.
        until("the refresh to end") { list.syzRefreshLayout.state == RefreshState.None }
        list.syzRefreshLayout.autoLoadMore()
        until("the second page") { titles(list.rvContent).size == 21 }
        assertEquals("Flower 13", titles(list.rvContent).last())
    }

    @Test
    fun readingEveryKindOfMessageClearsTheMeTabsDot() {
        // Logs in before the app starts, so the Me tab opens as that user, whose seed has unread
        // messages.
        logIn(host())
        val page = tab(3)
        val mine = page.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding
        until("the unread dot") { mine.ivNotificationDot.visibility == View.VISIBLE }
        mine.ivNotification.performClick()
        val centre: MessageCenterActivity = openIntent(nextStarted(page)!!)
        // Likes, comments and system messages are each opened in turn, with a pause before each
        // tap. The dot must clear only after all three have been read.
        listOf(centre.binding.llLike, centre.binding.llComment, centre.binding.llSystemMessage).forEach {
            pauseBetweenTaps()
            it.performClick()
            openIntent<MessageDetailActivity>(nextStarted(centre)!!)
        }
        until("the dot gone") { mine.ivNotificationDot.visibility == View.GONE }
    }

    @Test
    fun theTemplatesTabShowsItsCachedCategoriesWithoutTheServer() {
        val categories = { page: MainActivity -> page.supportFragmentManager.fragments.filterIsInstance<TemplateFragment>().single().binding.tabLayout.tabCount }
        val first = tab(1)
        until("the categories") { categories(first) > 0 }
        val shown = categories(first)
        // The app is closed and the server stopped before the second start, so the categories on
        // the new page can only come from the cache. The finally block restarts the server.
        closeApp()
        StandInServer.stop()
        try {
            assertEquals(shown, categories(tab(1)))
        } finally {
            StandInServer.start()
        }
    }

    @Test
    fun mineEntriesOpenTheirPages() {
        val page = tab(3)
        val mine = page.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding
        mine.llFavorites.performClick() // a tourist is asked to log in first
        assertEquals(LoginActivity::class.java.name, nextStarted(page)?.component?.className)
        // After logging in, entries that asked a tourist to log in now open their own pages.
        logIn(page)
        pauseBetweenTaps()
        mapOf(
            mine.rlAvatar to PersonalInformationActivity::class.java,
            mine.ivNotification to MessageCenterActivity::class.java,
            mine.ivSettings to SettingsActivity::class.java,
            mine.llMBeanInfo to MBeansRechargeDetailsActivity::class.java,
            mine.tvCharge to MBeansRechargeActivity::class.java,
            mine.rlMyProfile to MyProfileActivity::class.java,
            mine.llActivity to MyProfileActivity::class.java,
            mine.llFollowing to SocialListActivity::class.java,
            mine.llFollowers to SocialListActivity::class.java,
            mine.llMutuals to SocialListActivity::class.java,
            mine.llFavorites to MyFavoritesActivity::class.java,
            mine.llPrintHistory to PrintHistoryActivity::class.java,
            mine.clFeedback to FeedbackActivity::class.java,
            mine.clContectUs to ContractUsActivity::class.java,
            mine.clHelpCenter to WebActivity::class.java,
            mine.clAskOnline to WebActivity::class.java,
            mine.clAboutMuntat to WebActivity::class.java,
        ).forEach { (entry, target) ->
            entry.performClick()
            // Each tap must start its target as the next started activity, in the map's order.
            // Several entries open the same activity.
            assertEquals(target.name, nextStarted(page)?.component?.className)
        }
    }
}
