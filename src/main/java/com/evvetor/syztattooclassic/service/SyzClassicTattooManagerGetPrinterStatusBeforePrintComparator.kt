/*
 * Orders printer states by ascending order value, the same ranking the status query uses to pick
 * its result.
 */
package com.evvetor.syztattooclassic.service

import com.evvetor.syztattooclassic.bean.SyzTattooPrinterState

class SyzClassicTattooManagerGetPrinterStatusBeforePrintComparator<T> :
    Comparator<SyzTattooPrinterState> {

    override fun compare(o: SyzTattooPrinterState, o1: SyzTattooPrinterState): Int {
        return compareValues(o.order, o1.order)
    }
}
