package com.dorrilix.module_editor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.module_editor.dialog.EditorMaterialDialog
import com.dorrilix.module_editor.view.EditorActivity
import com.dorrilix.server.StandInServer
import com.evvetor.lib_device.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 3: an icon from the material library, served by the server, joins the design. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaterialIconsTest {
    @Before
    fun setUp() = startApp()

    @Test
    fun anIconFromTheLibraryJoinsTheDesign() {
        val home = hostActivity()
        ModuleEditorServiceProvider.toEditor(home, listOf(picture("photo", 300, 300)), 100, 150)
        val editor = openEditor(startedFrom(home, EditorActivity::class.java), 1)

        editor.tapTool(R.string.module_editor_panel_item_material)
        var dialog = openedLibrary(editor)
        // The server's seed holds 3 categories. The first category's icons appear only once its
        // page is bound and its list request has been answered.
        waitFor("the categories") { dialog.tabs().tabCount == 3 }
        waitFor("the first category's icons") { (dialog.icons(0)?.adapter?.itemCount ?: 0) > 0 }
        assertTrue("POST /tattoo/template/filter" in StandInServer.requests())
        assertTrue(StandInServer.requests().any { it == "POST /tattoo/template/list" })

        // Tapping the first icon adds it as a second element. Its url points to a downloaded,
        // non-empty file in a folder named material.
        dialog.icons(0)!!.clickAt(0)
        waitFor("the icon on the canvas") { editor.canvas().stickerCount == 2 && editor.loadingDone() }
        val icon = File(editor.canvas().currentSticker!!.eleAttributeData.url)
        assertEquals("material", icon.parentFile!!.name)
        assertTrue(icon.length() > 0)

        // opened again, the cached categories show and then the server's answer replaces them
        dialog.requireDialog().onBackPressed()
        // Lets a second pass on the main looper before the tool is tapped again.
        pause()
        editor.tapTool(R.string.module_editor_panel_item_material)
        dialog = openedLibrary(editor)
        // At least two filter requests show that the second opening asked the server again, rather
        // than only showing the cache.
        waitFor("the server's categories") { StandInServer.requests().count { it == "POST /tattoo/template/filter" } >= 2 && dialog.tabs().tabCount == 3 }
        dialog.tabs().getTabAt(1)!!.select()
        // Gives the pager time to settle on page 1, so its view holder can be found.
        pause()
        waitFor("the second category's icons") { (dialog.icons(1)?.adapter?.itemCount ?: 0) > 0 }
        dialog.icons(1)!!.clickAt(0)
        waitFor("the second icon on the canvas") { editor.canvas().stickerCount == 3 && editor.loadingDone() }

        // opened again without the server, the library shows the categories it cached
        dialog.dismissNow()
        // The finally block starts the server again even if the assertion fails.
        StandInServer.stop()
        try {
            pause()
            editor.tapTool(R.string.module_editor_panel_item_material)
            assertEquals(3, openedLibrary(editor).tabs().tabCount)
        } finally {
            StandInServer.start()
        }
    }

    /**
     * Waits until exactly one EditorMaterialDialog fragment exists and has a view. singleOrNull
     * gives null for none or several, so the wait goes on in either case. The lateinit is set
     * inside the wait's lambda.
     */
    private fun openedLibrary(editor: EditorActivity): EditorMaterialDialog {
        lateinit var dialog: EditorMaterialDialog
        waitFor("the material library") {
            editor.supportFragmentManager.fragments.filterIsInstance<EditorMaterialDialog>().singleOrNull()?.also { dialog = it }?.view != null
        }
        return dialog
    }

    private fun EditorMaterialDialog.tabs() = requireView().findViewById<TabLayout>(R.id.tabLayout)

    /** The icon list of the category page at this position. */
    private fun EditorMaterialDialog.icons(position: Int): RecyclerView? {
        // ViewPager2 keeps its pages in an internal RecyclerView as child 0. A page that is not
        // bound yet has no view holder, so this returns null and the callers keep waiting.
        val pages = requireView().findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        return (pages.findViewHolderForAdapterPosition(position)?.itemView as? ViewGroup)?.findViewById(R.id.rvMaterial)
    }
}
