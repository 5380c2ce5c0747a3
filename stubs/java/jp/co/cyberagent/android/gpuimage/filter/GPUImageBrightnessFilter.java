/*
 * Stand-in for GPUImage's GPUImageBrightnessFilter (jp.co.cyberagent.android:gpuimage), on the
 * CPU: brightness (-1 to 1, 0 unchanged) is added to each colour channel.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBrightnessFilter extends GPUImageFilter {
  private final float brightness;

  public GPUImageBrightnessFilter(float brightness) {
    this.brightness = brightness;
  }

  @Override
  public void applyOnCpu(float[] rgba, int width, int height) {
    for (int i = 0; i < rgba.length; i += 4) {
      for (int c = 0; c < 3; c++) rgba[i + c] = clamp(rgba[i + c] + brightness);
    }
  }
}
