/*
 * Robolectric tests of the favourites rules against the server data. The first favours two
 * templates, lists them grouped by time with the newest first, cancels one on the server, and then
 * checks that removeFromAdapter drops the item and any group left empty. The second favours a post
 * and finds it in the posts list. Tab index 0 fetches templates and 1 fetches posts.
 */
package com.dorrilix.module_mine

import androidx.fragment.app.FragmentActivity
import com.dorrilix.module_main.repository.HomeRepository
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.viewmodel.MyFavoritesVM
import com.dorrilix.server.StandInServer
import com.evvetor.module_tattoo_show.repository.TattooShowRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class FavoritesRulesTest {
    @Before fun setUp() = startMine()

    @Test
    fun cancelledFavouritesLeaveTheServerAndTheirDayGroup() {
        val (a, b) = StandInServer.templates().ids().take(2)
        // a is favoured before b, so b is newer and comes first in the list.
        runBlocking { listOf(a, b).forEach { HomeRepository().favoriteTemplate("$it", true) } }
        val vm = MyFavoritesVM()
        vm.fetchMyFavorites(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), 0, true)
        waitUntil("the favourites") { vm.myFavoritesLiveData.value != null }
        // A mutable copy, passed to removeFromAdapter below.
        val groups = vm.myFavoritesLiveData.value!!.data.toMutableList()
        // grouped by the time each was favoured, newest first
        assertEquals(listOf(b, a), groups.flatMap { g -> g.list.map { it.id } })

        var done = false
        vm.cancelFavorites("$a", object : MineRepository.ReqCallback {
            override fun onSuccess() { done = true }
            // A failed cancel throws, which fails the test instead of leaving the wait to time
            // out.
            override fun onFail(message: String?) = error("cancel failed: $message")
        })
        waitUntil("cancelled") { done }
        assertEquals(listOf(b), StandInServer.templates().favourites(ME))

        // Newest first, so the first item is b's template and the second is a's.
        val (tb, ta) = groups.flatMap { it.list }
        // Removing a's template leaves only b.
        assertEquals(listOf(b), vm.removeFromAdapter(mutableListOf(ta), groups).flatMap { g -> g.list.map { it.id } })
        // a group left empty goes too
        assertTrue(vm.removeFromAdapter(mutableListOf(tb), groups).isEmpty())
    }

    @Test
    fun aFavouredPostIsListedOnThePostsTab() {
        val post = StandInServer.tattooShows().postIds().first()
        // getOrThrow stops the test if favouring fails.
        runBlocking { TattooShowRepository().favoriteTattoo(post, true).getOrThrow() }
        val vm = MyFavoritesVM()
        vm.fetchMyFavorites(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), 1, true)
        waitUntil("the favoured posts") { vm.myFavoritesUpdatesLiveData.value != null }
        assertEquals(listOf(post), vm.myFavoritesUpdatesLiveData.value!!.data.map { it.tattooShow.id })
    }
}
