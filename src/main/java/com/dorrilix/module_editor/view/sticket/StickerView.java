package com.dorrilix.module_editor.view.sticket;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dorrilix.module_editor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The editor's canvas of elements (stickers). A touch on an element selects it (and, with
 * bringToFrontCurrentSticker, puts it on top), a drag moves it, two fingers scale and rotate it,
 * and a touch elsewhere clears the selection. The selected element shows a border and four handles:
 * delete (top left), flip (top right), rotate (bottom left) and scale (bottom right). With
 * isConstrained an element's centre stays on the canvas; with isLocked nothing moves or shows
 * handles. Each step is reported to the OnStickerOperationListener.
 */
public class StickerView extends FrameLayout {

  /** Callbacks for what happens to the elements; each gets the element concerned. */
  public interface OnStickerOperationListener {
    void onStickerAdded(Sticker sticker);

    void onStickerClicked(Sticker sticker);

    void onStickerDeleted(Sticker sticker);

    void onStickerDragFinished(Sticker sticker);

    /** Pressed, whether or not it was selected before. */
    void onStickerTouchedDown(Sticker sticker);

    /** Pressed while another element was selected: the selection moves to it. */
    void onStickerSwitchTouchedDown(Sticker sticker);

    /** Released after the scale handle resized it. */
    void onStickerZoomFinished(Sticker sticker);

    /** Each step of a resize (scale handle or two fingers). */
    void onStickerZooming(Sticker sticker);

    /** Released after the rotate handle turned it. */
    void onStickerRotateFinished(Sticker sticker);

    /** Both fingers up after a two-finger scale and turn. */
    void onStickerZoomRotateFinished(Sticker sticker);

    void onStickerFlipped(Sticker sticker);

    void onStickerDoubleTapped(Sticker sticker);

    /** A touch that met no element: nothing is selected any more. */
    void onStickerNotClicked();
  }

  public static final int FLIP_HORIZONTALLY = 1;
  public static final int FLIP_VERTICALLY = 2;

  private enum Mode { NONE, DRAG, ZOOM_WITH_TWO_FINGER, ICON }

  private final List<Sticker> stickers = new ArrayList<>();
  private final List<Icon> icons = new ArrayList<>();
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Matrix downMatrix = new Matrix();
  private final Matrix moveMatrix = new Matrix();
  private final int touchSlop;
  private final float iconRadius;

  private Sticker handlingSticker;
  private Icon currentIcon;
  private OnStickerOperationListener onStickerOperationListener;
  private boolean showIcons;
  private boolean showBorder;
  private boolean bringToFrontCurrentSticker;
  private boolean locked;
  private boolean constrained;

  private Mode currentMode = Mode.NONE;
  private float downX;
  private float downY;
  private boolean moved;
  private PointF midPoint = new PointF();
  private float oldDistance;
  private float oldRotation;
  private long lastClickTime;
  private Sticker lastClickedSticker;

  public StickerView(Context context) {
    this(context, null);
  }

