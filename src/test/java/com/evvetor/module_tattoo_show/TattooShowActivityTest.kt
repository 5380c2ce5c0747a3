/*
 * Checks the all-posts screen opened by goToTattooShowAll. It has a Popular tab and a Latest tab,
 * each a fragment found by tag with its own rvf_tattoo list, and it supports refresh and load-more
 * paging. postsOf waits for a tab's list to fill and returns its ids, and viewsWithText finds an
 * indicator tab by its label. tearDown clears the user info left by the tests that log in.
 */
package com.evvetor.module_tattoo_show

import android.widget.TextView
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.module_user.logIn
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import com.evvetor.module_tattoo_show.adapter.TattooShowAdapter
import com.evvetor.module_tattoo_show.bean.TattooShowSendMedia
import com.evvetor.module_tattoo_show.repository.TattooShowRepository
import com.evvetor.module_tattoo_show.ui.MyRefreshRecyclerView
import com.evvetor.module_tattoo_show.ui.TattooShowActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class, qualifiers = "w400dp-h3000dp")
class TattooShowActivityTest {
    @Before
    fun setUp() = startCommunity()

    @After
    fun tearDown() = runBlocking { UserManager.clearUserInfo() }

    /** The tab's list, once its page is shown. */
    private fun feedOf(screen: TattooShowActivity, tag: String): MyRefreshRecyclerView? =
        screen.supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById(R.id.rvf_tattoo)

    /** The ids of the posts the tab's list holds, once it has them. */
    private fun postsOf(screen: TattooShowActivity, tag: String): List<String> {
        lateinit var adapter: TattooShowAdapter
        waitFor("the $tag list") {
            // The adapter is read again on each poll. A missing list makes the lambda return
            // false, so waitFor tries again, and the last adapter read is the one whose ids are
            // returned.
            adapter = (feedOf(screen, tag)?.getRecyclerView()?.adapter ?: return@waitFor false) as TattooShowAdapter
            adapter.itemCount > 0
        }
        return adapter.items.map { it.id }
    }

    @Test
    fun homesSeeAllShowsThePopularPostsThenTheLatest() {
        val from = host()
        ModuleTattooShowServiceProvider.goToTattooShowAll(from)
        val screen = from.opened(TattooShowActivity::class.java)

        // most liked first, the author and likes of each shown
        assertEquals(listOf("5002", "5006", "5001", "5005", "5003", "5004", "5007", "5008"), postsOf(screen, "TATTOO_POPULAR"))
        // drop(1) skips the list's first text; the next four are the first row's author, bio
        // placeholder and two counts.
        assertEquals(listOf("LineWork", "No bio yet", "0", "30"), shownTexts(screen.findViewById(R.id.rvf_tattoo)).drop(1).take(4))

        val tabs = shownTexts(screen.binding.magicIndicator)
        assertEquals(listOf("Popular", "Latest"), tabs)
        val latest = viewsWithText(screen.binding.magicIndicator, "Latest")
        // Clicking Latest shows the Latest fragment and hides Popular without removing it, so
        // Popular can still be found by tag below.
        latest.performClick()
        assertEquals(StandInServer.tattooShows().postIds(), postsOf(screen, "TATTOO_LATEST"))
        assertTrue(latest.isSelected)
        assertFalse(viewsWithText(screen.binding.magicIndicator, "Popular").isSelected)
        assertTrue(screen.supportFragmentManager.findFragmentByTag("TATTOO_POPULAR")!!.isHidden)
    }

    @Test
    fun aRefreshThenLoadMoreListsEveryPost() {
        // 13 posts: a page of 10 and 3 more
        logIn(host())
        // Five posts are sent while logged in, which takes the 8 seeded posts to 13.
        repeat(5) { runBlocking { TattooShowRepository().tattooShowSend("Post $it", listOf(TattooShowSendMedia(url = "${StandInServer.url()}/files/p.png"))) } }
        val from = host()
        ModuleTattooShowServiceProvider.goToTattooShowAll(from)
        val screen = from.opened(TattooShowActivity::class.java)
        val list = { feedOf(screen, "TATTOO_POPULAR")!! }
        // The first page holds 10 of the 13 posts.
        assertEquals(10, postsOf(screen, "TATTOO_POPULAR").size)

        // The request count is taken before the refresh, so the wait needs a new list request and
        // the layout back at RefreshState.None.
        val asked = served("/tattoo/tattooShow/list")
        list().getRefreshLayout().autoRefresh()
        waitFor("the refresh") { served("/tattoo/tattooShow/list") > asked && list().getRefreshLayout().state == RefreshState.None }
        list().getRefreshLayout().autoLoadMore()
        // postsOf does its own wait inside this condition; the condition passes once load-more
        // adds the last 3 posts.
        waitFor("the next page") { postsOf(screen, "TATTOO_POPULAR").size == 13 }
        // Compared as sets, so only the contents are checked and the popular order is not.
        assertEquals(StandInServer.tattooShows().postIds().toSet(), postsOf(screen, "TATTOO_POPULAR").toSet())
    }

    /**
     * first() throws if no TextView carries the label.
     */
    private fun viewsWithText(root: android.view.View, text: String): TextView =
        viewsWithId(root, android.view.View.NO_ID).filterIsInstance<TextView>().first { it.text == text }
}
