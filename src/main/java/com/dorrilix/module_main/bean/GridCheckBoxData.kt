/*
 * Holds one grid cell's x and y position, its bitmap and a mutable selection flag.
 */
package com.dorrilix.module_main.bean

import android.graphics.Bitmap

data class GridCheckBoxData(val x: Int, val y: Int, val bitmap: Bitmap, var isSelect : Boolean)
