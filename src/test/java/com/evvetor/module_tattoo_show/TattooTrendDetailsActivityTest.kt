/*
 * Robolectric tests of the tattoo post detail screen, each run against StandInServer as
 * startCommunity resets it, and signed out both before and after. Each test opens post 5001 from a
 * bare host activity through the module's service provider and waits for its comments to load. It
 * then acts through the list's rows or the input popup, and checks both the page's shown texts and
 * what StandInServer stored. The tall w400dp-h3000dp screen lets the RecyclerView lay out the post
 * and its comment rows at once, so shownTexts can read them. Tests that write sign in before
 * opening the page.
 */
package com.evvetor.module_tattoo_show

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.module_user.logIn
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import com.evvetor.module_tattoo_show.ui.TattooTrendDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import android.view.View

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class, qualifiers = "w400dp-h3000dp")
class TattooTrendDetailsActivityTest {
    /**
     * startCommunity resets StandInServer to its seed, so post 5001 starts with the same four
     * comments in every test.
     */
    @Before
    fun setUp() = startCommunity()

    /**
     * Signs out, so that a logIn in one test does not reach the next.
     */
    @After
    fun tearDown() = runBlocking { UserManager.clearUserInfo() }

    /** The detail of post 5001 as a message or a profile opens it, once its comments are in. */
    private fun openDetail(): TattooTrendDetailsActivity {
        val from = host()
        // The start is only recorded by the host's shadow; opened() then builds the activity from
        // the recorded intent and checks its class.
        ModuleTattooShowServiceProvider.jumpToTattooDetail(from, "5001")
        // onScreen makes the window count as visible, so a like's Lottie animation can end.
        val screen = from.opened(TattooTrendDetailsActivity::class.java).onScreen()
        // Comments load asynchronously, so the page is returned only once a seeded comment shows.
        waitFor("the comments") { "Beautiful linework!" in shownTexts(list(screen)) }
        return screen
    }

    /**
     * Looked up on each call, because the list's rows are rebound as data changes.
     */
    private fun list(screen: TattooTrendDetailsActivity) = screen.findViewById<RecyclerView>(R.id.rv_tattoo_detail)

    /** The list's row (the post's or a comment's) that shows text. */
    private fun row(screen: TattooTrendDetailsActivity, text: String): View =
        (0 until list(screen).childCount).map { list(screen).getChildAt(it) }.first { text in shownTexts(it) }

    /** Writes text in the input popup the page opened, and sends it. */
    private fun send(text: String) {
        // The click that opens the input popup is only handled once the main looper runs.
        idle()
        // The latest dialog is the popup the page just opened; `!!` fails the test if it has no
        // window.
        val input = ShadowDialog.getLatestDialog().window!!.decorView
        input.findViewById<EditText>(R.id.et_input_message).setText(text)
        input.findViewById<View>(R.id.confrim_btn).performClick()
        // Lets the send request run and the page take in the answer.
        idle()
    }

    /**
     * A getter, so each use reads StandInServer's current data.
     */
    private val shows get() = StandInServer.tattooShows()

    /** The texts after the post: the comment count, then the comment rows. */
    private fun comments(screen: TattooTrendDetailsActivity) =
        shownTexts(list(screen)).dropWhile { !it.startsWith("Comments") }.filterNot { it.matches(Regex("\\d{4}-.*")) }

    @Test
    fun aPostShowsItsCommentsNewestFirstAndCountsTheRead() {
        val screen = openDetail()

        waitFor("the post") { "Fresh rose on the forearm" in shownTexts(list(screen)) }
        // comments() drops everything before the "Comments (n)" header and every date, leaving
        // author, text and like count per row. Here that is Demo's "Where is this studio?" with 0
        // likes, then LineWork's comment with 3 likes and its replies control.
        assertEquals(listOf("Comments (4)", "Demo", "Where is this studio?", "0",
            "LineWork", "Beautiful linework!", "3", "View 2 replies"), comments(screen))
        // Opening the page makes the server count a read, which brings readCount to 121.
        waitFor("the read") { StandInServer.tattooShows().post("5001")!!.get("readCount").asString == "121" }
    }

    @Test
    fun repliesOpenUnderTheirCommentAndFoldAway() {
        val screen = openDetail()
        // In "Demo", "InkMaster", "Agreed", the second name is the user the reply answers.
        val replies = listOf("InkMaster", "Thank you!", "0", "Demo", "InkMaster", "Agreed", "0", "Collapse replies")

        // Only LineWork's comment has replies, so the first shown ll_control is its "View 2
        // replies".
        viewsWithId(list(screen), R.id.ll_control).first { it.isShown }.performClick()
        waitFor("the replies") { "Agreed" in comments(screen) }
        // Dropping through the like count "3" keeps only what follows that comment's row.
        assertEquals(replies, comments(screen).dropWhile { it != "3" }.drop(1))

        // cl_tool_all_expand is the "Collapse replies" control; collapsing needs no request.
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

        // The send button opens the popup even when signed out; the login check comes only on
        // sending.
        screen.binding.rtSend.performClick()
        val input = ShadowDialog.getLatestDialog().window!!.decorView
        input.findViewById<EditText>(R.id.et_input_message).setText("Nice!")
        input.findViewById<android.view.View>(R.id.confrim_btn).performClick()
        idle()

        assertEquals(listOf("Please log in first"), toasts())
        // served counts logged requests that end with this path, so zero means nothing was sent.
        assertEquals(0, served("/tattoo/comment/docomment"))
        assertEquals(4, StandInServer.tattooShows().commentIds("5001").size)
    }

