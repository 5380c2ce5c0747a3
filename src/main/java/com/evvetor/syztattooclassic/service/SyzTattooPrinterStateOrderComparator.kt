/*
 * Sorts SyzTattooPrinterState values in ascending order of their order property.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState
import kotlin.comparisons.compareValues

internal class SyzTattooPrinterStateOrderComparator : Comparator<SyzTattooPrinterState> {
    override fun compare(
        first: SyzTattooPrinterState,
        second: SyzTattooPrinterState
    ): Int {
        // Equal values return 0, so a stable sort keeps their input order.
        return compareValues(first.order, second.order)
    }
}
