/*
 * Stand-in for camera-scan's FrameMetadata (com.king.camera.scan; see BaseCameraScan): the size
 * and rotation of an analysed frame, which zxing-lite attaches to its result.
 */
package com.king.camera.scan;

public class FrameMetadata {
  private final int width;
  private final int height;
  private final int rotation;

  public FrameMetadata(int width, int height, int rotation) {
    this.width = width;
    this.height = height;
    this.rotation = rotation;
  }

  @Override
  public String toString() {
    return "FrameMetadata{width=" + width + ", height=" + height + ", rotation=" + rotation + "}";
  }
}
