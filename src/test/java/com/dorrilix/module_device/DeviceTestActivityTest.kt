/*
 * Opens the device test screen and checks its two buttons: one starts PrinterInfoActivity, and the
 * other adds the connection sheet as the host's only fragment.
 */
package com.dorrilix.module_device

import android.os.Looper
import android.widget.Button
import com.dorrilix.module_device.dialog.ConnectPrinterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.dorrilix.framework.BaseApplication::class)
class DeviceTestActivityTest {
    @Test
    fun itsButtonsOpenThePrinterInfoAndTheConnectDialog() {
        val screen = Robolectric.buildActivity(DeviceTestActivity::class.java).setup()
        val activity = screen.get()

        activity.findViewById<Button>(R.id.btnPrinterInfo).performClick()
        // The info screen is only requested, not created, so no printer has to be connected.
        assertEquals(PrinterInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<Button>(R.id.btnConnect).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also checks that no other fragment was added alongside the sheet.
        assertTrue(activity.supportFragmentManager.fragments.single() is ConnectPrinterDialog)
        screen.close() // the dialog stops listening to the printer stack
    }
}
