/*
 * Data-binding adapters that turn search state, connection-permission state and printer device
 * fields into view visibility, text, images and compound drawables. Layouts reach each method
 * through its attribute name and call it again whenever a bound value changes. The object holds no
 * fields, so every call rebuilds its view from the arguments alone. The search list and the search
 * guide show in exactly opposite states, and a permission problem outranks a failed search when
 * the settings text is chosen. Printer adapters fall back to "--", 0 or a not-connected look when
 * the printer or one of its fields is null.
 */
package com.dorrilix.module_device

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterState
import com.dorrilix.lib_common.bean.DeviceInfo
import com.dorrilix.module_device.bean.SearchUIState
import com.dorrilix.module_device.dialog.ConnectPrinterDialog.ConnectPermission

object ModuleDeviceDBUtils {

    @BindingAdapter("isShowSearchList")
    @JvmStatic
    fun isShowSearchList(view: View, state: SearchUIState?) {
        // Visible only while devices are listed, during a search that has found some or after a
        // successful search; isShowSearchGuide is its exact complement.
        view.visibility = if (state == SearchUIState.SEARCHING_HAS_DEVICE || state == SearchUIState.SEARCH_SUCCESS) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    @BindingAdapter("isShowSettingBtn")
    @JvmStatic
    fun isShowSetting(view: View, state: ConnectPermission?) {
        // Any other permission value, including null, hides the button.
        view.visibility = if (state == ConnectPermission.BLUETOOTH || state == ConnectPermission.LOCATION || state == ConnectPermission.LOCATION_SERVICE || state == ConnectPermission.NEARLY) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @BindingAdapter("isShowReSearch")
    @JvmStatic
    fun isShowReSearch(view: View, state: SearchUIState?) {
        // Shown only once a search has ended, in success or failure; both searching states and
        // null hide it.
        view.visibility = if (state == SearchUIState.SEARCH_SUCCESS || state == SearchUIState.SEARCH_FAIL) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    @BindingAdapter("isShowSearchGuide")
    @JvmStatic
    fun isShowSearchGuide(view: View, state: SearchUIState?) {
        view.visibility = if (state == SearchUIState.SEARCHING_HAS_DEVICE || state == SearchUIState.SEARCH_SUCCESS) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @BindingAdapter("isShowHasDeviceSearching")
    @JvmStatic
    fun setShowHasDeviceSearching(view: View, state: SearchUIState?) {
        view.visibility = if (state == SearchUIState.SEARCHING_HAS_DEVICE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @BindingAdapter("isStateSearching")
    @JvmStatic
    fun isStateSearching(view: View, state: SearchUIState?) {
        // Only plain SEARCHING shows this view, so it and the SEARCHING_HAS_DEVICE view are never
        // visible together.
        view.visibility = if (state == SearchUIState.SEARCHING) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Two-attribute adapter: visible if a permission is blocked, as in isShowSetting, or if the
     * search failed.
     */
    @BindingAdapter("setShowSettingByConnectPermission", "setShowSettingBySearchUIState")
    @JvmStatic
    fun setShowSetting(view: View, permissionState: ConnectPermission?, state: SearchUIState?) {
        view.visibility = if (permissionState == ConnectPermission.BLUETOOTH || permissionState == ConnectPermission.LOCATION || permissionState == ConnectPermission.LOCATION_SERVICE || permissionState == ConnectPermission.NEARLY || state == SearchUIState.SEARCH_FAIL
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @BindingAdapter("setPermissionSettingUIText", "setSearchSettingUIText")
    @JvmStatic
    fun setSettingUIText(view: TextView, permissionState: ConnectPermission?, state: SearchUIState?) {
        // Permission wins over search state: LOCATION together with SEARCH_FAIL shows the location
        // text, not the not-found text.
        when (permissionState) {
            ConnectPermission.BLUETOOTH -> view.text = view.resources.getString(R.string.module_device_please_open_bluetooth)
            ConnectPermission.LOCATION -> view.text = view.resources.getString(R.string.module_device_bluetooth_location_text)
            ConnectPermission.LOCATION_SERVICE -> view.text = view.resources.getString(R.string.module_device_bluetooth_service_text)
            ConnectPermission.NEARLY -> view.text = view.resources.getString(R.string.module_device_bluetooth_nearly_text)
            else -> {
                if (state == SearchUIState.SEARCH_FAIL) {
                    view.text = view.resources.getString(R.string.module_device_not_found_device)
                } else {
                    // Setting an empty string clears a message left from an earlier state when
                    // neither a permission problem nor a failure applies.
                    view.text = ""
                }
            }
        }
    }


    @BindingAdapter("setPermissionSettingUIImg")
    @JvmStatic
    fun setPermissionSettingUIImg(view: ImageView, permissionState: ConnectPermission?) {

        // Both location cases share one icon, BLUETOOTH and NEARLY share another, and null or any
        // other value shows the empty-search image.
        when (permissionState) {
            ConnectPermission.BLUETOOTH -> view.setImageResource(R.mipmap.module_device_ic_scan_bluetooth)
            ConnectPermission.LOCATION -> view.setImageResource(R.mipmap.module_device_ic_scan_location)
            ConnectPermission.LOCATION_SERVICE -> view.setImageResource(R.mipmap.module_device_ic_scan_location)
            ConnectPermission.NEARLY -> view.setImageResource(R.mipmap.module_device_ic_scan_bluetooth)
            else -> view.setImageResource(R.mipmap.module_device_ic_empty_search)
        }

    }

    @BindingAdapter("updateProgressText")
    @JvmStatic
    fun setUpdateProgressText(textView: TextView, progress: Int) {
        // The progress is appended with no separator, so 45 gives the updating string followed by
        // "45%"; any space has to come from the string resource.
        val text = textView.context.getString(R.string.module_device_updating) + progress + "%"
        textView.text = text;
    }

    @BindingAdapter("setImageResource")
    @JvmStatic
    fun setImageResource(view: ImageView, @DrawableRes src: Int) {
        // Lets a layout bind a resource-id expression straight to the image.
        view.setImageResource(src);
    }


    @BindingAdapter("printerModel")
    @JvmStatic
    fun setPrinterModel(textView: TextView, printer: PrinterDevice?) {
        // A null printer or model shows "--".
        val modelString = printer?.printerModel?.modelString ?: "--"
        textView.text = modelString
    }

    @BindingAdapter("printerImage")
    @JvmStatic
    fun setPrinterImage(imageView: ImageView, printer: PrinterDevice?) {
        // 0 is passed when either the printer or its model is missing.
        val imgRes = printer?.printerModel?.imgRes ?: 0
        imageView.setImageResource(imgRes)
    }

    @BindingAdapter("printerAlias")
    @JvmStatic
    fun setPrinterAlias(textView: TextView, printer: PrinterDevice?) {
        var aliasName = printer?.aliasName
        // isEmpty treats null and "" alike, so an empty alias also shows "--".
        if (TextUtils.isEmpty(aliasName)) {
            aliasName = "--"
        }
        textView.text = aliasName
    }

    @BindingAdapter("printerPower")
    @JvmStatic
    fun setPrinterPower(textView: TextView, printer: PrinterDevice?) {
        // The float level is truncated toward zero, so 87.9 shows "87%", and a null printer shows
        // "0%".
        textView.text = "${(printer?.batteryLevel ?: 0f).toInt()}%"
    }

    @BindingAdapter("printerState")
    @JvmStatic
    fun setPrinterState(textView: TextView, printer: PrinterDevice?) {
        // A null printer gets the not-connected text, the error color and the warning icon.
        if (printer == null) {
            textView.setTextColor(ColorUtils.getColor(com.dorrilix.framework.R.color.device_error_color))
            textView.text = textView.context.getString(com.evvetor.lib_device.R.string.lib_device_state_not_connect)
            val drawable = ContextCompat.getDrawable(textView.context, R.mipmap.module_device_printer_state_warn)
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon does not appear.
            drawable?.setBounds(0, 0, ConvertUtils.dp2px(20f), ConvertUtils.dp2px(20f))
            textView.setCompoundDrawables(drawable, null, null, null)
            return
        }
        when (printer.printerState) {
            // Only these three states count as warnings, and each shows its own state text.
            PrinterState.OPEN, PrinterState.BATTERY_LOW, PrinterState.HIGH_TEMPERATURE -> {
                textView.setTextColor(ColorUtils.getColor(com.dorrilix.framework.R.color.device_error_color))
                textView.text = printer.printerState.toStateString(textView.context)
                val drawable = ContextCompat.getDrawable(textView.context, R.mipmap.module_device_printer_state_warn)
                drawable?.setBounds(0, 0, ConvertUtils.dp2px(20f), ConvertUtils.dp2px(20f))
                textView.setCompoundDrawables(drawable, null, null, null)
            }
            else -> {
                textView.setTextColor(ColorUtils.getColor(com.dorrilix.framework.R.color.device_normal_color))
                // Every other state shows the NORMAL text whatever its actual value, with a
                // smaller 18dp success icon instead of 20dp.
                textView.text = PrinterState.NORMAL.toStateString(textView.context)
                val drawable = ContextCompat.getDrawable(textView.context, R.mipmap.module_device_printer_state_success)
                drawable?.setBounds(0, 0, ConvertUtils.dp2px(18f), ConvertUtils.dp2px(18f))
                textView.setCompoundDrawables(drawable, null, null, null)
            }
        }
    }


    @BindingAdapter("printerMac")
    @JvmStatic
    fun setPrinterMac(textView: TextView, printer: PrinterDevice?) {
        // takeIf turns an empty MAC into "--" in the same way as null; SN and firmware version
        // below follow the same rule.
        val mac = printer?.mac?.takeIf { it.isNotEmpty() } ?: "--"
        textView.text = mac
    }

    @BindingAdapter("printerSN")
    @JvmStatic
    fun setPrinterSN(textView: TextView, printer: PrinterDevice?) {
        val snNumber = printer?.snNumber?.takeIf { it.isNotEmpty() } ?: "--"
        textView.text = snNumber
    }

    @BindingAdapter("printerFirmwareVersion")
    @JvmStatic
    fun setPrinterFirmwareVersion(textView: TextView, printer: PrinterDevice?) {
        val firmwareVersion = printer?.firmwareVersion?.takeIf { it.isNotEmpty() } ?: "--"
        textView.text = firmwareVersion
    }

    @BindingAdapter("printerShutdown")
    @JvmStatic
    fun setPrinterShutdown(textView: TextView, printer: PrinterDevice?) {
        // A null or zero time shows the not-set text; any value below 1 also truncates to 0 and
        // lands here, while 30 shows "30min".
        if ((printer?.autoShutdownTime?.toInt() ?: 0) == 0) {
            textView.text = textView.context.getString(R.string.module_device_shut_down_no_set)
        } else {
            textView.text = "${printer?.autoShutdownTime?.toInt() ?: 0}min"
        }
    }

    @BindingAdapter("otaVisible")
    @JvmStatic
    fun setOTAVisible(view: View, deviceInfo: DeviceInfo?) {
        // Only the presence of a DeviceInfo decides visibility; its contents are not read.
        if (deviceInfo == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

}
