/*
 * Snapshot of printing progress: copies printed out of the total, and pages printed out of the
 * total.
 */
package com.evvetor.lib_device.bean

data class PrintingProgress(val currentCopies:Int, val totalCopies:Int, val currentPage:Int, val totalPage:Int)
