/*
 * Checks two post-list screens opened through ModuleTattooShowServiceProvider, on a tall
 * w400dp-h3000dp screen so that the lists lay out many rows. Each test first runs startCommunity
 * and opens a screen from a host activity. It then waits for the screen's MyRefreshRecyclerView
 * adapter to fill and compares the post ids shown with the ids StandInServer returns.
 */
package com.evvetor.module_tattoo_show

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import com.evvetor.module_tattoo_show.adapter.TattooShowAdapter
import com.evvetor.module_tattoo_show.ui.MoreTattooShowActivity
import com.evvetor.module_tattoo_show.ui.MyRefreshRecyclerView
import com.evvetor.module_tattoo_show.ui.PreviousRecommendationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class, qualifiers = "w400dp-h3000dp")
class MoreTattooShowActivityTest {
    @Before
    fun setUp() = startCommunity()

    /**
     * Both screens hold their list under rvf_tattoo. The cast throws if the inner RecyclerView's
     * adapter is not a TattooShowAdapter.
     */
    private fun list(screen: android.app.Activity): TattooShowAdapter =
        screen.findViewById<MyRefreshRecyclerView>(R.id.rvf_tattoo).getRecyclerView().adapter as TattooShowAdapter

    @Test
    fun aHomePicksMorePageShowsItFirstThenTheLatestOthers() {
        // Home's three recommended posts, and its "more" on the first of them
        val picks = runBlocking { ModuleTattooShowServiceProvider.tattooShowList(0, 3, 0) }.getOrThrow().data
        // Home's order for its three picks, which is not the order of the server's postIds.
        assertEquals(listOf("5002", "5006", "5001"), picks.map { it.id })
        val from = host()
        ModuleTattooShowServiceProvider.homeTattooMorePage(from, picks[0])
        val screen = from.opened(MoreTattooShowActivity::class.java)

        // The wait is for more than one item, so the check below sees the latest posts and not
        // only the pick the page opened with.
        waitFor("the latest posts") { list(screen).itemCount > 1 }
        // The expected list is the pick followed by every server id without 5002, so 5002 is not
        // listed twice. For example, server ids [a, 5002, b] give [5002, a, b].
        assertEquals(listOf("5002") + (StandInServer.tattooShows().postIds() - "5002"), list(screen).items.map { it.id })
    }

    @Test
    fun aPickInTheDiscoveryBannerOpensTheMonthsPicksUpToIt() {
        val main = host()
        val tab = ModuleTattooShowServiceProvider.goToTattooShowFind(main)!!
        // commitNow attaches the tab at once, so its view exists before the banner is looked up.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val banner = tab.requireView().findViewById<RecyclerView>(R.id.banner)
        // The wait also needs at least one laid-out child, because the click below needs a bound
        // view holder.
        waitFor("the picks") { banner.adapter?.itemCount == 3 && banner.childCount > 0 }

        // the second pick: PagerSnapHelper shows one at a time, so it is scrolled to first
        banner.scrollToPosition(1)
        idle()
        // The !! fails the test if position 1 has no bound view after the scroll.
        banner.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val screen = main.opened(PreviousRecommendationActivity::class.java)

        waitFor("the picks") { list(screen).itemCount > 0 }
        assertEquals(listOf("5003", "5005", "5006"), list(screen).items.map { it.id })
        val dates = viewsWithId(screen.findViewById(R.id.rvf_tattoo), R.id.tv_date)
        // isNotEmpty is needed because all() is true on an empty list.
        assertTrue(dates.isNotEmpty() && dates.all { it.visibility == View.VISIBLE })
    }
}
