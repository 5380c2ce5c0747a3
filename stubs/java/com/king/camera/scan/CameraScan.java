/*
 * Stand-in for camera-scan's CameraScan (com.king.camera.scan; see BaseCameraScan for why the
 * library is replaced): the scanner API ScanCodeActivity calls.
 */
package com.king.camera.scan;

import com.king.camera.scan.analyze.Analyzer;

public abstract class CameraScan<T> {

  /** Whether frames are analysed; false pauses scanning while the preview keeps running. */
  public abstract CameraScan<T> setAnalyzeImage(boolean analyze);

  public abstract CameraScan<T> setAnalyzer(Analyzer<T> analyzer);

  /** Beep when a code is decoded. */
  public abstract CameraScan<T> setPlayBeep(boolean playBeep);

  public abstract CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback);

  public abstract void startCamera();

  /** Stops the camera; the scanner delivers nothing more. */
  public abstract void release();

  public interface OnScanResultCallback<T> {
    /** Called on the main thread with each decoded frame's result. */
    void onScanResultCallback(AnalyzeResult<T> result);

    /** Called on the main thread when a frame was analysed and held no code. */
    default void onScanResultFailure() {
    }
  }
}
