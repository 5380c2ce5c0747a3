/*
 * Stand-in for GPUImage's GPUImageSobelThresholdFilter (jp.co.cyberagent.android:gpuimage), on
 * the CPU: the Sobel edge strength of the luminance at each pixel, over its 3x3 neighbourhood;
 * where it reaches threshold (0.9 unless set) the pixel turns black, elsewhere white. Alpha is kept.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSobelThresholdFilter extends GPUImage3x3TextureSamplingFilter {
  private float threshold = 0.9f;

  public void setThreshold(float threshold) {
    this.threshold = threshold;
  }

  @Override
  public void applyOnCpu(float[] rgba, int width, int height) {
    float[] src = rgba.clone();
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        float tl = neighbour(src, width, height, x, y, -1, -1);
        float t = neighbour(src, width, height, x, y, 0, -1);
        float tr = neighbour(src, width, height, x, y, 1, -1);
        float l = neighbour(src, width, height, x, y, -1, 0);
        float r = neighbour(src, width, height, x, y, 1, 0);
        float bl = neighbour(src, width, height, x, y, -1, 1);
        float b = neighbour(src, width, height, x, y, 0, 1);
        float br = neighbour(src, width, height, x, y, 1, 1);
        float gx = (tr + 2 * r + br) - (tl + 2 * l + bl);
        float gy = (bl + 2 * b + br) - (tl + 2 * t + tr);
        float v = Math.hypot(gx, gy) >= threshold ? 0f : 1f;
        int i = (y * width + x) * 4;
        rgba[i] = v;
        rgba[i + 1] = v;
        rgba[i + 2] = v;
      }
    }
  }
}
