/*
 * Robolectric tests of the paper choice kept by PaperAttributeManager, a singleton shared by every
 * test. setUp clears preferences, so stored choices start empty. The first test picks Letter in
 * the selection dialog and checks that the choice is kept per printer model, with A4 as the
 * default for a model that has no choice yet. The second test feeds server paper lists into
 * updatePaperAttributeList. It checks which types remain, and that a chosen size is dropped when
 * its type goes.
 */
package com.dorrilix.module_main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dorrilix.module_main.bean.PaperAttribute
import com.dorrilix.module_main.bean.PaperSize
import com.dorrilix.module_main.dialog.PaperAttrSelectDialog
import com.dorrilix.module_main.util.PaperAttributeManager
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class PaperTest {
    /**
     * Held as the singleton itself, so each init in the tests switches the one shared instance to
     * another model.
     */
    private val papers = PaperAttributeManager.getInstance()

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
        PrinterManager.getInstance().init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun thePaperChosenIsKeptForItsPrinterModel() {
        val model = PrinterManager.getInstance().printerDevice.printerModel
        papers.init(model)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog needs a FragmentActivity host, and the main looper is idled so its
        // RecyclerView lays out rows.
        val dialog = PaperAttrSelectDialog.Builder(host).create().apply { show() }
        shadowOf(Looper.getMainLooper()).idle()
        // Row 1 of the size list is the one expected to be Letter for this model.
        dialog.findViewById<RecyclerView>(R.id.rvSizeList)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<android.view.View>(R.id.btnSelect)!!.performClick()
        assertEquals("Letter", papers.getPaperSize().name)

        // Any enum entry other than the current model will do.
        val other = PrinterModel.entries.first { it != model }
        papers.init(other) // another printer connects: its own paper, the first one it takes
        assertEquals("A4", papers.getPaperSize().name)
        // Switching back restores Letter, so the choice was stored under the first model's key.
        papers.init(model)
        assertEquals("Letter", papers.getPaperSize().name)
    }

    @Test
    fun theServersSizesReplaceTheModelsOwnForTheTypesItTakes() {
        papers.init(PrinterModel.ITP06)
        // Letter is stored for the model's first type, so the update that follows can take it
        // away.
        papers.setPaperInfo(PrinterModel.ITP06, papers.getCurrentPaperAttributeList()[0], PaperSize(2, "Letter", 216, 279))
        val a5 = PaperSize(3, "A5", 148, 210)
        // type 4 is in the model's list but marked unsupported; type 9 is not in it at all
        papers.updatePaperAttributeList(listOf(PaperAttribute("4", false, listOf(a5)), PaperAttribute("9", true, listOf(a5))))
        // Type 4 is kept although it is flagged false, and type 9 is dropped: only the types the
        // model knows survive.
        assertEquals(listOf("4"), papers.getCurrentPaperAttributeList().map { it.type })
        assertEquals(a5, papers.getPaperSize()) // the Letter paper went with its type
        // a list of types the model doesn't take leaves the model's own supported ones
        papers.updatePaperAttributeList(listOf(PaperAttribute("9", true, listOf(a5))))
        // Type 7 is the model's own supported type, and it returns once the server offers nothing
        // usable.
        assertEquals(listOf("7"), papers.getCurrentPaperAttributeList().map { it.type })
        assertEquals("A4", papers.getPaperSize().name)
    }
}
