package com.dorrilix.module_mine

import android.view.View
import android.view.inputmethod.EditorInfo
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_main.ui.template.TemplateVM
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.module_mine.activity.MyProfileActivity
import com.dorrilix.module_mine.activity.SearchDarkActivity
import com.dorrilix.module_mine.activity.SearchLightActivity
import com.dorrilix.module_mine.activity.SocialListActivity
import com.dorrilix.module_mine.fragment.SocialFansFragment
import com.dorrilix.module_mine.viewmodel.SearchVM
import com.dorrilix.module_user.host
import com.dorrilix.module_user.logIn
import com.dorrilix.module_user.pauseBetweenTaps
import com.dorrilix.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dorrilix.lib_base_res.R as BaseRes

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class SocialScreensTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() = closeAll()

    @Test
    fun followBackAFanThenFindUsersByName() {
        // The social list opens with its fans fragment, which must be the only one of its kind.
        val page: SocialListActivity = open { MineVM().goToSocialList(1) }
        val fans = page.supportFragmentManager.fragments.filterIsInstance<SocialFansFragment>().single()
        waitUntil("the fans") { rows(fans.binding.rvContent).size == 2 }
        // The row index is taken before the row is used, matching on the name at the start of the
        // row's text.
        val cy = rows(fans.binding.rvContent).indexOfFirst { it.startsWith("Cy") }
        assertNameShows(fans.binding.rvContent.getChildAt(cy))
        // Tapping the follow button of a fan follows that user back.
        fans.binding.rvContent.getChildAt(cy).findViewById<View>(R.id.tvFocus).performClick()
        val cyId = cy()
        waitUntil("following Cy") { StandInServer.social().isFollowing(ME, cyId) }

        page.binding.llSearch.performClick()
        val search: SearchLightActivity = open { }
        search.binding.etSearch.setText("an")
        // The search runs on the keyboard's search action, not on each typed letter; "an" matches
        // "Ana Ink".
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the users found") { rows(search.binding.rvContent).any { it.startsWith("Ana Ink") } }
        assertNameShows(search.binding.rvContent.getChildAt(0))

        // After recreation the new page's fans fragment must load the same two fans.
        val fansAgain = recreate(page).supportFragmentManager.fragments.filterIsInstance<SocialFansFragment>().single()
        waitUntil("the fans after a rotation") { rows(fansAgain.binding.rvContent).size == 2 }
    }

    /** The row's name column has room beside its follow button (rows() has laid the row out). */
    private fun assertNameShows(row: View) = assertTrue(row.findViewById<View>(R.id.tvNickName).width > 0)

    /**
     * Ids 1001 to 1010 are scanned as strings; first throws if none of them has the nickname Cy.
     */
    private fun cy() = StandInServer.accounts().run { (1001..1010).map { it.toString() }.first { user(it)?.get("nickname")?.asString == "Cy" } }

    @Test
    fun anotherUsersProfileFollowsAndUnfollows() {
        val cyId = cy()
        logIn(host())
        // The profile page is opened for Cy through the provider, not as the user's own profile.
        val page: MyProfileActivity = open { ModuleMineServiceProvider.goToPersonalAllUpdates(cyId, false) }
        val button = page.binding.tvFocusOrUnFocus
        val follow = page.getString(BaseRes.string.user_following)
        val followed = page.getString(BaseRes.string.user_followed)
        waitUntil("Cy's profile") { page.binding.tvNickName.text.toString() == "Cy" }
        // Before any tap, the button reads as the follow action.
        assertEquals(follow, button.text.toString())

        page.binding.llFocusOrUnFocus.performClick()
        waitUntil("following Cy") { StandInServer.social().isFollowing(ME, cyId) && button.text.toString() == followed }
        // The pause keeps the second tap from being taken as a repeat of the first.
        pauseBetweenTaps()
        page.binding.llFocusOrUnFocus.performClick()
        waitUntil("no longer following Cy") { !StandInServer.social().isFollowing(ME, cyId) && button.text.toString() == follow }
    }

    @Test
    fun templateSearchKeepsItsHistory() {
        val page: SearchDarkActivity = open { TemplateVM().goToSearchPage(0, com.dorrilix.lib_common.bean.Scene(1, "Flowers")) }
        page.binding.etSearch.setText("ros")
        page.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the templates found") { rows(page.binding.rvContent).isNotEmpty() }
        // The search is kept in the history under 0 and "template", the same 0 the search page was
        // opened with.
        assertEquals(listOf("ros"), SearchVM().getHistory(0, "template").historyList)
        page.viewModel.getTemplateContentList(page, false, "ros") // a further page, with nothing left
        // The extra page asked for comes back as page 1 with no items.
        waitUntil("the empty page") { page.viewModel.searchTemplateListLiveData.value?.page == 1 }
        // While results show, the history stays hidden.
        assertEquals(View.GONE, page.binding.history.visibility)

        // All pages are closed before reopening, so the history found next must outlive the page
        // that saved it.
        closeAll()
        val again: SearchDarkActivity = open { TemplateVM().goToSearchPage(0, com.dorrilix.lib_common.bean.Scene(1, "Flowers")) }
        assertTrue(textsIn(again.binding.history).contains("ros"))
    }
}
