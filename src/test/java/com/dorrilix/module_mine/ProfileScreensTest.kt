package com.dorrilix.module_mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.MyProfileActivity
import com.dorrilix.module_mine.activity.PersonalInformationActivity
import com.dorrilix.module_mine.activity.PersonalizedSignActivity
import com.dorrilix.module_editor.pause
import com.dorrilix.module_editor.pick
import com.dorrilix.module_editor.picture
import com.dorrilix.module_user.dialog.utils.UserManager
import com.dorrilix.module_user.host
import com.dorrilix.module_user.logIn
import com.dorrilix.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import com.dorrilix.framework.R as FrameworkR
import com.dorrilix.lib_base_res.R as BaseRes
import com.evvetor.module_tattoo_show.R as ShowR

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class ProfileScreensTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() {
        closeAll()
        runBlocking { UserManager.clearUserInfo() }
    }

    /**
     * The record is read anew on each call, so the waitUntil conditions see the server's later
     * updates; !! throws if the account does not exist.
     */
    private fun me() = StandInServer.accounts().user(ME)!!

    private fun editNickname(page: PersonalInformationActivity, text: String) {
        page.binding.clNickName.performClick()
        // The nickname row opens a message dialog, which is the latest dialog shown, so its edit
        // field and confirm button are found there.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(FrameworkR.id.et_dialog_message_message).setText(text)
        dialog.findViewById<TextView>(FrameworkR.id.tv_dialog_message_confirm).performClick()
    }

    @Test
    fun nicknameAndSignatureReachTheServer() {
        val page: PersonalInformationActivity = open { MineVM().goToPersonalInfo() }
        editNickname(page, "Inky\n Demo ")
        // The nickname saved on the server has the line break and the outer spaces gone, so
        // "Inky\n Demo " arrives as "Inky Demo".
        waitUntil("the new nickname") { me().get("nickname").asString == "Inky Demo" }

        page.binding.clPersonalSign.performClick()
        val sign: PersonalizedSignActivity = open { }
        sign.binding.etContent.setText(" Dots\r\n and lines ")
        // The counter counts the raw text, line break and spaces included: 1 leading space, "Dots"
        // 4, "\r\n" 2, " and" 4, " lines" 6 and a trailing space 1 make 18 of 50.
        assertEquals("18 / 50", sign.binding.tvPersonalSignCount.text.toString())
        sign.binding.btnPublish.performClick()
        // What is published has the line break and the outer spaces taken out.
        waitUntil("the signature") { me().get("personalSign").asString == "Dots and lines" }
    }

    @Test
    fun blankNicknameIsRefused() {
        val page: PersonalInformationActivity = open { MineVM().goToPersonalInfo() }
        // The text is only spaces and a line break, which counts as blank.
        editNickname(page, " \n ")
        idle()
        assertTrue(toasts().contains(page.getString(com.dorrilix.lib_base_res.R.string.module_mine_tip_nickname_can_not_be_blank)))
        // No update request may reach the server, and the nickname on it stays "Demo".
        assertFalse(StandInServer.requests().contains("POST /tattoo/user/update"))
        assertEquals("Demo", me().get("nickname").asString)
    }

    @Test
    fun ownProfileListsMyPostsAndDeletesOne() {
        logIn(host())
        val page: MyProfileActivity = open { MineVM().goToMyProfile() }
        val list = page.binding.rvAllUpdates
        waitUntil("my post") { rows(list).any { it.contains("My first stencil print") } }
        // The own profile lists exactly one post.
        assertEquals(1, rows(list).size)
        // the counts are the server's: one post, its 2 likes, the days since the account was made
        val days = ChronoUnit.DAYS.between(LocalDate.parse(me().get("createTime").asString.take(10)), LocalDate.now())
        // The activity tab title ends in the count within full-width brackets, and the like count
        // is the server's 2.
        waitUntil("my counts") { page.binding.tvAllActivity.text.endsWith("（1）") && page.binding.tvLikeCount.text.toString() == "2" }
        // The expected text is the resource string with "20" replaced by the day count padded with
        // spaces; with 5 days, "20" becomes " 5 ".
        assertEquals(page.getString(BaseRes.string.user_twenty_day_in).replace("20", " $days "), page.binding.tvInDay.text.toString())
        // scrolled down, the collapsed bar shows on the screen
        page.binding.ncvMyProfile.scrollTo(0, Int.MAX_VALUE)
        waitUntil("the top bar") { page.binding.llHideTop.isShown && page.binding.llHideTop.height > 0 }
        // getLocationOnScreen fills the array with x then y, and the next line checks that the bar
        // lies fully inside the window's height.
        val bar = IntArray(2).also(page.binding.llHideTop::getLocationOnScreen)
        assertTrue(bar[1] >= 0 && bar[1] + page.binding.llHideTop.height <= page.window.decorView.height)
        val delete = list.getChildAt(0).findViewById<View>(ShowR.id.rv_delete)
        // The delete button shows on the user's own post.
        assertEquals(View.VISIBLE, delete.visibility)

        delete.performClick()
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.findViewById<View>(FrameworkR.id.tv_dialog_message_confirm) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(FrameworkR.id.tv_dialog_message_confirm).performClick()
        // The post must be gone both from the server and from the list before the back button is
        // checked.
        waitUntil("the post deleted") { StandInServer.tattooShows().post("5004") == null && rows(list).isEmpty() }
        // the back button shows on the screen and closes the page
        assertTrue(page.binding.ivBack.drawable != null && page.binding.ivBack.isShown && page.binding.ivBack.width > 0)
        page.binding.ivBack.performClick()
        assertTrue(page.isFinishing)
    }

    /** Taps the row of the list that shows [text], once the list shows it. */
    private fun RecyclerView.tap(text: String) {
        waitUntil("$text in the list") { rows(this).contains(text) }
        // indexOf needs an exact match of the row's text, unlike the startsWith matching in other
        // tests.
        getChildAt(rows(this).indexOf(text)).performClick()
    }

    @Test
    fun pickedAvatarAndBackgroundAreUploadedAndNamedInTheRecord() {
        logIn(host())
        val page: PersonalInformationActivity = open { MineVM().goToPersonalInfo() }
        // Each view is paired with the account field it sets, so one loop covers both the avatar
        // and the background.
        for ((row, field) in listOf(page.binding.clAvatar to "avatar", page.binding.clBackground to "backgroundImg")) {
            pause() // the picker ignores a second opening within 600 ms
            row.performClick()
            // The album button of the picker dialog leads to the picked picture below.
            dialogWith(FrameworkR.id.btnAlbum).findViewById<View>(FrameworkR.id.btnAlbum).performClick()
            val picked = picture(field, 60, 40)
            pick(picked)
            waitUntil("the $field on the server") { me().get(field).asString.isNotEmpty() }
            val key = me().get(field).asString
            // The bytes stored under the key that the account now names must equal the picked
            // file, which shows the upload went up unchanged.
            assertArrayEquals(File(picked).readBytes(), StandInServer.s3().get(key))
        }
    }

    /** Opens the area dialog, taps each row named in [rows] in turn, and confirms. */
    private fun pickArea(page: PersonalInformationActivity, vararg rows: String) {
        // Each name is tapped in order, and since tap waits for each one to show, a row that
        // appears only after the tap before it is still found.
        page.binding.clLocation.performClick()
        val area = dialogWith(R.id.rvArea)
        val lists = area.findViewById<RecyclerView>(R.id.rvArea)
        rows.forEach { lists.tap(it) }
        area.findViewById<View>(R.id.ivConfirm).performClick()
    }

    @Test
    fun sexAreaAndSalePlatformReachTheServer() {
        logIn(host())
        val page: PersonalInformationActivity = open { MineVM().goToPersonalInfo() }
        page.binding.clSex.performClick()
        val sex = dialogWith(R.id.llFemale)
        sex.findViewById<View>(R.id.llFemale).performClick()
        sex.findViewById<View>(R.id.ivConfirm).performClick()
        // Picking female and confirming stores sex 2.
        waitUntil("the sex") { me().get("sex").asInt == 2 }

        pickArea(page, "United States", "New York", "Buffalo")
        waitUntil("the area") { me().get("city_name").asString == "Buffalo" }
        // Both the ids and the names of the country, state and city are stored, each read as a
        // string.
        assertEquals(listOf("233", "United States", "1452", "New York", "121"),
            listOf("country_id", "country_name", "state_id", "state_name", "city").map { me().get(it).asString })

        page.binding.clPlatform.performClick()
        val platforms = dialogWith(R.id.rvSalePlatformList)
        platforms.findViewById<RecyclerView>(R.id.rvSalePlatformList).tap("Shopify")
        platforms.findViewById<View>(R.id.ivConfirm).performClick()
        // Shopify is stored as sell_channel 9, along with its name.
        waitUntil("the sale platform") { me().get("sell_channel").asInt == 9 }
        assertEquals("Shopify", me().get("sell_channel_name").asString)
    }

    @Test
    fun aLetterHeaderTappedAfterTheCityKeepsTheCity() {
        logIn(host())
        val page: PersonalInformationActivity = open { MineVM().goToPersonalInfo() }
        pickArea(page, "United States", "New York", "Buffalo", "B") // "B": the letter header above Buffalo
        waitUntil("the area") { me().get("city_name").asString == "Buffalo" }
        // The city id stays 121, the same as when Buffalo is tapped last.
        assertEquals("121", me().get("city").asString)
    }
}
