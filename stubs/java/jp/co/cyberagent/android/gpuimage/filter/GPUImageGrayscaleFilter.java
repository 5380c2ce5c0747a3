/*
 * Stand-in for GPUImage's GPUImageGrayscaleFilter (jp.co.cyberagent.android:gpuimage), on the CPU:
 * each pixel becomes the grey of its luminance; alpha is kept.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
  @Override
  public void applyOnCpu(float[] rgba, int width, int height) {
    for (int i = 0; i < rgba.length; i += 4) {
      float y = luminance(rgba, i);
      rgba[i] = y;
      rgba[i + 1] = y;
      rgba[i + 2] = y;
    }
  }
}
