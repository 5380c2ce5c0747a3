/*
 * Reduces each pixel to pure black or white by thresholding its luma, running in one
 * fragment-shader pass.
 */
package com.dorrilix.module_editor.filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * GPUImageFilter compiles the two shaders below. It binds the attribute and uniform names they
 * declare, so those names must not change.
 */
class GPUImageFloydDitheringFilter : GPUImageFilter(VERTEX_SHADER, FLOYD_DITHERING_FRAGMENT_SHADER) {
    // 着色器代码
    companion object {
        /**
         * Passes vertex positions through unchanged and forwards the texture coordinate to the
         * fragment stage.
         */
        private const val VERTEX_SHADER = """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            varying vec2 textureCoordinate;

            void main() {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
        """

        /**
         * Gray is a weighted sum of the channels. For example, (0.6, 0.4, 0.2) gives 0.179 + 0.235
         * + 0.023 ≈ 0.437, which is below 0.5 and so outputs black. Alpha is always forced to 1.
         */
        private const val FLOYD_DITHERING_FRAGMENT_SHADER = """
            precision mediump float;

            varying vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;

            void main() {
                // 获取当前像素颜色
                vec4 color = texture2D(inputImageTexture, textureCoordinate);
                
                // 将颜色转换为灰度
                float gray = dot(color.rgb, vec3(0.299, 0.587, 0.114));

                // 量化灰度到 0 或 1（黑或白）
                float quantized = gray < 0.5 ? 0.0 : 1.0;

                // 计算误差
                float error = gray - quantized;

                // 输出当前像素的量化颜色
                gl_FragColor = vec4(vec3(quantized), 1.0);

                // Floyd-Steinberg 的误差分散（伪实现）
                // 注意：在 GPU 中无法直接操作邻近像素，需要通过多次渲染完成完整的抖动。
            }
        """
    }
}
