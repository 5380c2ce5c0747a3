package com.evvetor.module_tattoo_show

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import com.evvetor.module_tattoo_show.ui.TattooTrendDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class, qualifiers = "w400dp-h3000dp")
class TattooTrendDetailsActivityTest {
    @Before
    fun setUp() = startCommunity()

    /** The detail of post 5001 as a message or a profile opens it, once its comments are in. */
    private fun openDetail(): TattooTrendDetailsActivity {
        val from = host()
        ModuleTattooShowServiceProvider.jumpToTattooDetail(from, "5001")
        val screen = from.opened(TattooTrendDetailsActivity::class.java)
        waitFor("the comments") { "Beautiful linework!" in shownTexts(list(screen)) }
        return screen
    }

    private fun list(screen: TattooTrendDetailsActivity) = screen.findViewById<RecyclerView>(R.id.rv_tattoo_detail)

    /** The texts after the post: the comment count, then the comment rows. */
    private fun comments(screen: TattooTrendDetailsActivity) =
        shownTexts(list(screen)).dropWhile { !it.startsWith("Comments") }.filterNot { it.matches(Regex("\\d{4}-.*")) }

    @Test
    fun aPostShowsItsCommentsNewestFirstAndCountsTheRead() {
        val screen = openDetail()

        assertTrue("Fresh rose on the forearm" in shownTexts(list(screen)))
        assertEquals(listOf("Comments (4)", "Demo", "Where is this studio?", "0",
            "LineWork", "Beautiful linework!", "3", "View 2 replies"), comments(screen))
        waitFor("the read") { StandInServer.tattooShows().post("5001")!!.get("readCount").asString == "121" }
    }

    @Test
    fun repliesOpenUnderTheirCommentAndFoldAway() {
        val screen = openDetail()
        val replies = listOf("InkMaster", "Thank you!", "0", "Demo", "InkMaster", "Agreed", "0", "Collapse replies")

        viewsWithId(list(screen), R.id.ll_control).first { it.isShown }.performClick()
        waitFor("the replies") { "Agreed" in comments(screen) }
        assertEquals(replies, comments(screen).dropWhile { it != "3" }.drop(1))

        viewsWithId(list(screen), R.id.cl_tool_all_expand).first { it.isShown }.performClick()
        idle()
        assertEquals(listOf("3", "View 2 replies"), comments(screen).takeLast(2))

        // opened again, the replies come back from those already loaded
        viewsWithId(list(screen), R.id.ll_control).first { it.isShown }.performClick()
        waitFor("the replies") { "Agreed" in comments(screen) }
        assertEquals(replies, comments(screen).dropWhile { it != "3" }.drop(1))
    }

    @Test
    fun commentingAsksForALogin() {
        val screen = openDetail()

        screen.binding.rtSend.performClick()
        val input = ShadowDialog.getLatestDialog().window!!.decorView
        input.findViewById<EditText>(R.id.et_input_message).setText("Nice!")
        input.findViewById<android.view.View>(R.id.confrim_btn).performClick()
        idle()

        assertEquals(listOf("Please log in first"), toasts())
        assertEquals(0, served("/tattoo/comment/docomment"))
        assertEquals(4, StandInServer.tattooShows().commentIds("5001").size)
    }
}
