/*
 * A picker option whose picker label is des, paired with a numeric time value.
 */
package com.dorrilix.module_device.bean

import com.contrarywind.interfaces.IPickerViewData

data class ShutDownBean(var time: Float, var des: String) : IPickerViewData {

    override fun getPickerViewText(): String {
        return des
    }
}
