package com.dorrilix.module_mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.MyProfileActivity
import com.dorrilix.module_mine.activity.PersonalInformationActivity
import com.dorrilix.module_mine.activity.PersonalizedSignActivity
import com.dorrilix.module_user.host
import com.dorrilix.module_user.logIn
import com.dorrilix.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.dorrilix.framework.R as FrameworkR
import com.evvetor.module_tattoo_show.R as ShowR

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class ProfileScreensTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() = closeAll()

    private fun me() = StandInServer.accounts().user(ME)!!

    private fun editNickname(page: PersonalInformationActivity, text: String) {
        page.binding.clNickName.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(FrameworkR.id.et_dialog_message_message).setText(text)
        dialog.findViewById<TextView>(FrameworkR.id.tv_dialog_message_confirm).performClick()
    }

    @Test
    fun nicknameAndSignatureReachTheServer() {
        val page: PersonalInformationActivity = open { MineVM().goToPersonalInfo() }
        editNickname(page, "Inky\n Demo ")
        waitUntil("the new nickname") { me().get("nickname").asString == "Inky Demo" }

        page.binding.clPersonalSign.performClick()
        val sign: PersonalizedSignActivity = open { }
        sign.binding.etContent.setText(" Dots\r\n and lines ")
        assertEquals("18 / 50", sign.binding.tvPersonalSignCount.text.toString())
        sign.binding.btnPublish.performClick()
        waitUntil("the signature") { me().get("personalSign").asString == "Dots and lines" }
    }

    @Test
    fun blankNicknameIsRefused() {
        val page: PersonalInformationActivity = open { MineVM().goToPersonalInfo() }
        editNickname(page, " \n ")
        idle()
        assertTrue(toasts().contains(page.getString(com.dorrilix.lib_base_res.R.string.module_mine_tip_nickname_can_not_be_blank)))
        assertFalse(StandInServer.requests().contains("POST /tattoo/user/update"))
        assertEquals("Demo", me().get("nickname").asString)
    }

    @Test
    fun ownProfileListsMyPostsAndDeletesOne() {
        logIn(host())
        val page: MyProfileActivity = open { MineVM().goToMyProfile() }
        val list = page.binding.rvAllUpdates
        waitUntil("my post") { rows(list).any { it.contains("My first stencil print") } }
        assertEquals(1, rows(list).size)
        val delete = list.getChildAt(0).findViewById<View>(ShowR.id.rv_delete)
        assertEquals(View.VISIBLE, delete.visibility)

        delete.performClick()
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.findViewById<View>(FrameworkR.id.tv_dialog_message_confirm) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(FrameworkR.id.tv_dialog_message_confirm).performClick()
        waitUntil("the post deleted") { StandInServer.tattooShows().post("5004") == null && rows(list).isEmpty() }
    }
}