  public StickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    iconRadius = 12 * getResources().getDisplayMetrics().density;
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickerView);
    try {
      showIcons = a.getBoolean(R.styleable.StickerView_showIcons, false);
      showBorder = a.getBoolean(R.styleable.StickerView_showBorder, false);
      bringToFrontCurrentSticker = a.getBoolean(R.styleable.StickerView_bringToFrontCurrentSticker, false);
      borderPaint.setColor(a.getColor(R.styleable.StickerView_borderColor, Color.BLACK));
      borderPaint.setAlpha(a.getInteger(R.styleable.StickerView_borderAlpha, 128));
    } finally {
      a.recycle();
    }
    borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
  }

  /** Sets up the four handles of the selected element. */
  public void configDefaultIcons() {
    icons.clear();
    icons.add(new Icon(R.drawable.sticker_ic_op_del, Icon.LEFT_TOP, new DeleteIconEvent()));
    icons.add(new Icon(R.drawable.sticker_ic_op_flip, Icon.RIGHT_TOP, new FlipIconEvent()));
    icons.add(new Icon(R.drawable.sticker_ic_op_rotate, Icon.LEFT_BOTTOM, new RotateIconEvent()));
    icons.add(new Icon(R.drawable.sticker_ic_op_scale, Icon.RIGHT_BOTTOM, new ZoomIconEvent()));
  }

  public boolean isLocked() {
    return locked;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
    invalidate();
  }

  public boolean isConstrained() {
    return constrained;
  }

  public void setConstrained(boolean constrained) {
    this.constrained = constrained;
  }

  public void setBringToFrontCurrentSticker(boolean bringToFront) {
    this.bringToFrontCurrentSticker = bringToFront;
  }

  public void setShowIcons(boolean showIcons) {
    this.showIcons = showIcons;
    invalidate();
  }

  public void setShowBorder(boolean showBorder) {
    this.showBorder = showBorder;
    invalidate();
  }

  public OnStickerOperationListener getOnStickerOperationListener() {
    return onStickerOperationListener;
  }

  public void setOnStickerOperationListener(OnStickerOperationListener listener) {
    this.onStickerOperationListener = listener;
  }

  /** The selected element, or null. */
  public Sticker getCurrentSticker() {
    return handlingSticker;
  }

  public int getStickerCount() {
    return stickers.size();
  }

  public boolean isNoneSticker() {
    return stickers.isEmpty();
  }

  /** The elements from bottom to top. */
  public List<Sticker> getAllStickers() {
    return new ArrayList<>(stickers);
  }

  /**
   * Adds the elements, each centred on the canvas at half its size at most, a little further down
   * and right than the one before, and selects the last. Before the canvas is laid out this waits
   * for its layout.
   */
  public void addStickerListImmediately(List<? extends Sticker> list) {
    if (list.isEmpty()) return;
    if (getWidth() == 0 || getHeight() == 0) {
      List<Sticker> copy = new ArrayList<>(list);
      post(() -> addStickerListImmediately(copy));
      return;
    }
    float step = 16 * getResources().getDisplayMetrics().density;
    for (Sticker sticker : list) {
      float offset = step * (stickers.size() % 5);
      place(sticker, getWidth() / 2f + offset, getHeight() / 2f + offset);
      addSticker(sticker);
    }
  }

  /** Adds the element beside the selected one (centred when none is selected), and selects it. */
  public void addStickerImmediatelyInNearby(Sticker sticker) {
    if (getWidth() == 0 || getHeight() == 0) {
      post(() -> addStickerImmediatelyInNearby(sticker));
      return;
    }
    float step = 24 * getResources().getDisplayMetrics().density;
    PointF at = handlingSticker == null
        ? new PointF(getWidth() / 2f, getHeight() / 2f)
        : handlingSticker.getMappedCenterPoint();
    if (handlingSticker != null) at.offset(step, step);
    place(sticker, at.x, at.y);
    addSticker(sticker);
  }

  private void place(Sticker sticker, float centerX, float centerY) {
    float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    matrix.postTranslate(centerX - sticker.getWidth() * scale / 2f, centerY - sticker.getHeight() * scale / 2f);
    sticker.setMatrix(matrix);
    constrain(sticker);
  }

  private void addSticker(Sticker sticker) {
    stickers.add(sticker);
    handlingSticker = sticker;
    if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(sticker);
    invalidate();
  }

  /** Removes the element; true when it was on the canvas. */
  public boolean remove(Sticker sticker) {
    if (!stickers.remove(sticker)) return false;
    if (handlingSticker == sticker) handlingSticker = null;
    if (onStickerOperationListener != null) onStickerOperationListener.onStickerDeleted(sticker);
    invalidate();
    return true;
  }

  public boolean removeCurrentSticker() {
    return handlingSticker != null && remove(handlingSticker);
  }

  /** Mirrors the selected element about its centre: FLIP_HORIZONTALLY (1) or FLIP_VERTICALLY (2). */
  public void flipCurrentSticker(int direction) {
    Sticker sticker = handlingSticker;
    if (sticker == null) return;
    float sx = direction == FLIP_HORIZONTALLY ? -1f : 1f;
    float sy = direction == FLIP_VERTICALLY ? -1f : 1f;
    sticker.getMatrix().preScale(sx, sy, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
    if (onStickerOperationListener != null) onStickerOperationListener.onStickerFlipped(sticker);
    invalidate();
  }

  /** Turns the selected element a quarter clockwise about its centre. */
  public void rotateCW90Sticker() {
    rotateCurrentSticker(90);
  }

  /** Turns the selected element a quarter anticlockwise about its centre. */
  public void rotateCWW90Sticker() {
    rotateCurrentSticker(-90);
  }

  private void rotateCurrentSticker(float degrees) {
    Sticker sticker = handlingSticker;
    if (sticker == null) return;
    PointF center = sticker.getMappedCenterPoint();
    sticker.getMatrix().postRotate(degrees, center.x, center.y);
    invalidate();
  }

  /**
   * Gives the selected element this size on the canvas, in pixels (rotation and centre are kept).
   */
  public void zoomCurrentSticker(float width, float height) {
    Sticker sticker = handlingSticker;
    if (sticker == null || sticker.getCurrentWidth() == 0 || sticker.getCurrentHeight() == 0) return;
    float sx = width / sticker.getCurrentWidth();
    float sy = height / sticker.getCurrentHeight();
    sticker.getMatrix().preScale(sx, sy, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
    if (onStickerOperationListener != null) onStickerOperationListener.onStickerZooming(sticker);
    invalidate();
  }

  /**
   * One step of the scale handle: the selected element grows or shrinks about its centre as the
   * finger moves away from or towards that centre, from where the handle was pressed.
   */
  public void zoomCurrentSticker(MotionEvent event) {
    Sticker sticker = handlingSticker;
    if (sticker == null || oldDistance == 0) return;
    float scale = distance(midPoint.x, midPoint.y, event.getX(), event.getY()) / oldDistance;
    moveMatrix.set(downMatrix);
    moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
    sticker.setMatrix(moveMatrix);
    if (onStickerOperationListener != null) onStickerOperationListener.onStickerZooming(sticker);
  }

  /** One step of the rotate handle: the element turns about its centre with the finger. */
  public void rotateCurrentSticker(MotionEvent event) {
    Sticker sticker = handlingSticker;
    if (sticker == null) return;
    float degrees = rotation(midPoint.x, midPoint.y, event.getX(), event.getY()) - oldRotation;
    moveMatrix.set(downMatrix);
    moveMatrix.postRotate(degrees, midPoint.x, midPoint.y);
    sticker.setMatrix(moveMatrix);
  }

  /**
   * The elements drawn onto a new bitmap width pixels wide, in the canvas's proportions, without
   * border or handles; transparent where no element is.
   */
  public Bitmap createBitmap(int width) {
    float scale = getWidth() == 0 ? 1f : (float) width / getWidth();
    int height = Math.max(1, Math.round(getHeight() * scale));
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.scale(scale, scale);
    for (Sticker sticker : stickers) {
      if (sticker.isVisible()) sticker.draw(canvas);
    }
    return bitmap;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    for (Sticker sticker : stickers) {
      if (sticker.isVisible()) sticker.draw(canvas);
    }
    if (handlingSticker == null || locked || !(showBorder || showIcons)) return;
    float[] p = handlingSticker.getMappedBoundPoints();
    if (showBorder) {
      canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
      canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
      canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
      canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
    }
    if (showIcons) {
      for (Icon icon : icons) {
        icon.x = p[icon.corner * 2];
        icon.y = p[icon.corner * 2 + 1];
        Drawable d = icon.drawable;
        if (d == null) continue;
        d.setBounds((int) (icon.x - iconRadius), (int) (icon.y - iconRadius), (int) (icon.x + iconRadius), (int) (icon.y + iconRadius));
        d.draw(canvas);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (locked) return super.onTouchEvent(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        onTouchDown(event);
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        if (handlingSticker != null && event.getPointerCount() >= 2) {
          oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
          oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
          midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
          downMatrix.set(handlingSticker.getMatrix());
          currentMode = Mode.ZOOM_WITH_TWO_FINGER;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        onTouchMove(event);
        invalidate();
        break;
      case MotionEvent.ACTION_POINTER_UP:
        if (currentMode == Mode.ZOOM_WITH_TWO_FINGER && handlingSticker != null && onStickerOperationListener != null) {
          onStickerOperationListener.onStickerZoomRotateFinished(handlingSticker);
        }
        currentMode = Mode.NONE;
        break;
      case MotionEvent.ACTION_UP:
        onTouchUp(event);
        break;
      case MotionEvent.ACTION_CANCEL:
        currentMode = Mode.NONE;
        break;
      default:
        break;
    }
    return true;
  }

  private void onTouchDown(MotionEvent event) {
    downX = event.getX();
    downY = event.getY();
    moved = false;
    currentIcon = findIcon(downX, downY);
    if (currentIcon != null && handlingSticker != null) {
      currentMode = Mode.ICON;
      midPoint = handlingSticker.getMappedCenterPoint();
      oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
      oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
      downMatrix.set(handlingSticker.getMatrix());
      currentIcon.event.onActionDown(this, event);
      return;
    }
    Sticker touched = findSticker(downX, downY);
    if (touched == null) {
      currentMode = Mode.NONE;
      handlingSticker = null;
      if (onStickerOperationListener != null) onStickerOperationListener.onStickerNotClicked();
      invalidate();
      return;
    }
    Sticker before = handlingSticker;
    handlingSticker = touched;
    if (bringToFrontCurrentSticker) {
      stickers.remove(touched);
      stickers.add(touched);
    }
    downMatrix.set(touched.getMatrix());
    currentMode = Mode.DRAG;
    if (onStickerOperationListener != null) {
      if (before != null && before != touched) onStickerOperationListener.onStickerSwitchTouchedDown(touched);
      onStickerOperationListener.onStickerTouchedDown(touched);
    }
    invalidate();
  }

  private void onTouchMove(MotionEvent event) {
    if (distance(downX, downY, event.getX(), event.getY()) > touchSlop) moved = true;
    Sticker sticker = handlingSticker;
    if (sticker == null) return;
    switch (currentMode) {
      case DRAG:
        moveMatrix.set(downMatrix);
        moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
        sticker.setMatrix(moveMatrix);
        constrain(sticker);
        break;
      case ZOOM_WITH_TWO_FINGER:
        if (event.getPointerCount() < 2 || oldDistance == 0) break;
        float scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance;
        float degrees = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - oldRotation;
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        moveMatrix.postRotate(degrees, midPoint.x, midPoint.y);
        sticker.setMatrix(moveMatrix);
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerZooming(sticker);
        break;
      case ICON:
        if (currentIcon != null) currentIcon.event.onActionMove(this, event);
        break;
      default:
        break;
    }
  }

  private void onTouchUp(MotionEvent event) {
    Sticker sticker = handlingSticker;
    if (currentMode == Mode.ICON && currentIcon != null) {
      currentIcon.event.onActionUp(this, event);
    } else if (currentMode == Mode.DRAG && sticker != null && onStickerOperationListener != null) {
      if (moved) {
        onStickerOperationListener.onStickerDragFinished(sticker);
      } else {
        onStickerOperationListener.onStickerClicked(sticker);
        long now = SystemClock.uptimeMillis();
        if (sticker == lastClickedSticker && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
          onStickerOperationListener.onStickerDoubleTapped(sticker);
        }
        lastClickTime = now;
        lastClickedSticker = sticker;
      }
    }
    currentMode = Mode.NONE;
    currentIcon = null;
    invalidate();
  }

  /** Keeps the element's centre on the canvas when isConstrained. */
  private void constrain(Sticker sticker) {
    if (!constrained || getWidth() == 0 || getHeight() == 0) return;
    PointF center = sticker.getMappedCenterPoint();
    float dx = Math.max(0, -center.x) - Math.max(0, center.x - getWidth());
    float dy = Math.max(0, -center.y) - Math.max(0, center.y - getHeight());
    sticker.getMatrix().postTranslate(dx, dy);
  }

  /** The handle under (x, y) of the selected element, when handles show. */
  private Icon findIcon(float x, float y) {
    if (handlingSticker == null || !showIcons) return null;
    float[] p = handlingSticker.getMappedBoundPoints();
    for (Icon icon : icons) {
      float ix = p[icon.corner * 2];
      float iy = p[icon.corner * 2 + 1];
      if (distance(ix, iy, x, y) <= iconRadius * 1.5f) return icon;
    }
    return null;
  }

  /** The topmost element under (x, y). */
  private Sticker findSticker(float x, float y) {
    List<Sticker> fromTop = new ArrayList<>(stickers);
    Collections.reverse(fromTop);
    for (Sticker sticker : fromTop) {
      if (sticker.isVisible() && sticker.contains(x, y)) return sticker;
    }
    return null;
  }

  private static float distance(float x1, float y1, float x2, float y2) {
    return (float) Math.hypot(x2 - x1, y2 - y1);
  }

  private static float rotation(float x1, float y1, float x2, float y2) {
    return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
  }

  /** A handle: its picture, the corner it sits at (index into getMappedBoundPoints) and its action. */
  private final class Icon {
    static final int LEFT_TOP = 0;
    static final int RIGHT_TOP = 1;
    static final int LEFT_BOTTOM = 2;
    static final int RIGHT_BOTTOM = 3;

    final Drawable drawable;
    final int corner;
    final StickerIconEvent event;
    float x;
    float y;

    Icon(int drawableRes, int corner, StickerIconEvent event) {
      this.drawable = ContextCompat.getDrawable(getContext(), drawableRes);
      this.corner = corner;
      this.event = event;
    }
  }

  private static final class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {}

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {}

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
      stickerView.removeCurrentSticker();
    }
  }

  private static final class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {}

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {}

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
      stickerView.flipCurrentSticker(FLIP_HORIZONTALLY);
    }
  }

  private static final class RotateIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {}

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
      stickerView.rotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
      OnStickerOperationListener listener = stickerView.getOnStickerOperationListener();
      if (listener != null && stickerView.getCurrentSticker() != null) {
        listener.onStickerRotateFinished(stickerView.getCurrentSticker());
      }
    }
  }
}
