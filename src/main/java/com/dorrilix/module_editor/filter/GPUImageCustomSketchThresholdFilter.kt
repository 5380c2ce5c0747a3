/*
 * Groups a grayscale pass followed by a Sobel threshold pass into a sketch-style edge filter. Line
 * size and threshold are both forwarded to the second pass.
 */
package com.dorrilix.module_editor.filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelThresholdFilter

class GPUImageCustomSketchThresholdFilter : GPUImageFilterGroup() {

    /**
     * The order matters, because both setters reach the Sobel filter through index 1. The
     * grayscale filter sits at index 0.
     */
    init {
        // 添加灰度滤镜
        addFilter(GPUImageGrayscaleFilter())
        // 添加Sobel阈值滤镜
        addFilter(GPUImageSobelThresholdFilter())
    }




    // 控制线条粗细
    fun setLineSize(size: Float) {
        (filters[1] as GPUImage3x3TextureSamplingFilter).setLineSize(size)
    }

    // 控制阈值
    fun setThreshold(threshold: Float) {
        (filters[1] as GPUImageSobelThresholdFilter).setThreshold(threshold)
    }
}
