/*
 * Part of the camera-scan stand-in (see BaseCameraScan); camera-scan has no such class. A camera
 * frame made from a Bitmap: a YUV_420_888 ImageProxy whose Y plane is the bitmap's luminance and
 * whose chroma planes are neutral (128), which is what zxing-lite's analyzers read.
 */
package com.king.camera.scan;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class BitmapImageProxy implements ImageProxy {
  private final int width;
  private final int height;
  private final PlaneProxy[] planes;
  private final ImageInfo imageInfo;
  private Rect cropRect;

  public BitmapImageProxy(Bitmap bitmap) {
    width = bitmap.getWidth();
    height = bitmap.getHeight();
    int[] argb = new int[width * height];
    bitmap.getPixels(argb, 0, width, 0, 0, width, height);
    byte[] luminance = new byte[width * height];
    for (int i = 0; i < argb.length; i++) {
      int r = (argb[i] >> 16) & 0xff;
      int g = (argb[i] >> 8) & 0xff;
      int b = argb[i] & 0xff;
      luminance[i] = (byte) ((77 * r + 150 * g + 29 * b) >> 8); // BT.601 weights
    }
    int chromaWidth = (width + 1) / 2;
    int chromaHeight = (height + 1) / 2;
    byte[] neutral = new byte[chromaWidth * chromaHeight];
    Arrays.fill(neutral, (byte) 128);
    planes = new PlaneProxy[] {
        plane(luminance, width), plane(neutral.clone(), chromaWidth), plane(neutral, chromaWidth)
    };
    cropRect = new Rect(0, 0, width, height);
    long timestamp = System.nanoTime();
    imageInfo = new ImageInfo() {
      @Override
      public TagBundle getTagBundle() {
        return TagBundle.emptyBundle();
      }

      @Override
      public long getTimestamp() {
        return timestamp;
      }

      /** Frames are upright as given. */
      @Override
      public int getRotationDegrees() {
        return 0;
      }

      @Override
      public void populateExifData(ExifData.Builder exifBuilder) {
        exifBuilder.setOrientationDegrees(0);
      }
    };
  }

  private static PlaneProxy plane(byte[] data, int rowStride) {
    ByteBuffer buffer = ByteBuffer.wrap(data);
    return new PlaneProxy() {
      @Override
      public int getRowStride() {
        return rowStride;
      }

      @Override
      public int getPixelStride() {
        return 1;
      }

      @Override
      public ByteBuffer getBuffer() {
        return buffer;
      }
    };
  }

  /** Nothing to give back: the planes are plain arrays. */
  @Override
  public void close() {
  }


  @Override
  public Rect getCropRect() {
    return new Rect(cropRect);
  }

  @Override
  public void setCropRect(Rect rect) {
    cropRect = rect == null ? new Rect(0, 0, width, height) : new Rect(rect);
  }

  @Override
  public int getFormat() {
    return ImageFormat.YUV_420_888;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public PlaneProxy[] getPlanes() {
    return planes;
  }

  @Override
  public ImageInfo getImageInfo() {
    return imageInfo;
  }

  /** No android.media.Image lies behind this frame. */
  @Override
  public Image getImage() {
    return null;
  }
}
