/*
 * Stand-in for camera-scan's BaseCameraScan (com.king.camera.scan). Maven Central serves
 * camera-scan 1.2.0, but it opens the camera through CameraX, which needs camera hardware and
 * its native camera stack, and it calls LogX and ViewfinderView, which Maven Central does not
 * serve. Here the "camera" is CameraFrameSource: once started (with the CAMERA permission granted),
 * the scanner shows each frame handed to CameraFrameSource.deliver in its PreviewView and, while
 * analysis is on, runs the configured analyzer (zxing-lite's MultiFormatAnalyzer decodes for real)
 * and calls the OnScanResultCallback on the main thread with the decoded result.
 */
package com.king.camera.scan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;
import androidx.core.app.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.king.camera.scan.analyze.Analyzer;

public class BaseCameraScan<T> extends CameraScan<T> {
  private static final String TAG = "BaseCameraScan";

  private final Context context;
  private final LifecycleOwner lifecycleOwner;
  private final PreviewView previewView;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private ImageView frameView;
  private Analyzer<T> analyzer;
  private OnScanResultCallback<T> onScanResultCallback;
  private volatile boolean analyzeImage = true;
  private boolean playBeep;
  private boolean started;

  public BaseCameraScan(ComponentActivity activity, PreviewView previewView) {
    this.context = activity;
    this.lifecycleOwner = activity;
    this.previewView = previewView;
    // the camera closes with its screen
    lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
      if (event == Lifecycle.Event.ON_DESTROY) {
        release();
      }
    });
  }

  @Override
  public CameraScan<T> setAnalyzeImage(boolean analyze) {
    analyzeImage = analyze;
    return this;
  }

  @Override
  public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
    this.analyzer = analyzer;
    return this;
  }

  @Override
  public CameraScan<T> setPlayBeep(boolean playBeep) {
    this.playBeep = playBeep;
    return this;
  }

  @Override
  public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
    onScanResultCallback = callback;
    return this;
  }

  /**
   * Opens the camera: from now on frames given to CameraFrameSource reach this scanner. Without
   * the CAMERA permission, or once the screen is destroyed, the camera stays closed.
   */
  @Override
  public void startCamera() {
    if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
      return;
    }
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      Log.w(TAG, "startCamera: no CAMERA permission, the camera stays closed");
      return;
    }
    started = true;
    CameraFrameSource.opened(this);
  }

  @Override
  public void release() {
    if (started) {
      started = false;
      CameraFrameSource.closed(this);
    }
  }

  /** A frame from the camera: shown in the preview, and analysed while analysis is on. */
  void onFrame(Bitmap frame) {
    runOnMain(() -> showFrame(frame));
    Analyzer<T> current = analyzer;
    if (!started || !analyzeImage || current == null) {
      return;
    }
    ImageProxy image = new BitmapImageProxy(frame);
    try {
      current.analyze(image, new Analyzer.OnAnalyzeListener<T>() {
        @Override
        public void onSuccess(AnalyzeResult<T> result) {
          runOnMain(() -> deliver(result));
        }

        @Override
        public void onFailure(Exception e) {
          runOnMain(() -> {
            if (onScanResultCallback != null) {
              onScanResultCallback.onScanResultFailure();
            }
          });
        }
      });
    } finally {
      image.close();
    }
  }

  private void deliver(AnalyzeResult<T> result) {
    // a result that arrives after analysis was paused (or the camera closed) is dropped
    if (!started || !analyzeImage || onScanResultCallback == null) {
      return;
    }
    if (playBeep) {
      beep();
    }
    onScanResultCallback.onScanResultCallback(result);
  }

  private void showFrame(Bitmap frame) {
    if (frameView == null) {
      frameView = new ImageView(context);
      frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      previewView.addView(frameView, new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
    frameView.setImageBitmap(frame);
  }

  private void beep() {
    try {
      ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
      tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
      mainHandler.postDelayed(tone::release, 200);
    } catch (RuntimeException e) {
      Log.w(TAG, "beep: " + e);
    }
  }

  private void runOnMain(Runnable action) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      action.run();
    } else {
      mainHandler.post(action);
    }
  }
}
