/*
 * Stand-in for GPUImage's GPUImage3x3TextureSamplingFilter (jp.co.cyberagent.android:gpuimage):
 * the base of filters that read each pixel's 3x3 neighbourhood, lineSize pixels apart (1 by
 * default). As a filter of its own it passes the image through.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImage3x3TextureSamplingFilter extends GPUImageFilter {
  private float lineSize = 1f;

  public void setLineSize(float size) {
    this.lineSize = size;
  }

  /** The luminance lineSize * (dx, dy) pixels away from (x, y), clamped to the image. */
  float neighbour(float[] rgba, int width, int height, int x, int y, int dx, int dy) {
    int step = Math.max(1, Math.round(lineSize));
    int nx = Math.max(0, Math.min(width - 1, x + dx * step));
    int ny = Math.max(0, Math.min(height - 1, y + dy * step));
    return luminance(rgba, (ny * width + nx) * 4);
  }
}
