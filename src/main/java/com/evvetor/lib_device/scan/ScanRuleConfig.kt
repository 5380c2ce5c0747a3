/*
 * Holds the scan rules: name filters with a fuzzy flag, an auto-connect flag, a MAC to match, a
 * timeout and a BLE or SPP mode. Defaults are no names, no fuzzy match or auto-connect, an empty
 * MAC, a timeout of 10 * 1000 = 10000 and BLE mode. The nested Builder keeps the same defaults,
 * sets them through chained setters and copies them into the constructor on build().
 */
package com.evvetor.lib_device.scan

import com.evvetor.lib_device.bean.ScanMode

class ScanRuleConfig(
    val deviceNamePrefix: List<String> = mutableListOf(),
    val autoConnect: Boolean = false,
    val fuzzy: Boolean = false,
    val correctMac: String = "",
    val scanTimeOut: Long = 10 * 1000,
    val scanMode: ScanMode = ScanMode.BLE,
) {

    class Builder {
        private var deviceNamePrefix:List<String> = mutableListOf()
        private var autoConnect = false
        private var fuzzy = false
        private var correctMac =""
        private var timeOut: Long = 10 * 1000
        private var scanMode: ScanMode = ScanMode.BLE

        /**
         * The fuzzy flag and the names are set together, so the match style always goes with its
         * name list.
         */
        fun setDeviceNameFilter(fuzzy: Boolean, names: List<String>) = apply {
            this.fuzzy = fuzzy
            this.deviceNamePrefix = names

        }

        fun setAutoConnect(autoConnect: Boolean) = apply {
            this.autoConnect = autoConnect
        }

        fun setScanTimeOut(timeOut: Long) = apply {
            this.timeOut = timeOut
        }

        fun setScanMode(scanMode: ScanMode) = apply {
            this.scanMode = scanMode
        }
        fun setCorrectMac(mac: String) = apply {
            this.correctMac = mac
        }

        /**
         * The builder's timeOut field maps to scanTimeOut; the name list is passed by reference,
         * not copied.
         */
        fun build() = ScanRuleConfig(
            deviceNamePrefix = deviceNamePrefix,
            autoConnect = autoConnect,
            fuzzy = fuzzy,
            scanTimeOut = timeOut,
            scanMode = scanMode,
            correctMac=correctMac
        )

    }
}
