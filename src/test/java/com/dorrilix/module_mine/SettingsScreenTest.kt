package com.dorrilix.module_mine

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.framework.utils.LanguageUtils
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.SettingsActivity
import com.dorrilix.module_mine.viewmodel.SettingsVM
import com.dorrilix.module_user.nextStarted
import com.dorrilix.module_user.pauseBetweenTaps
import com.dorrilix.module_user.shownPage
import com.dorrilix.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.dorrilix.framework.R as FrameworkR

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class SettingsScreenTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() = closeAll()

    /** Taps the row showing [text] in the list dialog on top. */
    private fun pick(text: String) {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvTextList)
        // indexOf needs an exact match; with no match it gives -1 and getChildAt returns null, so
        // the tap fails.
        list.getChildAt(rows(list).indexOf(text)).performClick()
        idle()
    }

    @Test
    fun unitAndLanguageAreChosenFromTheirLists() {
        val page: SettingsActivity = open { MineVM().goToSettings() }
        page.binding.rlChangeUnit.performClick()
        pick("mm")
        assertEquals("mm", page.binding.tvUnit.text.toString())
        // The chosen unit is kept by UnitUtils, not just shown on the page.
        assertEquals(com.dorrilix.lib_common.bean.SizeUnit.MM, com.dorrilix.lib_common.utils.UnitUtils.getSizeUnit())

        page.binding.rlSwitchLanguage.performClick()
        pick("Deutsch")
        // Choosing a language closes the settings page.
        waitUntil("the page closed") { page.isFinishing }
        // After "Deutsch", the stored language code is 6.
        assertEquals(6, LanguageUtils.getAppLanguageBean().code)
    }

    @Test
    fun theAgreementRowsShowTheServersPages() {
        val page: SettingsActivity = open { MineVM().goToSettings() }
        page.binding.rlUserAgreement.performClick()
        // The title of the first page is read before the second row is tapped.
        val agreement = shownPage(page)
        page.binding.rlPrivacyPolicy.performClick()
        assertEquals(listOf("User Agreement", "Privacy Policy"), listOf(agreement, shownPage(page)))
    }

    /** A newer version on the server offers the update (its page in the browser); the same version is the latest. */
    @Test
    fun theVersionIsShownAndCheckedWithTheServer() {
        StandInServer.home().setAppVersion("0", "1.1.0", "Sharper lines.")
        val page: SettingsActivity = open { MineVM().goToSettings() }
        // The page shows the app's own version, 1.0.0, with a "v" in front.
        assertEquals("v1.0.0", page.binding.tvVersionUpdate.text.toString())
        // The red dot shows because the server's 1.1.0 is newer than the app's 1.0.0.
        waitUntil("the red dot") { page.binding.ivCommonRedDot.visibility == View.VISIBLE }
        page.binding.rlVersionUpdate.performClick()
        val offer = ShadowDialog.getLatestDialog()
        // The offer shows the server's notes and the update title with the new version in
        // brackets.
        assertTrue(textsIn(offer.window!!.decorView).containsAll(listOf("Sharper lines.", "${page.getString(com.dorrilix.lib_base_res.R.string.module_app_update_title)}(1.1.0)")))
        offer.findViewById<View>(FrameworkR.id.tv_dialog_message_confirm).performClick()
        val browser = nextStarted(page)!!
        assertEquals(Intent.ACTION_VIEW to "${StandInServer.url()}/files/app/download.html", browser.action to browser.dataString)

        // The server now gives the app's own version.
        StandInServer.home().setAppVersion("0", "1.0.0", "First release.")
        // ViewModelProvider on the same page returns the page's own SettingsVM, so this LiveData
        // is the one the page observes.
        val check = ViewModelProvider(page)[SettingsVM::class.java].updateLiveData
        comeBack(page) // each return to the page asks again
        waitUntil("the answer for 1.0.0") { check.value?.body?.appVersion == "1.0.0" }
        // With no newer version, the red dot is gone.
        assertEquals(View.GONE, page.binding.ivCommonRedDot.visibility)
        // The pause keeps this tap from being taken as a repeat of the earlier one.
        pauseBetweenTaps()
        page.binding.rlVersionUpdate.performClick()
        waitUntil("the latest-version tip") { "You are using the latest version" in toasts() }
    }
}
