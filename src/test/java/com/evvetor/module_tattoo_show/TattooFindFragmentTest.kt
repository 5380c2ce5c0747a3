/*
 * Checks the Discovery tab: its banner of picks, its feed of posts, and the like and favourite
 * buttons on a feed row, with and without a login. openDiscovery attaches the fragment from
 * ModuleTattooShowServiceProvider to a host activity and waits for the feed. The tests then
 * compare the texts shown in rows, and the request counts from served, with StandInServer.
 * tearDown clears the user info so that a login in one test does not carry into the next.
 */
package com.evvetor.module_tattoo_show

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.module_main.ui.MainActivity
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.module_user.logIn
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import com.evvetor.module_tattoo_show.adapter.RecommendTattooShowBannerAdapter
import com.evvetor.module_tattoo_show.adapter.TattooShowListAdapter
import com.evvetor.module_tattoo_show.ui.TattooFindFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class, qualifiers = "w400dp-h3000dp")
class TattooFindFragmentTest {
    @Before
    fun setUp() = startCommunity()

    @After
    fun tearDown() = runBlocking { UserManager.clearUserInfo() }

    /** The Discovery tab, MainActivity's third page, once its feed has come. */
    private fun openDiscovery(): Fragment {
        // MainActivity's start needs the Mine module's service; its pages are made with it
        assertTrue(Robolectric.buildActivity(MainActivity::class.java).get().mainTabViewPager.getFragment(2) is TattooFindFragment)
        val main = host().onScreen()
        val tab = ModuleTattooShowServiceProvider.goToTattooShowFind(main)!!
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // An adapter that is not yet set counts as 0 items, so the wait keeps polling instead of
        // failing.
        waitFor("the feed") { (feed(tab).adapter?.itemCount ?: 0) > 0 }
        return tab
    }

    /**
     * Looked up again on each call, so it always returns the list in the tab's current view.
     */
    private fun feed(tab: Fragment) = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun theTabShowsTheWeeksPicksAndTheLatestPosts() {
        val tab = openDiscovery()
        val banner = tab.requireView().findViewById<RecyclerView>(R.id.banner)
        waitFor("the picks") { banner.adapter?.itemCount == 3 }

        // the picks of the last 7 days, newest first, each with its author
        assertEquals(listOf("5001", "5003", "5005"), (banner.adapter as RecommendTattooShowBannerAdapter).items.map { it.id })
        // Checks only that the author name appears somewhere among the banner's texts, not which
        // card shows it.
        assertTrue("InkMaster" in shownTexts(banner))
        // every post, newest first; the first with its author, text and counts (views, comments, favourites, likes)
        val posts = (feed(tab).adapter as TattooShowListAdapter).items
        // The feed holds the same ids in the same order as the server's postIds.
        assertEquals(StandInServer.tattooShows().postIds(), posts.map { it.tattooShow.id })
        val first = shownTexts(feed(tab).getChildAt(0))
        // The first shown text is the author. drop(2) skips it and the text after it, which leaves
        // the post text and the four counts.
        assertEquals("InkMaster", first[0])
        assertEquals(listOf("Fresh rose on the forearm", "Views", "120", "4", "4", "12"), first.drop(2))
    }

    @Test
    fun likingAndFavouringAPostInTheFeedAskForALogin() {
        val tab = openDiscovery()
        val row = feed(tab).getChildAt(0)

        row.findViewById<android.view.View>(R.id.tv_like_count).performClick()
        row.findViewById<android.view.View>(R.id.tv_collect_count).performClick()
        idle()

        // Each tap gives the same toast and no like or favourite request is made. The counts stay
        // at their seed values: 4 favourites and 12 likes.
        assertEquals(listOf("Please log in first", "Please log in first"), toasts())
        assertEquals(0, served("/tattoo/like/like") + served("/tattoo/favorite/favorite"))
        assertEquals(listOf("Views", "120", "4", "4", "12"), shownTexts(row).takeLast(5))
    }

    @Test
    fun aLikeAndAFavouriteInTheFeedReachTheServerAndShowOnThePost() {
        // Logs in before the tab opens, so the feed's buttons act for a logged-in user.
        logIn(host())
        val row = feed(openDiscovery()).getChildAt(0)

        // each goes out once its animation has played
        row.findViewById<android.view.View>(R.id.tv_like_count).performClick()
        // The wait needs both the request and the shown like count going from 12 to 13.
        waitFor("the like") { served("/tattoo/like/like") == 1 && shownTexts(row).last() == "13" }
        row.findViewById<android.view.View>(R.id.tv_collect_count).performClick()
        // The favourites go from 4 to 5 while the likes stay at 13.
        waitFor("the favourite") { served("/tattoo/favorite/favorite") == 1 && shownTexts(row).takeLast(2) == listOf("5", "13") }

        val post = StandInServer.tattooShows().post("5001")!!
        // The server's stored counts for post 5001 are read as strings and must match the row.
        assertEquals(listOf("13", "5"), listOf(post["like_count"].asString, post["favorite_count"].asString))
        assertEquals(listOf("Views", "120", "4", "5", "13"), shownTexts(row).takeLast(5))
    }
}
