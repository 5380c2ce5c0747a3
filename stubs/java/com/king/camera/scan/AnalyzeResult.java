/*
 * Stand-in for camera-scan's AnalyzeResult (com.king.camera.scan; see BaseCameraScan): a decoded
 * result, as zxing-lite's analyzers build it. The app reads only the result; the frame data
 * zxing-lite passes along is not kept.
 */
package com.king.camera.scan;

public class AnalyzeResult<T> {
  private final T result;

  public AnalyzeResult(byte[] imageData, int imageFormat, FrameMetadata frameMetadata, T result) {
    this.result = result;
  }

  /** What the analyzer decoded, e.g. zxing's Result. */
  public T getResult() {
    return result;
  }
}