    @Test
    fun aCommentGoesOutAndShowsFirst() {
        logIn(host())
        val screen = openDetail()

        screen.binding.rtSend.performClick()
        send("Love the shading")
        waitFor("the comment") { "Love the shading" in comments(screen) }

        // The new comment is placed above the seeded ones, and the header goes from 4 to 5.
        assertEquals(listOf("Comments (5)", "Demo", "Love the shading", "0", "Demo", "Where is this studio?"), comments(screen).take(6))
        val sent = shows.comment(shows.commentIds("5001").last())!!
        // A top-level comment is stored with an empty cid, since it answers no comment; 1001 is
        // the signed-in user.
        assertEquals(listOf("Love the shading", "1001", ""), listOf("content", "user_id", "cid").map { sent[it].asString })
    }

    @Test
    fun aReplyAndAReplyToItShowUnderTheirComment() {
        logIn(host())
        val screen = openDetail()

        // a reply to a comment: its replies open, the new one last
        row(screen, "Beautiful linework!").findViewById<View>(R.id.iv_comment).performClick()
        send("Welcome!")
        waitFor("the reply") { "Welcome!" in comments(screen) }
        // a reply to one of its replies: under the same comment, naming whom it answers
        row(screen, "Thank you!").findViewById<View>(R.id.iv_comment).performClick()
        send("Me too")
        waitFor("the second reply") { "Me too" in comments(screen) }

        assertEquals(listOf("InkMaster", "Thank you!", "0", "Demo", "InkMaster", "Agreed", "0", "Demo", "Welcome!", "0",
            "Demo", "InkMaster", "Me too", "0", "Collapse replies"), comments(screen).dropWhile { it != "3" }.drop(1))
        // The last two stored ids are the two replies just sent, oldest first.
        val (first, second) = shows.commentIds("5001").takeLast(2).map { shows.comment(it)!! }
        assertEquals(listOf("7001", "7001"), listOf(first["cid"].asString, first["ancestralId"].asString))
        // A reply to reply 7002 keeps 7001 as its ancestor, which is why it shows under the same
        // comment.
        assertEquals(listOf("7002", "7001"), listOf(second["cid"].asString, second["ancestralId"].asString))
        // Replies count too: 4 seeded plus 2 replies gives 6.
        assertEquals("Comments (6)", comments(screen).first())
    }

    @Test
    fun aReplyToACommentWithoutRepliesShowsUnderIt() {
        logIn(host())
        val screen = openDetail()

        row(screen, "Where is this studio?").findViewById<View>(R.id.iv_comment).performClick()
        send("In Lisbon")
        waitFor("the reply") { "In Lisbon" in comments(screen) }

        // A comment with no replies gets a replies block with its own "Collapse replies", placed
        // before LineWork's row.
        assertEquals(listOf("Comments (5)", "Demo", "Where is this studio?", "0", "Demo", "In Lisbon", "0", "Collapse replies", "LineWork"),
            comments(screen).take(9))
        assertEquals("7004", shows.comment(shows.commentIds("5001").last())!!["cid"].asString)
    }

    @Test
    fun anOwnCommentIsDeletedOnceConfirmed() {
        logIn(host())
        val screen = openDetail()
        // The delete icon shows only on the signed-in user's own comment: Demo's, not LineWork's.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf("Where is this studio?", "Beautiful linework!").map {
            row(screen, it).findViewById<View>(R.id.iv_delete).visibility
        })

        row(screen, "Where is this studio?").findViewById<View>(R.id.iv_delete).performClick()
        idle()
        // Deletion waits for the confirm button of the framework's message dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(com.dorrilix.framework.R.id.tv_dialog_message_confirm).performClick()
        waitFor("the deletion") { "Where is this studio?" !in comments(screen) }

        assertFalse("7004" in shows.commentIds("5001"))
        // The header drops from 4 to 3, and LineWork's comment moves to the top.
        assertEquals(listOf("Comments (3)", "LineWork", "Beautiful linework!"), comments(screen).take(3))
    }

    @Test
    fun aLikedCommentCountsItOnTheServerAndThePage() {
        logIn(host())
        val screen = openDetail()
        val row = row(screen, "Beautiful linework!")

        row.findViewById<View>(R.id.tv_like_count).performClick()
        // Waits for exactly one like request and for the row's count to go from 3 to 4.
        waitFor("the like") { served("/tattoo/like/like") == 1 && "4" in shownTexts(row) }

        assertEquals("4", shows.comment("7001")!!["like_count"].asString)
        // The selected state is what marks the comment as liked on the page.
        assertTrue(row.findViewById<View>(R.id.tv_like_count).isSelected)
    }

    @Test
    fun followingThePostsAuthorShowsOnThePost() {
        logIn(host())
        val screen = openDetail()
        val post = row(screen, "Fresh rose on the forearm")
        // The follow button's text shows once the author's follow state has loaded.
        waitFor("the follow button") { "Follow" in shownTexts(post) }

        post.findViewById<View>(R.id.btn_follow).performClick()
        waitFor("the follow") { "Following" in shownTexts(post) }

        // The server stores a follow from user 1001 to the post's author.
        assertTrue(shows.follows("1001", shows.authorOf("5001")))
    }
}
