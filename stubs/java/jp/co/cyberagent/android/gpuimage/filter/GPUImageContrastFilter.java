/*
 * Stand-in for GPUImage's GPUImageContrastFilter (jp.co.cyberagent.android:gpuimage), on the CPU:
 * each colour channel moves away from (contrast above 1) or towards (below 1) the middle grey.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
  private final float contrast;

  public GPUImageContrastFilter(float contrast) {
    this.contrast = contrast;
  }

  @Override
  public void applyOnCpu(float[] rgba, int width, int height) {
    for (int i = 0; i < rgba.length; i += 4) {
      for (int c = 0; c < 3; c++) rgba[i + c] = clamp((rgba[i + c] - 0.5f) * contrast + 0.5f);
    }
  }
}
