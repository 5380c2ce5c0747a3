package com.dorrilix.module_editor.filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelThresholdFilter

/**
 * Sketch line art: the edges of the picture's grey levels, black where the edge is at least
 * threshold strong (0 to 1; lower keeps more lines), white elsewhere. Line9 to Line12 differ only
 * in threshold.
 */
class GPUImageCustomSketchFilter(threshold: Float) : GPUImageFilterGroup() {
    init {
        addFilter(GPUImageGrayscaleFilter())
        addFilter(GPUImageSobelThresholdFilter().apply { setThreshold(threshold) })
    }
}
