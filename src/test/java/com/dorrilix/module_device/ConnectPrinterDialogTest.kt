package com.dorrilix.module_device

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.evvetor.devices.StandInPrinter
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.device.DeviceCreator
import com.evvetor.lib_device.waitFor
import com.dorrilix.module_device.dialog.ConnectPrinterDialog
import com.dorrilix.module_device.service.ModuleDeviceService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.dorrilix.framework.R as FrameworkR

@RunWith(RobolectricTestRunner::class)
// a phone's screen: the default one is too short for the sheet to lay out both sections
@Config(application = com.dorrilix.framework.BaseApplication::class, qualifiers = "w360dp-h800dp")
class ConnectPrinterDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The three permissions granted in the connect test, and the exact list the denial test
     * expects the sheet to request, in this order.
     */
    private val nearby = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
    )
    private lateinit var printer: StandInPrinter
    /**
     * Built when the class is created but only set up in setUp, after startPrinter has initialised
     * the printer stack.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java)
    private val activity get() = host.get()

    @Before
    fun setUp() {
        printer = startPrinter()
        host.setup()
    }

    @After
    fun tearDown() {
        host.close() // the sheet stops listening to the printer stack
        shutDown(printer)
    }

    private fun openedDialog(): ConnectPrinterDialog {
        ModuleDeviceService().showConnectDialog(activity, false) {}
        // Runs the pending main-thread work, so the sheet's fragment is added before the fragment
        // manager is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if the call above added the sheet twice.
        return activity.supportFragmentManager.fragments.filterIsInstance<ConnectPrinterDialog>().single()
    }

    @Test
    fun theFoundPrinterIsConnectedByATapAndRemembered() {
        shadowOf(app).grantPermissions(*nearby)
        val dialog = openedDialog()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvDevices)
        // Looks the row up again on each call, because the list may rebind or replace its children
        // while the scan results arrive.
        fun row() = list.children.firstOrNull { it.findViewById<TextView>(R.id.tvDeviceName)?.text == printer.name }
        waitFor("${printer.name} listed") { row() != null }
        row()!!.performClick()

        // Both must hold: connected alone can still leave the sheet showing.
        waitFor("connection, the sheet closing") { PrinterManager.getInstance().isConnected() && !dialog.isAdded }
        assertTrue(printer.isConnected)
        assertTrue(app.getString(R.string.module_device_connect_success) in toasts())
        // what the app reconnects to at its next start
        assertEquals(printer.address, DeviceCreator.instance.getLastConnectPrinter().mac)
        assertEquals(printer.name, DeviceCreator.instance.getLastConnectPrinter().btName)
    }

    @Test
    fun aRefusedNearbyPermissionSendsTheUserToTheAppSettings() {
        // The same action and package URI the test later expects the screen to start.
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${app.packageName}"))
        // Registers an activity for the app-details intent, so the shadow package manager resolves
        // it.
        shadowOf(app.packageManager).addResolveInfoForIntent(details, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppDetails" }
        })
        val dialog = openedDialog()
        val state = dialog.requireView().findViewById<TextView>(R.id.tvBluetoothOnlineKey1)
        // Without the nearby permissions the Bluetooth state row shows the nearby-permission text
        // rather than a device state.
        assertEquals(app.getString(R.string.module_device_bluetooth_nearly_text), state.text.toString())

        // The tip is shown by the sheet itself, so the test waits for its confirm button instead
        // of clicking it at once.
        waitFor("the permission tip") { latestDialog().findViewById<TextView>(FrameworkR.id.tv_dialog_message_confirm) != null }
        latestDialog().click(FrameworkR.id.tv_dialog_message_confirm)
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the tip leads to a runtime request from the host activity, which the test
        // then answers by hand.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(nearby.toList(), request.requestedPermissions.toList())
        // Answers the request with every permission denied, one result per requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(nearby.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()

        // The settings screen is started for a result, so it is read from the started-for-result
        // queue.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun confirmingTheDisconnectDialogReopensTheConnectDialog() {
        // Only the disconnect dialog is created here; no connect sheet exists before the confirm.
        val disconnect = ModuleDeviceService().createDisconnectDialog(activity, false)
        disconnect.show()
        disconnect.click(R.id.tvConfirm)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(disconnect.isShowing)
        // Exactly one sheet, so confirming opens the connection sheet once and does not stack a
        // second one.
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<ConnectPrinterDialog>().size)
    }
}
