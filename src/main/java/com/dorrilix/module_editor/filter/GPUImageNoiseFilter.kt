/*
 * Adds per-pixel pseudo-random brightness noise to the image, scaled by an adjustable intensity
 * uniform. The uniform location is fetched in onInit, and the stored intensity is then pushed in
 * onInitialized.
 */
package com.dorrilix.module_editor.filter

import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Intensity defaults to 0.3.
 */
class GPUImageNoiseFilter(intensity: Float = 0.3f) : GPUImageFilter(
    NOISE_VERTEX_SHADER, NOISE_FRAGMENT_SHADER
) {
    private var intensityLocation:Int = 0

    private var intensity:Float = intensity

    override fun onInit() {
        super.onInit()
        // The name must match the uniform declared in the fragment shader.
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity")
    }

    override fun onInitialized() {
        super.onInitialized()
        // Re-applies the stored value once the program is ready, so the constructor's intensity
        // reaches the shader.
        setIntensity(intensity)
    }

    fun setIntensity(intensity: Float) {
        this.intensity = intensity
        // setFloat is applied on the GL thread before the next draw.
        setFloat(intensityLocation, intensity)

    }

    companion object {
        private const val NOISE_VERTEX_SHADER = """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            varying vec2 textureCoordinate;
            void main() {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
        """

        /**
         * The hash gives a value in [0,1) per coordinate, which is shifted to [-0.5,0.5) and
         * scaled. At intensity 0.3, each RGB channel shifts by up to ±0.15, and all three by the
         * same amount.
         */
        private const val NOISE_FRAGMENT_SHADER = """
            precision mediump float;
            varying vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform float intensity;
            void main() {
                vec4 color = texture2D(inputImageTexture, textureCoordinate);
                float noise = (fract(sin(dot(textureCoordinate.xy ,vec2(12.9898,78.233))) * 43758.5453) - 0.5) * intensity;
                color.rgb += noise;
                gl_FragColor = color;
            }
        """
    }
}
