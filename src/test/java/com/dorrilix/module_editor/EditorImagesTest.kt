package com.dorrilix.module_editor

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.lib_common.bean.SizeUnit
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.lib_common.utils.UnitUtils
import com.dorrilix.module_device.latestDialog
import com.dorrilix.module_editor.view.EditorActivity
import com.dorrilix.module_main.ui.home.HomeFragment
import com.evvetor.devices.StandInGallery
import com.evvetor.lib_device.waitFor
import com.luck.picture.lib.PictureSelectorFragment
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.widget.RecyclerPreloadView
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CustomCropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult
import java.io.File

/** Job 1: pictures from the picker on the canvas; crop, rotate, flip, contrast, brightness, size. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorImagesTest {
    @Before
    fun setUp() = startApp()

    @Test
    fun picturesFromHomePhotoAreSizedInTheSavedUnit() {
        UnitUtils.setUnit(SizeUnit.MM) // chosen in the settings
        val home = hostActivity()
        // commitNow adds the home screen at once, so its views can be found before the click.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        pause()
        home.findViewById<View>(com.dorrilix.module_main.R.id.itemPhoto).performClick() // Home "Photo"
        // The Photo item lets the picker choose at most 9 pictures.
        assertEquals(9, pickerLimit())
        pick(picture("wide", 400, 300), picture("square", 300, 300))
        val editor = openEditor(startedFrom(home, EditorActivity::class.java), 2)
        // The editor opens in the saved unit, not in a default one.
        assertEquals("mm", editor.binding.tvUnit.text.toString())

        editor.tapTool(R.string.module_editor_panel_item_size)
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.etWidth).setText("60")
        dialog.findViewById<EditText>(R.id.etHeight).setText("60")
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        // The size dialog's 60 by 60 is read back as the element size in the unit shown.
        assertEquals("w:60mm  h:60mm", editor.binding.tvElementSize.text.toString())

        editor.binding.btnSwitchUnit.performClick()
        assertEquals("in", editor.binding.tvUnit.text.toString())
        // The same element in inches: 60 / 25.4 = 2.362, shown to two places as 2.36.
        assertEquals("w:2.36in  h:2.36in", editor.binding.tvElementSize.text.toString())
    }

    @Test
    fun homePhotoListsTheGalleryPicturesOnceAndTheLastTileOpensInTheEditor() {
        val gallery = StandInGallery.install()
        // Widths 200 to 209 make every picture different, so duplicates in the list cannot hide.
        repeat(10) { FileUtils.saveImageToGallery(File(picture("photo$it", 200 + it, 150))) }
        // Read back from the gallery so that the paths compared below are the ones it stored.
        val saved = gallery.pictures()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val home = hostActivity()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        pause()
        home.findViewById<View>(com.dorrilix.module_main.R.id.itemPhoto).performClick() // Home "Photo"
        val intent = startedFrom(home, PictureSelectorSupporterActivity::class.java)
        // The picker is built from the intent home asked for, since Robolectric does not start it.
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, intent).setup().get()
        val page = picker.supportFragmentManager.findFragmentByTag(PictureSelectorFragment.TAG) as PictureSelectorFragment
        val grid = page.requireView().findViewById<RecyclerPreloadView>(com.luck.picture.lib.R.id.recycler)
        fun tiles() = (grid.adapter as PictureImageGridAdapter).data
        // the picker pages its query until a page comes back empty
        waitFor("the picker's last page") { tiles().isNotEmpty() && !grid.isEnabledLoadMore || tiles().size > saved.size }
        // Sorting both sides compares them as sets of files, so order is ignored but every picture
        // must appear exactly once.
        assertEquals(saved.sorted(), tiles().map { File(it.realPath) }.sorted())

        // Scrolling brings the last tile on screen, so it has a view holder to click.
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        pause()
        (grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1) as BaseRecyclerMediaHolder).btnCheck.performClick()
        page.requireView().findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        waitFor("the editor") { shadowOf(home).peekNextStartedActivity() != null }
        val editor = startedFrom(home, EditorActivity::class.java)
        // The editor is given exactly the checked tile's path, not the picker's whole list.
        assertEquals(listOf(tiles().last().realPath), editor.getStringArrayListExtra(EditorActivity.KEY_EDITOR_IMAGES))
    }

    @Test
    fun aPictureIsCroppedTurnedFlippedAndAdjusted() {
        val home = hostActivity()
        ModuleEditorServiceProvider.toEditor(home, listOf(picture("wide", 400, 300, Color.rgb(100, 100, 100))), 100, 150)
        val editor = openEditor(startedFrom(home, EditorActivity::class.java), 1)
        val sticker = editor.canvas().currentSticker!!

        editor.tapTool(R.string.module_editor_panel_item_crop)
        lateinit var request: IntentForResult
        waitFor("the crop screen") {
            // Each read takes the next started-for-result request off the queue, and only the crop
            // request, picked out by its request code, is kept.
            shadowOf(editor).nextStartedActivityForResult?.takeIf { it.requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE }?.also { request = it } != null
        }
        assertEquals(CustomCropImageActivity::class.java.name, request.intent.component!!.className)
        // The crop screen is built from the editor's own intent, so it receives the picture the
        // editor sent.
        val crop = Robolectric.buildActivity(CustomCropImageActivity::class.java, request.intent).setup().get()
        waitFor("the picture under the crop window") { crop.binding.cropImageView.isImageLoaded }
        crop.binding.rvCropSize.clickAt(1) // 1:1
        crop.binding.tvConfirm.performClick()
        waitFor("the crop screen closing") { crop.isFinishing }
        val result = shadowOf(crop)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Hands the crop screen's result back to the editor, as the system would when the crop
        // screen finishes.
        shadowOf(editor).receiveResult(request.intent, result.resultCode, result.resultIntent)
        // The canvas has the new picture only when its URL names a crop file and the editor has
        // finished loading.
        waitFor("the cropped picture on the canvas") { sticker.eleAttributeData.url.contains("crop_") && editor.loadingDone() }
        // A 1:1 crop leaves the sticker as wide as it is high, within one pixel.
        assertEquals(sticker.currentWidth, sticker.currentHeight, 1f)

        editor.tapTool(R.string.module_editor_panel_item_rotate)
        editor.findViewById<View>(R.id.btnRotateCW).performClick()
        assertEquals(90f, sticker.currentAngle, 0.01f)
        editor.findViewById<View>(R.id.btnFlipY).performClick()
        val top = sticker.map(0f, 0f)
        // Compares where the sticker maps its top-left and bottom-left corners.
        assertTrue("flipped: the picture's top row is now at the bottom", top.x < sticker.map(0f, sticker.height.toFloat()).x)

        // Read before the adjustment, to confirm the starting grey below.
        val before = sticker.bitmapDrawable!!.bitmap.getPixel(5, 5)
        editor.tapTool(R.string.module_editor_panel_item_adjust)
        editor.findViewById<SeekBar>(R.id.sbBrightness).progress = 40
        editor.findViewById<SeekBar>(R.id.sbContrast).progress = -50
        // The slider positions are stored on the element as they are, including the negative
        // contrast.
        assertEquals(40, sticker.eleAttributeData.brightness)
        assertEquals(-50, sticker.eleAttributeData.contrast)
        // grey 100 lifted by 0.2, then a quarter of the way to middle grey
        val grey = Color.red(sticker.bitmapDrawable!!.bitmap.getPixel(5, 5))
        assertEquals(100, Color.red(before))
        // Worked through: 100/255 = 0.392, +0.2 = 0.592, -0.5 = 0.092, x0.75 = 0.069, +0.5 =
        // 0.569, x255 = about 145, allowed to differ by 1.5.
        assertEquals(((100 / 255f + 0.2f - 0.5f) * 0.75f + 0.5f) * 255, grey.toFloat(), 1.5f)
    }
}
