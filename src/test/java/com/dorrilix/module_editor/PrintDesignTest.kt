/*
 * Robolectric tests of the editor's print button. A grid design must reach PrintPreviewActivity as
 * one whole image plus one cut image per sheet. A design with no elements must show a notice and
 * start nothing. waitForPreview reads the page bundle from the started intent and checks that
 * every image file it names exists and is non-empty.
 */
package com.dorrilix.module_editor

import android.graphics.BitmapFactory
import androidx.core.view.children
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.module_device.toasts
import com.dorrilix.module_editor.view.EditorActivity
import com.dorrilix.module_editor.view.layout.GridLineView
import com.dorrilix.module_main.ui.PrintPreviewActivity
import com.evvetor.lib_device.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 5: the design sent to print preview, whole or cut into the sheets of a grid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintDesignTest {
    @Before
    fun setUp() = startApp()

    @Test
    fun aGridDesignIsCutIntoItsSheetsForPrintPreview() {
        val home = hostActivity()
        // big-image cut: 2 rows of 3 sheets of 100 x 150 mm
        ModuleEditorServiceProvider.toEditor(home, listOf(picture("big", 600, 400)), 300, 300, 2, 3)
        val editor = openEditor(startedFrom(home, EditorActivity::class.java), 1)
        // A grid design adds a GridLineView beside the canvas, in the same parent.
        assertTrue((editor.canvas().parent as android.view.ViewGroup).children.any { it is GridLineView })

        editor.binding.ivPrint.performClick()
        val preview = waitForPreview(editor)
        // The label width is passed through unchanged, and the row and column counts equal the
        // grid given to toEditor.
        assertEquals(300f, preview.getFloat("KEY_LABEL_WIDTH"))
        assertEquals(2, preview.getInt("KEY_ROW"))
        assertEquals(3, preview.getInt("KEY_COLUM"))
        val whole = BitmapFactory.decodeFile(preview.getStringArrayList("KEY_IMAGE_PATH_LIST")!!.single())
        assertEquals(1080, whole.width)
        // the cut copy is 2000 pixels wide: sheets of 666 (the last 668) by half its height
        val sheets = preview.getStringArrayList("KEY_CUT_IMAGE_PATHS")!!.map { BitmapFactory.decodeFile(it) }
        // Sheets are listed row by row. Each row splits 2000 px into 666 + 666 + 668, the last
        // sheet taking the 2 px left over by 2000 / 3.
        assertEquals(listOf(666, 666, 668, 666, 666, 668), sheets.map { it.width })
        // The cut copy keeps the canvas's shape at 2000 px wide. The top and bottom rows split
        // that height, so their sum must match it, and each sheet has one of the two row heights.
        val height = editor.canvas().let { Math.round(it.height * 2000f / it.width) }
        assertEquals(height, sheets[0].height + sheets[3].height)
        assertTrue(sheets.all { it.height == sheets[0].height || it.height == height - sheets[0].height })
    }

    @Test
    fun aDesignWithoutElementsIsNotPrinted() {
        val home = hostActivity()
        ModuleEditorServiceProvider.toEditor(home, listOf(picture("one", 300, 300)), 100, 150)
        val editor = openEditor(startedFrom(home, EditorActivity::class.java), 1)
        // Removes the only element, so the design is empty when print is tapped.
        editor.tapDeleteHandle()

        editor.binding.ivPrint.performClick()
        val nothing = editor.getString(com.dorrilix.lib_base_res.R.string.user_no_content)
        waitFor("the notice") { nothing in toasts() }
        // No activity was started, so print preview did not open.
        assertEquals(null, shadowOf(editor).nextStartedActivity)
    }

    /**
     * Polls until the editor starts an activity. nextStartedActivity removes the intent from the
     * queue as it returns it, so the first non-null one is kept for the checks that follow.
     */
    private fun waitForPreview(editor: EditorActivity): android.os.Bundle {
        var started: android.content.Intent? = null
        waitFor("print preview") {
            started = shadowOf(editor).nextStartedActivity
            started != null
        }
        assertEquals(PrintPreviewActivity::class.java.name, started!!.component!!.className)
        val page = started!!.getBundleExtra("key_page_data")!!
        val files = page.getStringArrayList("KEY_IMAGE_PATH_LIST")!! + page.getStringArrayList("KEY_CUT_IMAGE_PATHS")!!
        assertTrue(files.all { File(it).length() > 0 })
        return page
    }
}
