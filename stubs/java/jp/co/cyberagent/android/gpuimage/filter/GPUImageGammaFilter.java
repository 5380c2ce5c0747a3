/*
 * Stand-in for GPUImage's GPUImageGammaFilter (jp.co.cyberagent.android:gpuimage), on the CPU:
 * each colour channel is raised to the power gamma (above 1 darkens, below 1 lightens).
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGammaFilter extends GPUImageFilter {
  private final float gamma;

  public GPUImageGammaFilter(float gamma) {
    this.gamma = gamma;
  }

  @Override
  public void applyOnCpu(float[] rgba, int width, int height) {
    for (int i = 0; i < rgba.length; i += 4) {
      for (int c = 0; c < 3; c++) rgba[i + c] = (float) Math.pow(rgba[i + c], gamma);
    }
  }
}
