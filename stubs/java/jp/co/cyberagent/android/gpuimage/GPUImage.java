/*
 * Stand-in for GPUImage's GPUImage (jp.co.cyberagent.android:gpuimage): the served library renders
 * through OpenGL ES and a native library, which this host lacks. This one applies the filter to the
 * image on the CPU (see GPUImageFilter) and hands back the result as a new bitmap.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
  private Bitmap image;
  private GPUImageFilter filter = new GPUImageFilter();

  public GPUImage(Context context) {}

  public void setImage(Bitmap bitmap) {
    this.image = bitmap;
  }

  public void setFilter(GPUImageFilter filter) {
    this.filter = filter;
  }

  /** The image with the filter applied, as a new ARGB_8888 bitmap of the same size. */
  public Bitmap getBitmapWithFilterApplied() {
    int w = image.getWidth();
    int h = image.getHeight();
    int[] argb = new int[w * h];
    image.getPixels(argb, 0, w, 0, 0, w, h);
    float[] rgba = new float[w * h * 4];
    for (int i = 0; i < argb.length; i++) {
      int p = argb[i];
      rgba[i * 4] = ((p >> 16) & 0xff) / 255f;
      rgba[i * 4 + 1] = ((p >> 8) & 0xff) / 255f;
      rgba[i * 4 + 2] = (p & 0xff) / 255f;
      rgba[i * 4 + 3] = ((p >>> 24) & 0xff) / 255f;
    }
    filter.ensureInitialized();
    filter.applyOnCpu(rgba, w, h);
    for (int i = 0; i < argb.length; i++) {
      argb[i] = (channel(rgba[i * 4 + 3]) << 24) | (channel(rgba[i * 4]) << 16)
          | (channel(rgba[i * 4 + 1]) << 8) | channel(rgba[i * 4 + 2]);
    }
    return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
  }

  private static int channel(float v) {
    return Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
  }
}
