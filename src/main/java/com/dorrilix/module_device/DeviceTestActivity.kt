/*
 * Shows a printer test screen. On creation it initialises the shared PrinterManager instance with
 * the application. It then wires one button to show the printer connection dialog and another to
 * open the printer information screen.
 */
package com.dorrilix.module_device

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.evvetor.lib_device.PrinterManager
import com.dorrilix.module_device.dialog.ConnectPrinterDialog

class DeviceTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.module_device_test)
        val printerManager = PrinterManager.getInstance()
        printerManager.init(application)

        findViewById<Button>(R.id.btnConnect).setOnClickListener {
            ConnectPrinterDialog().show(supportFragmentManager, "")
        }
        findViewById<Button>(R.id.btnPrinterInfo).setOnClickListener {
            startActivity(Intent(this, PrinterInfoActivity::class.java))
        }
    }

}
