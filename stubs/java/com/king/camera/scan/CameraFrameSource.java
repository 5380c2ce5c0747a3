/*
 * Part of the camera-scan stand-in (see BaseCameraScan); camera-scan has no such class. This is
 * the device's camera: a started BaseCameraScan opens it, and whatever hands it a frame (a test,
 * or the image file named by the system property camera.scan.frame, delivered when a camera
 * opens) has that scanner show and analyse the frame.
 */
package com.king.camera.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public final class CameraFrameSource {
  /** A PNG or JPEG file delivered as the first frame each time a camera opens. */
  public static final String FRAME_FILE_PROPERTY = "camera.scan.frame";

  private static BaseCameraScan<?> openScanner;

  private CameraFrameSource() {
  }

  /**
   * Hands a frame to the scanner whose camera is open: it shows the frame and, while analysis is
   * on, decodes it (the result callback runs on the main thread). Returns false, dropping the
   * frame, when no camera is open.
   */
  public static boolean deliver(Bitmap frame) {
    BaseCameraScan<?> scanner;
    synchronized (CameraFrameSource.class) {
      scanner = openScanner;
    }
    if (scanner == null || frame == null) {
      return false;
    }
    scanner.onFrame(frame);
    return true;
  }

  public static synchronized boolean isCameraOpen() {
    return openScanner != null;
  }

  static void opened(BaseCameraScan<?> scanner) {
    synchronized (CameraFrameSource.class) {
      openScanner = scanner;
    }
    String file = System.getProperty(FRAME_FILE_PROPERTY);
    if (file != null && !file.isEmpty()) {
      Bitmap frame = BitmapFactory.decodeFile(file);
      if (frame == null) {
        Log.w("CameraFrameSource", "cannot read the frame file " + file);
      } else {
        deliver(frame);
      }
    }
  }

  static synchronized void closed(BaseCameraScan<?> scanner) {
    if (openScanner == scanner) {
      openScanner = null;
    }
  }
}
