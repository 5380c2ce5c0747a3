package com.dorrilix.module_editor

import androidx.recyclerview.widget.RecyclerView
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
        lateinit var dialog: EditorMaterialDialog
        waitFor("the material library") {
            editor.supportFragmentManager.fragments.filterIsInstance<EditorMaterialDialog>().singleOrNull()?.also { dialog = it }?.view != null
        }
        val tabs = dialog.requireView().findViewById<TabLayout>(R.id.tabLayout)
        waitFor("the categories") { tabs.tabCount == 3 }
        val icons = { dialog.requireView().findViewById<RecyclerView>(R.id.rvMaterial) }
        waitFor("the first category's icons") { (icons()?.adapter?.itemCount ?: 0) > 0 }
        assertTrue("POST /tattoo/template/filter" in StandInServer.requests())
        assertTrue(StandInServer.requests().any { it == "POST /tattoo/template/list" })

        icons().clickAt(0)
        waitFor("the icon on the canvas") { editor.canvas().stickerCount == 2 && editor.loadingDone() }
        val icon = File(editor.canvas().currentSticker!!.eleAttributeData.url)
        assertEquals("material", icon.parentFile!!.name)
        assertTrue(icon.length() > 0)

        // opened again without the server, the library shows the categories it cached
        dialog.dismissNow()
        StandInServer.stop()
        try {
            pause()
            editor.tapTool(R.string.module_editor_panel_item_material)
            waitFor("the library again") {
                editor.supportFragmentManager.fragments.filterIsInstance<EditorMaterialDialog>().singleOrNull()?.also { dialog = it }?.view != null
            }
            assertEquals(3, dialog.requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount)
        } finally {
            StandInServer.start()
        }
    }
}
