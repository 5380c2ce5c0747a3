/*
 * Lists the printer status codes and turns them into localized text for three uses: a general
 * status label, a message raised while printing, and a printer-state message. The three lookups
 * are separate, and each one covers a different set of states.
 */
package com.evvetor.lib_device.bean

import android.content.Context
import com.evvetor.lib_device.R

enum class PrinterState {
    NORMAL, OPEN, NO_PAPER, HIGH_TEMPERATURE, BATTERY_LOW, PRINTING, UN_KNOW;

    /**
     * The when has no else branch, so adding a state without a string here fails to compile.
     */
    fun toStateString(context: Context): String {
        return when (this) {
            NORMAL -> context.getString(R.string.lib_device_state_normal)
            OPEN -> context.getString(R.string.lib_device_state_open_lid)
            NO_PAPER -> context.getString(R.string.lib_device_state_no_paper)
            HIGH_TEMPERATURE -> context.getString(R.string.lib_device_state_high_temperature)
            BATTERY_LOW -> context.getString(R.string.lib_device_state_battery_low)
            PRINTING -> context.getString(R.string.lib_device_state_printing)
            UN_KNOW -> context.getString(R.string.lib_device_state_un_know)
        }
    }

    /**
     * NORMAL, PRINTING and UN_KNOW fall to else and yield an empty string.
     */
    fun toPrintingStateString(context: Context): String {
        return when (this) {
            OPEN -> context.getString(R.string.lib_device_printing_state_open)
            NO_PAPER -> context.getString(R.string.lib_device_printing_state_no_paper)
            HIGH_TEMPERATURE -> context.getString(R.string.lib_device_printing_state_high_temperature)
            BATTERY_LOW -> context.getString(R.string.lib_device_printing_state_low_battery)
            else -> ""
        }
    }

    /**
     * Unlike toPrintingStateString, this maps PRINTING to a busy message; only NORMAL and UN_KNOW
     * give an empty string here.
     */
    fun toPrintStateString(context: Context): String {
        return when (this) {
            // 开盖
            OPEN -> context.getString(R.string.lib_device_printer_state_open)
            // 缺纸
            NO_PAPER -> context.getString(R.string.lib_device_printer_state_no_paper)
            // 过热
            HIGH_TEMPERATURE -> context.getString(R.string.lib_device_printer_state_high_temperature)
            // 低电
            BATTERY_LOW -> context.getString(R.string.lib_device_printer_state_low_battery)
            // 忙碌
            PRINTING -> context.getString(R.string.lib_device_printer_state_busy)
            else -> ""
        }
    }
}
