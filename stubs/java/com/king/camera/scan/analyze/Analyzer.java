/*
 * Stand-in for camera-scan's Analyzer (com.king.camera.scan; see BaseCameraScan for why the library
 * is replaced): what zxing-lite's analyzers implement. A frame goes in, the listener hears the
 * decoded result or the failure.
 */
package com.king.camera.scan.analyze;

import androidx.camera.core.ImageProxy;

import com.king.camera.scan.AnalyzeResult;

public interface Analyzer<T> {
  void analyze(ImageProxy imageProxy, OnAnalyzeListener<T> listener);

  interface OnAnalyzeListener<T> {
    void onSuccess(AnalyzeResult<T> result);

    void onFailure(Exception e);
  }
}
