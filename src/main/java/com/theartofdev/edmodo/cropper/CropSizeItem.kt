/*
 * Holds one crop-ratio option and its selection state for binding.
 */
package com.theartofdev.edmodo.cropper

data class CropSizeItem(
    var sizeName: String,
    var inactiveRes: Int,
    var activeRes: Int,
    var xRatio: Int,
    var yRatio: Int,
    var isActive: Boolean = false
)
