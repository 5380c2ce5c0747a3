/*
 * Robolectric test of the line-art panel on an editor holding two generated pictures. The first
 * tap converts one element. "Use all" then converts both, and tapping Original brings the original
 * pixels back. Each step waits for the element's filter type to change and for loading to end,
 * then checks the bitmap's pixels.
 */
package com.dorrilix.module_editor

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.module_editor.bean.FilterType
import com.dorrilix.module_editor.view.EditorActivity
import com.evvetor.lib_device.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 2: a picture turned into line art, then every picture, then back to the original. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LineArtTest {
    @Before
    fun setUp() = startApp()

    @Test
    fun picturesBecomeLineArt() {
        val home = hostActivity()
        ModuleEditorServiceProvider.toEditor(home, listOf(picture("one", 300, 200), picture("two", 200, 200)), 100, 150)
        val editor = openEditor(startedFrom(home, EditorActivity::class.java), 2)
        // Elements come in canvas order. Only the second is expected to change on the first tap,
        // while the first stays original until "Use all".
        val (first, second) = editor.canvas().allStickers

        editor.tapTool(R.string.module_editor_panel_item_line_art)
        val panel = editor.findViewById<RecyclerView>(R.id.rvLine)
        val names = (panel.adapter as com.dorrilix.module_editor.adapter.ConvertLineArtAdapter).items
        // Original followed by 12 styles gives 13 entries, each with a thumbnail file already
        // written.
        assertEquals(listOf("Original") + (1..12).map { "Line art $it" }, names.map { it.name })
        assertTrue(names.all { File(it.filterThumbnailPath!!).exists() })
        assertTrue(names[0].isActive)

        // Position 1 is "Line art 1", which maps to FilterType.Line1.
        panel.clickAt(1)
        waitFor("the conversion") { second.eleAttributeData.filter == FilterType.Line1 && editor.loadingDone() }
        assertTrue(onlyBlackAndWhite(second.bitmapDrawable!!.bitmap))
        assertEquals(FilterType.original, first.eleAttributeData.filter)

        editor.findViewById<View>(R.id.btnUseAll).performClick()
        waitFor("every picture converted") { first.eleAttributeData.filter == FilterType.Line1 && editor.loadingDone() }
        assertTrue(onlyBlackAndWhite(first.bitmapDrawable!!.bitmap))

        // Position 0 is Original. Choosing it after "Use all" is expected to restore the first
        // element as well.
        panel.clickAt(0)
        waitFor("the originals back") { first.eleAttributeData.filter == FilterType.original && editor.loadingDone() }
        assertTrue(!onlyBlackAndWhite(first.bitmapDrawable!!.bitmap))
    }

    /**
     * Reads every pixel as ARGB and is true only if each one is exactly opaque black or opaque
     * white and at least one is black, so an all-white bitmap fails. The generated pictures are an
     * orange field with a black band, so an original bitmap fails on its orange pixels.
     */
    private fun onlyBlackAndWhite(bitmap: Bitmap): Boolean {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.all { it == Color.BLACK || it == Color.WHITE } && Color.BLACK in pixels
    }
}
