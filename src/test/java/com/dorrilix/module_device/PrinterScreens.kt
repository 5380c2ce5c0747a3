package com.dorrilix.module_device

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.evvetor.devices.StandInPrinter
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.callback.ConnectStateListener
import com.evvetor.lib_device.waitFor
import com.evvetor.lib_device.waitForPrinterIdle
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Test support for the printer screens: the stand-in printer, the app's printer stack, what shows.

/** A powered-on ITP06S and the printer stack as the app starts it, with empty app storage. */
fun startPrinter(): StandInPrinter {
    val app = RuntimeEnvironment.getApplication()
    // blankj's helpers keep the first test's application (and its stored values) unless told
    Utils.init(app)
    SPUtils.getInstance().clear()
    val printer = StandInPrinter.install(StandInPrinter.Model.ITP06S)
    PrinterManager.getInstance().init(app)
    return printer
}

/** Connects the way the printer stack does it for every screen, and waits for the printer's details. */
fun connect(printer: StandInPrinter) {
    val manager = PrinterManager.getInstance()
    manager.connect(manager.createDevice(printer.name, printer.address)!!)
    waitFor("connection") { manager.isConnected() && manager.getPrinterDevice().firmwareVersion.isNotEmpty() }
    waitForPrinterIdle() // the app done with its queries after connecting (it restores the density next)
}

/** Disconnects, waiting for the app to hear of it (a late disconnect reaches the next link), then powers off. */
fun shutDown(printer: StandInPrinter) {
    val manager = PrinterManager.getInstance()
    if (manager.isScanning()) manager.stopScan()
    if (manager.isConnected()) {
        var gone = false
        val listener = object : ConnectStateListener {
            override fun onStartConnect(device: PrinterDevice) = Unit
            override fun onConnectSuccess(device: PrinterDevice) = Unit
            override fun onConnectFail(device: PrinterDevice, exception: Exception) = Unit
            override fun onDisConnected(isActiveConnected: Boolean) { gone = true }
        }
        manager.addConnectStateListener(listener)
        manager.disconnect()
        waitFor("disconnection") { gone }
        manager.removeConnectStateListener(listener)
    }
    printer.powerOff()
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()

/** The texts of the toasts shown so far (the app's toasts carry their text in their own view). */
fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { toast ->
    toast.view?.let { textsIn(it).joinToString(" ") } ?: ""
}

fun textsIn(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}
