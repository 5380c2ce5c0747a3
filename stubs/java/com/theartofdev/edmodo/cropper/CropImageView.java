/*
 * Stand-in for Android-Image-Cropper 2.8's CropImageView (not on Maven Central): shows a picture
 * fitted in the view with a crop window over it. Dragging inside the window moves it, dragging a
 * corner or an edge resizes it (keeping the aspect ratio when one is fixed), and with multi-touch
 * two fingers scale it. getCroppedImage() cuts the window out of the full-size picture. The view
 * does not zoom into the picture (the app asks for maxZoom 0).
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * Extends View and draws the picture, the shade and the window itself, unlike the library's class,
 * which is a FrameLayout holding an image view with a separate crop overlay view on top.
 */
public class CropImageView extends View {
  /** When the thirds lines show inside the window. */
  public enum Guidelines { OFF, ON_TOUCH, ON }

  private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16, PINCH = 32;

  private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private final Paint shadePaint = new Paint();
  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float touchRadius;
  private final float minSize;

  private Bitmap bitmap;
  /** The crop window, in the picture's pixels. */
  private final RectF window = new RectF();
  private Guidelines guidelines = Guidelines.ON_TOUCH;
  private boolean multiTouchEnabled;
  private boolean fixedAspectRatio;
  private int aspectX = 1;
  private int aspectY = 1;

  private int grab = NONE;
  private boolean touching;
  private float lastX;
  private float lastY;
  private float pinchDistance;

  public CropImageView(Context context) {
    this(context, null);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    touchRadius = 24 * density;
    minSize = 32 * density;
    shadePaint.setColor(0x99000000);
    linePaint.setColor(Color.WHITE);
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setStrokeWidth(2 * density);
  }

