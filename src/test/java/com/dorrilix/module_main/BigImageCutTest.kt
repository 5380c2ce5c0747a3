/*
 * Robolectric test of the big-image cut screen. The user adds a custom grid of 2 rows by 3 columns
 * and confirms it. The editor opens with that grid, and print preview must then receive a label 3
 * paper widths by 2 paper heights, cut into 6 sheets. The paper size comes from
 * PaperAttributeManager, which startApp sets up from the printer's model.
 */
package com.dorrilix.module_main

import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import com.dorrilix.module_device.click
import com.dorrilix.module_device.latestDialog
import com.dorrilix.module_editor.hostActivity
import com.dorrilix.module_editor.openEditor
import com.dorrilix.module_editor.picture
import com.dorrilix.module_editor.startApp
import com.dorrilix.module_editor.startedFrom
import com.dorrilix.module_editor.view.EditorActivity
import com.dorrilix.module_main.ui.BigImageCutActivity
import com.dorrilix.module_main.ui.PrintPreviewActivity
import com.dorrilix.module_main.util.PaperAttributeManager
import com.evvetor.lib_device.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job: a big image cut into the grid of sheets the user chose, for the editor and print preview. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BigImageCutTest {
    @Test
    fun aBigImageIsCutIntoTheCustomGridOfPaperSheets() {
        // Called here because this class has no @Before.
        startApp()
        val home = hostActivity()
        BigImageCutActivity.toBigImageCutPage(home, listOf(picture("big", 900, 400)))
        val cut = Robolectric.buildActivity(BigImageCutActivity::class.java, startedFrom(home, BigImageCutActivity::class.java)).setup().get()
        cut.window.decorView.run {
            // Measures and lays out the window at 1080 x 1920, then idles, so the custom list has
            // view holders. Without this, the lookup below finds none and the !! throws.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        shadowOf(Looper.getMainLooper()).idle()
        cut.binding.rvCustom.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the add button
        latestDialog().run {
            click(R.id.ivAddColumn) // 2 x 2 to 2 rows of 3
            click(R.id.ivConfirm)
        }
        cut.binding.tvConfirm.performClick()

        // Read after the grid is confirmed, and used as the size of one sheet in the checks below.
        val paper = PaperAttributeManager.getInstance().getPaperSize()
        val editor = openEditor(startedFrom(cut, EditorActivity::class.java), 1)
        editor.binding.ivPrint.performClick()
        var preview: android.content.Intent? = null
        waitFor("print preview") { shadowOf(editor).nextStartedActivity?.also { preview = it } != null }
        assertEquals(PrintPreviewActivity::class.java.name, preview!!.component!!.className)
        val page = preview!!.getBundleExtra("key_page_data")!!
        // For example, 3 columns and 2 rows give a label 3 x paper.width wide and 2 x paper.height
        // high.
        assertEquals(paper.width * 3f, page.getFloat("KEY_LABEL_WIDTH"))
        assertEquals(paper.height * 2f, page.getFloat("KEY_LABEL_HEIGHT"))
        val sheets = page.getStringArrayList("KEY_CUT_IMAGE_PATHS")!!.map { BitmapFactory.decodeFile(it) }
        assertEquals(6, sheets.size)
        // each sheet is one paper: its shape within a pixel's rounding
        sheets.forEach { assertEquals(paper.height.toDouble() / paper.width, it.height.toDouble() / it.width, 0.01) }
    }
}
