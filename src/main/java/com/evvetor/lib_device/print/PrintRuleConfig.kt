/*
 * Bundles the bitmaps to print, a copy count and an optional progress listener. The nested Builder
 * starts from an empty list, zero copies and no listener, lets each be replaced through chained
 * setters that return the builder, and build() passes its current values to the constructor.
 */
package com.evvetor.lib_device.print

import android.graphics.Bitmap
import com.evvetor.lib_device.callback.PrintProgressListener

class PrintRuleConfig(
    val printBitmapList: MutableList<Bitmap> = mutableListOf(),
    val copies: Int = 0,
    val printProgressListener: PrintProgressListener? = null,
) {

    class Builder {
        private var printBitmapList: MutableList<Bitmap> = mutableListOf()
        private var copies: Int = 0
        private var printProgressListener: PrintProgressListener? = null

        fun setPrintBitmapList(printBitmapList: MutableList<Bitmap>) = apply {
            this.printBitmapList = printBitmapList
        }

        fun setPrintCopies(copies: Int) = apply {
            this.copies = copies
        }

        fun setPrintProgressListener(printProgressListener: PrintProgressListener) = apply {
            this.printProgressListener = printProgressListener
        }

        /**
         * The builder's list reference is handed over as is, so changing that list after build()
         * also changes the config's printBitmapList.
         */
        fun build() =
            PrintRuleConfig(
                printBitmapList = printBitmapList,
                copies = copies,
                printProgressListener = printProgressListener,
            )

    }
}
