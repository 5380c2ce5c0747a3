package com.dorrilix.module_editor

import android.view.View
import android.widget.EditText
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.module_device.latestDialog
import com.dorrilix.module_device.toasts
import com.dorrilix.module_editor.view.EditorActivity
import com.evvetor.lib_device.waitFor
import com.luck.picture.lib.config.SelectorProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The rules the editor's jobs rest on: at most 9 elements, sizes in inches and millimetres. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorRulesTest {
    @Before
    fun setUp() = startApp()

    /**
     * Opens an editor holding count generated 120 x 120 pictures on a 100 x 150 label. When grid
     * is given, its first two values go to toEditor as rows then columns, and any further values
     * are ignored. openEditor returns only once count elements are on the canvas and loading has
     * finished.
     */
    private fun editor(count: Int, vararg grid: Int): EditorActivity {
        val home = hostActivity()
        val pictures = (1..count).map { picture("p$it", 120, 120) }
        if (grid.isEmpty()) ModuleEditorServiceProvider.toEditor(home, pictures, 100, 150)
        else ModuleEditorServiceProvider.toEditor(home, pictures, 100, 150, grid[0], grid[1])
        return openEditor(startedFrom(home, EditorActivity::class.java), count)
    }

    @Test
    fun theCanvasHoldsNineElementsAndThePickerOffersWhatIsLeft() {
        val editor = editor(9)
        // Destroying the picker's settings clears its result listener, so the null check below
        // shows whether tapping add opened the picker again.
        SelectorProviders.getInstance().destroy()
        // Advances the main looper by one second so this tap is not dropped by the picker's 600 ms
        // guard against a second opening.
        pause()
        editor.tapTool(R.string.module_editor_panel_item_add_photo)
        assertTrue(editor.getString(R.string.module_editor_max_element) in toasts())
        assertEquals(null, SelectorProviders.getInstance().selectorConfig.onResultCallListener)

        // Removes the selected element, leaving 8 and no selection, which is why the size label
        // then shows dashes.
        editor.tapDeleteHandle()
        assertEquals("w:--  h:--", editor.binding.tvElementSize.text.toString())
        editor.tapTool(R.string.module_editor_panel_item_add_photo)
        // The picker offers only the free places: 9 minus the 8 left gives 1.
        assertEquals(1, pickerLimit())
        pick(picture("last", 100, 100))
        waitFor("the ninth element again") { editor.canvas().stickerCount == 9 && editor.loadingDone() }
    }

    @Test
    fun sizesAreGivenInInchesAndKeptInMillimetres() {
        val editor = editor(1) // the saved unit is inches until one is chosen
        editor.tapTool(R.string.module_editor_panel_item_size)
        val dialog = latestDialog()
        val width = dialog.findViewById<EditText>(R.id.etWidth)
        val height = dialog.findViewById<EditText>(R.id.etHeight)
        val confirm = dialog.findViewById<View>(R.id.btnConfirm)

        // 0.5 in is below the accepted range, so the size is refused with the range hint and the
        // dialog stays open.
        width.setText("0.5")
        height.setText("0.5")
        confirm.performClick()
        assertTrue(editor.getString(R.string.module_editor_range_size_hint) in toasts())
        width.setText("15.76") // one sheet is at most 15.75 in wide
        height.setText("2")
        confirm.performClick()
        // Both refusals, the 0.5 in one and the 15.76 in one, show the hint, so it appears twice.
        assertEquals(2, toasts().count { it == editor.getString(R.string.module_editor_range_size_hint) })
        assertTrue(dialog.isShowing)

        width.setText("1.")
        width.text.delete(0, 1) // a lone point is refused
        assertEquals("1.", width.text.toString())
        width.setText("2")
        confirm.performClick()
        assertTrue(!dialog.isShowing)
        // 2 in is within range, so the dialog closes and the label shows the size in inches with
        // one decimal.
        assertEquals("w:2.0in  h:2.0in", editor.binding.tvElementSize.text.toString())
        editor.binding.btnSwitchUnit.performClick()
        assertEquals("w:51mm  h:51mm", editor.binding.tvElementSize.text.toString()) // 50.8 mm
    }

    @Test
    fun aGridOfSheetsAllowsLargerSizes() {
        // A grid of 1 row by 3 columns lets the width reach 3 sheets: 3 x 15.75 = 47.25 in, which
        // the range label shows.
        val editor = editor(1, 1, 3)
        editor.tapTool(R.string.module_editor_panel_item_size)
        val dialog = latestDialog()
        assertEquals("Range 0.94in~47.25in", dialog.findViewById<android.widget.TextView>(R.id.tvWidthRangeKey).text.toString())
        dialog.findViewById<EditText>(R.id.etWidth).setText("40")
        dialog.findViewById<EditText>(R.id.etHeight).setText("19.53")
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(!dialog.isShowing)
    }
}