  /** Reads the picture on a worker thread and shows it, with the window over all of it. */
  public void setImageUriAsync(Uri uri) {
    // Decodes the whole picture at full size on a plain thread and does not turn it by its EXIF
    // orientation, unlike the library, which loads a sampled-down copy and rotates it to match
    // that orientation.
    Context context = getContext();
    new Thread(() -> {
      Bitmap decoded = null;
      try (InputStream in = context.getContentResolver().openInputStream(uri)) {
        decoded = BitmapFactory.decodeStream(in);
      } catch (Exception ignored) {
        // an unreadable picture leaves the view empty
      }
      Bitmap result = decoded;
      post(() -> setImageBitmap(result));
    }, "crop-image-load").start();
  }

  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    resetWindow();
  }

  public boolean isImageLoaded() {
    return bitmap != null;
  }

  public void setGuidelines(Guidelines guidelines) {
    this.guidelines = guidelines;
    invalidate();
  }

  public void setMultiTouchEnabled(boolean enabled) {
    this.multiTouchEnabled = enabled;
  }

  public void setFixedAspectRatio(boolean fixed) {
    this.fixedAspectRatio = fixed;
    resetWindow();
  }

  /** Fixes the window to aspectX : aspectY, the largest such window centred on the picture. */
  public void setAspectRatio(int aspectX, int aspectY) {
    this.aspectX = aspectX;
    this.aspectY = aspectY;
    this.fixedAspectRatio = true;
    resetWindow();
  }

  /** The window in the picture's pixels. */
  public Rect getCropRect() {
    Rect rect = new Rect();
    window.round(rect);
    rect.intersect(0, 0, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
    return rect;
  }

  /** The part of the picture under the window, at full size; null before a picture shows. */
  public Bitmap getCroppedImage() {
    if (bitmap == null) return null;
    Rect rect = getCropRect();
    if (rect.isEmpty()) return null;
    return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
  }

  /**
   * Puts the first window over the whole picture, or over the largest window of the fixed ratio,
   * whereas the library by default insets its first window by a tenth of the picture on each side.
   */
  private void resetWindow() {
    if (bitmap == null) {
      window.setEmpty();
    } else if (fixedAspectRatio) {
      float w = bitmap.getWidth();
      float h = w * aspectY / aspectX;
      if (h > bitmap.getHeight()) {
        h = bitmap.getHeight();
        w = h * aspectX / aspectY;
      }
      window.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
    } else {
      window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
    invalidate();
  }

  /** How many view pixels a picture pixel takes. */
  private float scale() {
    if (bitmap == null || getWidth() == 0 || getHeight() == 0) return 1f;
    return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
  }

  /** Where the picture sits in the view. */
  private RectF imageBounds() {
    float s = scale();
    float w = bitmap.getWidth() * s;
    float h = bitmap.getHeight() * s;
    return new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
  }

  private RectF windowOnView() {
    RectF image = imageBounds();
    float s = scale();
    return new RectF(image.left + window.left * s, image.top + window.top * s, image.left + window.right * s, image.top + window.bottom * s);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (bitmap == null) return;
    RectF image = imageBounds();
    canvas.drawBitmap(bitmap, null, image, imagePaint);
    RectF w = windowOnView();
    canvas.drawRect(image.left, image.top, image.right, w.top, shadePaint);
    canvas.drawRect(image.left, w.bottom, image.right, image.bottom, shadePaint);
    canvas.drawRect(image.left, w.top, w.left, w.bottom, shadePaint);
    canvas.drawRect(w.right, w.top, image.right, w.bottom, shadePaint);
    canvas.drawRect(w, linePaint);
    if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
      for (int k = 1; k < 3; k++) {
        float x = w.left + w.width() * k / 3;
        float y = w.top + w.height() * k / 3;
        canvas.drawLine(x, w.top, x, w.bottom, linePaint);
        canvas.drawLine(w.left, y, w.right, y, linePaint);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (bitmap == null) return false;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        grab = grabAt(event.getX(), event.getY());
        touching = grab != NONE;
        lastX = event.getX();
        lastY = event.getY();
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        if (multiTouchEnabled && event.getPointerCount() == 2) {
          grab = PINCH;
          pinchDistance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (grab == PINCH && event.getPointerCount() >= 2) {
          float d = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
          if (pinchDistance > 0) scaleWindow(d / pinchDistance);
          pinchDistance = d;
        } else if (grab != NONE && grab != PINCH) {
          float s = scale();
          drag(grab, (event.getX() - lastX) / s, (event.getY() - lastY) / s);
          lastX = event.getX();
          lastY = event.getY();
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_POINTER_UP:
        grab = NONE;
        touching = false;
        break;
      default:
        break;
    }
    invalidate();
    return true;
  }

  /** Which part of the window a touch at (x, y) takes hold of. */
  private int grabAt(float x, float y) {
    RectF w = windowOnView();
    int edges = NONE;
    if (Math.abs(x - w.left) < touchRadius) edges |= LEFT;
    else if (Math.abs(x - w.right) < touchRadius) edges |= RIGHT;
    if (Math.abs(y - w.top) < touchRadius) edges |= TOP;
    else if (Math.abs(y - w.bottom) < touchRadius) edges |= BOTTOM;
    boolean near = x > w.left - touchRadius && x < w.right + touchRadius && y > w.top - touchRadius && y < w.bottom + touchRadius;
    if (edges != NONE && near) return edges;
    return w.contains(x, y) ? MOVE : NONE;
  }

  private void drag(int part, float dx, float dy) {
    float min = minSize / scale();
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    if (part == MOVE) {
      dx = Math.max(-window.left, Math.min(w - window.right, dx));
      dy = Math.max(-window.top, Math.min(h - window.bottom, dy));
      window.offset(dx, dy);
      return;
    }
    RectF r = new RectF(window);
    if ((part & LEFT) != 0) r.left = Math.max(0, Math.min(r.right - min, r.left + dx));
    if ((part & RIGHT) != 0) r.right = Math.min(w, Math.max(r.left + min, r.right + dx));
    if ((part & TOP) != 0) r.top = Math.max(0, Math.min(r.bottom - min, r.top + dy));
    if ((part & BOTTOM) != 0) r.bottom = Math.min(h, Math.max(r.top + min, r.bottom + dy));
    if (fixedAspectRatio) {
      float ratio = (float) aspectX / aspectY;
      boolean byWidth = (part & (LEFT | RIGHT)) != 0 && ((part & (TOP | BOTTOM)) == 0 || Math.abs(dx) >= Math.abs(dy));
      if (byWidth) {
        float height = r.width() / ratio;
        if ((part & TOP) != 0) r.top = r.bottom - height; else r.bottom = r.top + height;
      } else {
        float width = r.height() * ratio;
        if ((part & LEFT) != 0) r.left = r.right - width; else r.right = r.left + width;
      }
      if (r.left < 0 || r.top < 0 || r.right > w || r.bottom > h) return;
    }
    window.set(r);
  }

  private void scaleWindow(float factor) {
    float cx = window.centerX();
    float cy = window.centerY();
    float hw = window.width() * factor / 2;
    float hh = window.height() * factor / 2;
    float min = minSize / scale() / 2;
    if (hw < min || hh < min) return;
    RectF r = new RectF(cx - hw, cy - hh, cx + hw, cy + hh);
    if (r.left < 0 || r.top < 0 || r.right > bitmap.getWidth() || r.bottom > bitmap.getHeight()) return;
    window.set(r);
  }
}
