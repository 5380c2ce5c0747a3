/*
 * Exercises the framework's dialogs under Robolectric. Each test builds a dialog through its
 * Builder against a bare FragmentActivity and shows it. It then reads the dialog's views by id,
 * clicks its buttons and checks which listener received which dialog or text, and whether the
 * dialog still shows. Where a check depends on work the dialog leaves on the main thread, such as
 * the dismiss listener or Lottie's loaded composition, the main looper is idled first.
 */
package com.dorrilix.framework.dialog

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class FrameworkDialogsTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so every test's dialog has
        // a live window to attach to.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * The !! turns a missing view id into an immediate NullPointerException instead of a later
     * assertion failure.
     */
    private fun Dialog.text(id: Int): TextView = findViewById(id)!!

    @Test
    fun messageDialogShowsItsTextsAndHandsTheDialogToTheConfirmListener() {
        var confirmed: Dialog? = null
        var dismissed = false
        val dialog = MessageDialog.Builder(activity)
            .setTitle("Update")
            .setMessage("A new version is out")
            .setConfirm("OK")
            .setonConfirmListener { confirmed = it; it.dismiss() }
            .setOnDismissListener { dismissed = true }
            .create()
        dialog.show()

        assertTrue(dialog.isShowing)
        assertEquals("Update", dialog.text(R.id.tv_dialog_message_title).text.toString())
        assertEquals("A new version is out", dialog.text(R.id.tv_dialog_message_message).text.toString())
        // no cancel text: the cancel button and the divider are hidden
        assertEquals(View.GONE, dialog.text(R.id.tv_dialog_message_cancel).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.v_dialog_message_line)!!.visibility)

        // Clicking confirm runs the listener, which dismisses the dialog; the idle afterwards
        // delivers the dismiss listener's message so that dismissed has been set.
        dialog.text(R.id.tv_dialog_message_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(dialog, confirmed)
        assertFalse(dialog.isShowing)
        assertTrue(dismissed)
    }

    @Test
    fun editDialogDimsConfirmForBlankInputAndHandsOnTheText() {
        var result: String? = null
        val dialog = EditDialog.Builder(activity)
            .setTitle("Nickname")
            .setEditText("old")
            .setCancel("Cancel")
            .setConfirm("Save")
            .setonConfirmListener(object : OnCallback {
                override fun onConfirmCallback(dialog: BaseDialog, content: String) {
                    result = content
                    dialog.dismiss()
                }
            })
            .create()
        dialog.show()
        val input = dialog.findViewById<EditText>(R.id.et_dialog_message_message)!!
        val confirm = dialog.text(R.id.tv_dialog_message_confirm)
        assertEquals("old", input.text.toString())

        // Input made only of spaces counts as blank and dims confirm to alpha 0.6; the alpha is
        // checked right after setText, so the text watcher acts synchronously, and a delta of 0
        // demands the exact float.
        input.setText("   ")
        assertEquals(0.6f, confirm.alpha, 0f)
        input.setText("Ink Master")
        assertEquals(1f, confirm.alpha, 0f)

        // No idling is needed here, because the callback and its dismiss run inside the click.
        confirm.performClick()
        assertEquals("Ink Master", result)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun photoSelectDialogReportsAlbumAndCancel() {
        var album: Dialog? = null
        var cancelled: Dialog? = null
        val dialog = PhotoSelectDialog.Builder(activity)
            .setonPhotoListener { album = it }
            .setonCancelListener { cancelled = it }
            .create()
        dialog.show()

        // The album button reports the dialog but leaves it showing, while the misspelled btnCanel
        // id both reports and closes it.
        dialog.text(R.id.btnAlbum).performClick()
        assertSame(dialog, album)
        assertTrue(dialog.isShowing)

        dialog.text(R.id.btnCanel).performClick()
        assertSame(dialog, cancelled)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingDialogShowsItsAnimationUntilDismissed() {
        // The builder is kept because the dialog is closed through builder.dismissDialog() rather
        // than on the dialog itself.
        val builder = LottieAnimLoadingDialog.Builder(activity).setLoadingContent("Printing")
        val dialog = builder.create()
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        assertEquals("Printing", dialog.text(R.id.tvLoading).text.toString())
        val animation = dialog.findViewById<LottieAnimationView>(R.id.lavLoading)!!
        // Lottie reads the asset on a worker thread and hands it over through the main looper
        val deadline = System.currentTimeMillis() + 5000
        while (animation.composition == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull("loading.json is read from the assets", animation.composition)

        builder.dismissDialog()
        assertFalse(dialog.isShowing)
    }
}
