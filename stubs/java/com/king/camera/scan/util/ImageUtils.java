/*
 * Stand-in for camera-scan's ImageUtils (com.king.camera.scan; see BaseCameraScan): the conversion
 * zxing-lite's ImageAnalyzer runs on every frame.
 */
package com.king.camera.scan.util;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public final class ImageUtils {
  private ImageUtils() {
  }

  /**
   * Copies a YUV_420_888 frame into NV21 order: the full Y plane, then V and U interleaved at half
   * resolution. nv21 holds width * height * 3 / 2 bytes.
   */
  public static void yuv_420_888toNv21(ImageProxy image, byte[] nv21) {
    int width = image.getWidth();
    int height = image.getHeight();
    ImageProxy.PlaneProxy[] planes = image.getPlanes();
    copyPlane(planes[0], width, height, nv21, 0, 1);
    int chromaWidth = width / 2;
    int chromaHeight = height / 2;
    int ySize = width * height;
    // NV21 is V first, then U, alternating
    copyPlane(planes[2], chromaWidth, chromaHeight, nv21, ySize, 2);
    copyPlane(planes[1], chromaWidth, chromaHeight, nv21, ySize + 1, 2);
  }

  private static void copyPlane(ImageProxy.PlaneProxy plane, int width, int height, byte[] out,
      int offset, int outStride) {
    ByteBuffer buffer = plane.getBuffer().duplicate();
    int rowStride = plane.getRowStride();
    int pixelStride = plane.getPixelStride();
    int o = offset;
    for (int row = 0; row < height; row++) {
      int rowStart = row * rowStride;
      for (int col = 0; col < width; col++) {
        int index = rowStart + col * pixelStride;
        if (o >= out.length) {
          return;
        }
        out[o] = index < buffer.limit() ? buffer.get(index) : 0;
        o += outStride;
      }
    }
  }
}
