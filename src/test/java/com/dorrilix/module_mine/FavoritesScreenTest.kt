/*
 * Robolectric tests of the favourites page: favourites are added through HomeRepository against
 * StandInServer, the page is opened through MineVM's route, and the tests tap its manage,
 * download, delete and refresh controls. They check the gallery's bytes, the server's favourite
 * list and what the list shows. Each test starts from startMine and closes its pages in closeAll.
 * The tiles helper reads the nested lists: each row of the outer list holds a grid, and the grid's
 * adapter items are matched to its laid-out children by adapter position, giving a map from
 * template id to template and tile view.
 */
package com.dorrilix.module_mine

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.module_main.repository.HomeRepository
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.MyFavoritesActivity
import com.dorrilix.module_mine.adapter.MyFavoritesMaterialImgAdapter
import com.dorrilix.module_mine.fragment.MyFavoritesFragment
import com.dorrilix.server.StandInServer
import com.evvetor.devices.StandInGallery
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class FavoritesScreenTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() = closeAll()

    /** Each template the list shows (by id), with its tile. */
    private fun tiles(list: RecyclerView): Map<Int, Pair<Template, View>> {
        // rows is called here for its side effect: it measures and lays out the outer list at 1080
        // pixels wide, so its children and their grids exist before they are counted.
        rows(list)
        // (once all are gone the list shows its empty view instead of groups)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<RecyclerView>(R.id.rvMaterialImg) }.flatMap { grid ->
            val shown = (grid.adapter as MyFavoritesMaterialImgAdapter).items
            (0 until grid.childCount).map { grid.getChildAt(it) }.map { shown[grid.getChildAdapterPosition(it)].let { t -> t.id to (t to it) } }
        }.toMap()
    }

    @Test
    fun favouritesAreListedDownloadedAndCancelled() {
        // External storage is reported as mounted before anything is saved to the gallery.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val gallery = StandInGallery.install()
        // Destructuring takes the first two ids the server lists, so the test needs at least two
        // templates there; with fewer, reading b throws.
        val (a, b) = StandInServer.templates().ids().take(2)
        // Favouriting goes through the app's own repository. runBlocking waits for both calls
        // before the page opens.
        runBlocking { listOf(a, b).forEach { HomeRepository().favoriteTemplate("$it", true) } }
        val page: MyFavoritesActivity = open { MineVM().goToFavorites() }
        // The fragment is found through the activity's fragment manager, so the test waits for it
        // before reading its binding.
        waitUntil("the favourites page") { page.supportFragmentManager.fragments.any { it is MyFavoritesFragment } }
        val list = page.supportFragmentManager.fragments.filterIsInstance<MyFavoritesFragment>().single().binding.rvContent
        // Waiting on the exact key set means both tiles are laid out and no other favourite shows.
        waitUntil("both favourites") { tiles(list).keys == setOf(a, b) }

        // manage: pick one and save it to the gallery
        page.binding.ivManagerPic.performClick()
        // idle runs the main looper, so manage mode is applied before the tiles are read again.
        idle()
        // template carries the served file URL used for the byte comparison below.
        val (template, tile) = tiles(list).getValue(a)
        tile.performClick()
        page.binding.llDownload.performClick()
        val savedNotice = page.getString(com.dorrilix.lib_base_res.R.string.common_save_to_album)
        waitUntil("the saved notice") { toasts().any { savedNotice in it } }
        // The gallery must hold exactly one picture, and its bytes must match what the server
        // serves for the template.
        assertArrayEquals(URL(template.file).readBytes(), gallery.pictures().single().readBytes())

        // pick the other too and cancel both
        tiles(list).getValue(b).second.performClick()
        // Delete acts on both picked tiles. The first wait checks the server's list for ME, and
        // the second checks the screen.
        page.binding.llDelete.performClick()
        waitUntil("both cancelled") { StandInServer.templates().favourites(ME).isEmpty() }
        waitUntil("the emptied list") { tiles(list).isEmpty() }
    }

    @Test
    fun aRefreshAfterTheFavouritesWereRemovedElsewhereEmptiesTheList() {
        // One favourite is enough here; first() fails if the server lists no templates.
        val a = StandInServer.templates().ids().first()
        runBlocking { HomeRepository().favoriteTemplate("$a", true) }
        val first: MyFavoritesActivity = open { MineVM().goToFavorites() }
        waitUntil("the favourites page") { first.supportFragmentManager.fragments.any { it is MyFavoritesFragment } }
        // The rebuilt activity is a new instance, so later steps use page rather than first and
        // look up the fragment again.
        val page = recreate(first) // after a rotation
        // The wait holds until exactly one favourites fragment exists and has its view, so its
        // binding can be read.
        waitUntil("the rebuilt page") { page.supportFragmentManager.fragments.filterIsInstance<MyFavoritesFragment>().singleOrNull()?.view != null }
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<MyFavoritesFragment>().single()
        waitUntil("the favourite") { tiles(fragment.binding.rvContent).keys == setOf(a) }
        // cancelled on another device, then the list is pulled to refresh
        runBlocking { HomeRepository().favoriteTemplate("$a", false) }
        // autoRefresh starts the pull-to-refresh, and the list can only empty if that reloads from
        // the server.
        fragment.binding.syzRefreshLayout.autoRefresh()
        waitUntil("the emptied list") { tiles(fragment.binding.rvContent).isEmpty() }
        page.binding.ivManagerPic.performClick() // managing reaches the rebuilt page
        // Entering manage mode turns off swiping in the pager, and that is what this checks on the
        // rebuilt page.
        assertFalse(page.binding.vpMyFavorites.isUserInputEnabled)
    }
}
