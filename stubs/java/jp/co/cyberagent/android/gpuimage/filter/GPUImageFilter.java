/*
 * Stand-in for GPUImage's GPUImageFilter (jp.co.cyberagent.android:gpuimage), run on the CPU
 * instead of OpenGL ES. Pixels are RGBA floats from 0 to 1, four per pixel, row by row. The plain
 * filter passes the image through. A filter made from a fragment shader runs that shader for each
 * pixel through FragmentShader, which reads the GLSL that such filters use (see there);
 * textureCoordinate is the pixel's centre and inputImageTexture the image. Built-in filters
 * override applyOnCpu with their own arithmetic.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
  private final FragmentShader shader;
  private boolean initialized;

  public GPUImageFilter() {
    this(null, null);
  }

  public GPUImageFilter(String vertexShader, String fragmentShader) {
    this.shader = fragmentShader == null ? null : new FragmentShader(fragmentShader);
  }

  /** Called once before the first use, where the real filter links its program. */
  public void onInit() {}

  /** Called right after onInit. */
  public void onInitialized() {}

  /** The program id; the CPU has none. */
  public int getProgram() {
    return 0;
  }

  /** Sets a uniform by location; there are no GL locations here, so it has no effect. */
  protected void setFloat(int location, float floatValue) {}

  public final void ensureInitialized() {
    if (initialized) return;
    initialized = true;
    onInit();
    onInitialized();
  }

  /** Applies the filter to the pixels in place. */
  public void applyOnCpu(float[] rgba, int width, int height) {
    if (shader != null) shader.run(rgba, width, height);
  }

  static float luminance(float[] rgba, int i) {
    return rgba[i] * 0.2125f + rgba[i + 1] * 0.7154f + rgba[i + 2] * 0.0721f;
  }

  static float clamp(float v) {
    return Math.max(0f, Math.min(1f, v));
  }
}
