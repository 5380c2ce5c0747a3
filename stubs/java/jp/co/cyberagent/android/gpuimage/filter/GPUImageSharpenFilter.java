/*
 * Stand-in for GPUImage's GPUImageSharpenFilter (jp.co.cyberagent.android:gpuimage), on the CPU:
 * each colour channel gains sharpness times its difference from its four neighbours (-4 to 4, 0
 * unchanged); edge pixels use themselves for missing neighbours.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSharpenFilter extends GPUImageFilter {
  private final float sharpness;

  public GPUImageSharpenFilter(float sharpness) {
    this.sharpness = sharpness;
  }

  @Override
  public void applyOnCpu(float[] rgba, int width, int height) {
    float[] src = rgba.clone();
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int i = (y * width + x) * 4;
        int l = (y * width + Math.max(0, x - 1)) * 4;
        int r = (y * width + Math.min(width - 1, x + 1)) * 4;
        int t = (Math.max(0, y - 1) * width + x) * 4;
        int b = (Math.min(height - 1, y + 1) * width + x) * 4;
        for (int c = 0; c < 3; c++) {
          float around = src[l + c] + src[r + c] + src[t + c] + src[b + c];
          rgba[i + c] = clamp(src[i + c] * (1 + 4 * sharpness) - around * sharpness);
        }
      }
    }
  }
}
