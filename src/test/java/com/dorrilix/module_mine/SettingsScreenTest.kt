package com.dorrilix.module_mine

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.framework.utils.LanguageUtils
import com.dorrilix.module_main.ui.mine.MineVM
import com.dorrilix.module_mine.activity.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class SettingsScreenTest {
    @Before fun setUp() = startMine()
    @After fun tearDown() = closeAll()

    /** Taps the row showing [text] in the list dialog on top. */
    private fun pick(text: String) {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvTextList)
        list.getChildAt(rows(list).indexOf(text)).performClick()
        idle()
    }

    @Test
    fun unitAndLanguageAreChosenFromTheirLists() {
        val page: SettingsActivity = open { MineVM().goToSettings() }
        page.binding.rlChangeUnit.performClick()
        pick("mm")
        assertEquals("mm", page.binding.tvUnit.text.toString())
        assertEquals(com.dorrilix.lib_common.bean.SizeUnit.MM, com.dorrilix.lib_common.utils.UnitUtils.getSizeUnit())

        page.binding.rlSwitchLanguage.performClick()
        pick("Deutsch")
        waitUntil("the page closed") { page.isFinishing }
        assertEquals(6, LanguageUtils.getAppLanguageBean().code)
    }
}
