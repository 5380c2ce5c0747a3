/*
 * Saves the chosen ruler size unit as its integer code in SPUtils preferences and maps the stored
 * code back to a SizeUnit, falling back to IN when nothing is saved.
 */
package com.dorrilix.lib_common.utils

import com.blankj.utilcode.util.SPUtils
import com.dorrilix.lib_common.bean.SizeUnit

object UnitUtils {
    private const val RULER_SIZE_UNIT = "RULER_SIZE_UNIT"
    fun setUnit(sizeUnit: SizeUnit) {
        SPUtils.getInstance().put(RULER_SIZE_UNIT, sizeUnit.intUnit)
    }


    /**
     * 尺码单位
     */
    fun getSizeUnit(): SizeUnit {
        return SizeUnit.fromInt(
            SPUtils.getInstance().getInt(RULER_SIZE_UNIT, SizeUnit.IN.intUnit)
        )
    }
}
