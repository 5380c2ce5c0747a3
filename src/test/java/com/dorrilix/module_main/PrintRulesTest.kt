/*
 * Robolectric tests of the print-setting and grid dialogs, driven through their buttons and text
 * field. The listener appends every copies and page-range callback to lists, so the tests check
 * the last value reported. settings() builds, shows and idles the dialog. Page selection is
 * enabled only when there is more than one page. The tests check that copies stay between 1 and
 * 100 by both buttons and typing, that the end page cannot come before the start page, and that
 * the custom grid allows one to four rows and columns.
 */
package com.dorrilix.module_main

import android.widget.EditText
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.dorrilix.module_device.click
import com.dorrilix.module_device.latestDialog
import com.dorrilix.module_editor.hostActivity
import com.dorrilix.module_main.dialog.CustomImageCutDialog
import com.dorrilix.module_main.dialog.PrintSettingDialog
import com.dorrilix.module_mine.idle
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.evvetor.lib_device.PrinterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules printing rests on: copies, the page range and the cut grid the user may choose. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class PrintRulesTest {
    /**
     * Each onCopies call is appended, so copies.last() is the latest count reported.
     */
    private val copies = mutableListOf<Int>()
    private val pages = mutableListOf<Pair<Int, Int>>()
    /**
     * Density is ignored because no test checks it.
     */
    private val listener = object : PrintSettingDialog.PrinterSettingListener {
        override fun onCopies(copies: Int) { this@PrintRulesTest.copies += copies }
        override fun onDensity(density: Int) = Unit
        override fun onSelectPage(startPage: Int, endPage: Int) { pages += startPage to endPage }
    }

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
        PrinterManager.getInstance().init(RuntimeEnvironment.getApplication())
    }

    /**
     * Page selection is offered only when pages > 1, and show() plus idle() ensure the views exist
     * before any lookup.
     */
    private fun settings(copies: Int, pages: Int, start: Int, end: Int) =
        PrintSettingDialog.Builder(hostActivity()).setCopies(copies).setDensity(3).setCanSelectPage(pages > 1)
            .setInitPage(pages, start, end).setPrinterSettingListener(listener).create().apply { show(); idle() }

    @Test
    fun copiesStayBetweenOneAndAHundred() {
        // Starting at 99, two plus presses reach only 100: the count stops at the cap and the plus
        // button is disabled there.
        val dialog = settings(99, 1, 1, 1)
        val count = dialog.findViewById<EditText>(R.id.tvCopies)!!
        repeat(2) { dialog.click(R.id.ivPlus) }
        assertEquals("100", count.text.toString())
        assertEquals(100, copies.last())
        assertFalse(dialog.findViewById<android.view.View>(R.id.ivPlus)!!.isEnabled)

        count.setText("10")
        // Appending "1" to "10" would make 101, which is over the cap, so the text stays "10".
        count.text.append("1") // 101 is refused as typed
        assertEquals("10", count.text.toString())
        count.setText("")
        count.text.append("0") // and so is 0
        assertEquals("", count.text.toString())
        // From 1, the minus press leaves 1, reports it, and disables the minus button.
        count.text.append("1")
        dialog.click(R.id.ivMinus)
        assertEquals("1", count.text.toString())
        assertEquals(1, copies.last())
        assertFalse(dialog.findViewById<android.view.View>(R.id.ivMinus)!!.isEnabled)
    }

    @Test
    fun thePageRangeEndsNoEarlierThanItStarts() {
        // Three pages with the range 2 to 3 already chosen.
        val dialog = settings(1, 3, 2, 3)
        // The page row opens a wheel picker, and idling lets it show.
        dialog.click(R.id.clPage)
        idle()
        val picker = latestDialog()
        // Reads the items of a wheel through its ArrayWheelAdapter.
        fun items(id: Int) = picker.findViewById<WheelView>(id)!!.adapter as ArrayWheelAdapter<*>
        assertEquals(listOf(1, 2, 3), (0 until items(R.id.options1).itemsCount).map { items(R.id.options1).getItem(it) })
        // from page 2: pages 2 and 3 to end on, page 3 chosen
        assertEquals(listOf(2, 3), (0 until items(R.id.options2).itemsCount).map { items(R.id.options2).getItem(it) })
        // Index 1 of the end wheel [2, 3] is page 3, the initial end.
        assertEquals(1, picker.findViewById<WheelView>(R.id.options2)!!.currentItem)

        // Index 0 of the end wheel is page 2, so confirming reports 2 to 2 and updates the button
        // text.
        picker.findViewById<WheelView>(R.id.options2)!!.currentItem = 0
        picker.click(R.id.ivRight)
        assertEquals(listOf(2 to 2), pages)
        assertEquals("2 - 2", dialog.findViewById<android.widget.TextView>(R.id.btnPage)!!.text.toString())
    }

    @Test
    fun aCustomGridHasOneToFourRowsAndColumns() {
        // Stays null unless the confirm button reports a choice.
        var chosen: Pair<Int, Int>? = null
        val dialog = CustomImageCutDialog.Builder(hostActivity()).setSelectedListener(object : CustomImageCutDialog.OnSelectedListener {
            override fun onSelected(row: Int, colum: Int) { chosen = row to colum }
        }).create().apply { show(); idle() }
        // Three added rows and two removed columns push the grid to its limits of 4 rows and 1
        // column, where those buttons are disabled.
        repeat(3) { dialog.click(R.id.ivAddRow) }
        repeat(2) { dialog.click(R.id.ivMinusColumn) }
        assertEquals("4", dialog.findViewById<android.widget.TextView>(R.id.tvRow)!!.text.toString())
        assertEquals("1", dialog.findViewById<android.widget.TextView>(R.id.tvColumn)!!.text.toString())
        assertFalse(dialog.findViewById<android.view.View>(R.id.ivAddRow)!!.isEnabled)
        assertFalse(dialog.findViewById<android.view.View>(R.id.ivMinusColumn)!!.isEnabled)
        // Confirming passes (row, column) to the listener.
        dialog.click(R.id.ivConfirm)
        assertEquals(4 to 1, chosen)
    }
}
