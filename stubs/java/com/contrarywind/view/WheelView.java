/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind.view; the app used a customised
 * fork, and Maven Central serves neither): a vertical picker wheel. It draws its adapter's items
 * around a centre line, scrolls them by drag and fling, settles on the nearest item and tells its
 * OnItemSelectedListener. It carries the members the app's layouts, OptionsPickerView and
 * TimePickerView use.
 */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * The wheel keeps a fractional position, which drags and the settle animation move, and a whole
 * currentItem, which changes only when a settle ends or when setAdapter or setCurrentItem place
 * the wheel directly. onTouchEvent turns a tap, a slow release or a fling into a target index.
 * settleTo animates position to that index, and settled commits it and calls the listener. A new
 * touch, a new adapter or setCurrentItem first cancels any running settle. Row height is the text
 * height times lineSpacingMultiplier, and both onMeasure and onDraw work from it.
 */
public class WheelView extends View {

  /** How the centre item is marked: lines across the wheel or the text, a circle, or a band. */
  public enum DividerType { FILL, WRAP, CIRCLE, RECT }

  private static final int VISIBLE_ITEMS = 7;
  /** A fling moves the wheel as far as its speed would carry it in this many seconds. */
  private static final float FLING_SECONDS = 0.25f;
  /** How far (in items) a drag may pull the wheel past its first or last item. */
  private static final float OVERSCROLL = 0.4f;
  private static final String[] TWO_DIGITS =
      {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09"};

  private WheelAdapter<?> adapter;
  private OnItemSelectedListener onItemSelectedListener;
  /** The (fractional) item index at the centre line; whole while the wheel rests. */
  private float position;
  private int currentItem;

  private String label;
  private boolean centerLabel = true;
  private boolean hideFirstLabel;
  private int textColorOut = 0xFFA8A8A8;
  private int textColorCenter = 0xFF2A2A2A;
  private int dividerColor = 0xFFD5D5D5;
  private DividerType dividerType = DividerType.FILL;
  private float lineSpacingMultiplier = 1.6f;

  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF band = new RectF();
  private final int touchSlop;
  private final int minFlingVelocity;
  private final int maxFlingVelocity;
  private VelocityTracker velocityTracker;
  private float downY;
  private float lastY;
  private boolean dragging;
  private ValueAnimator settleAnimator;

  public WheelView(Context context) {
    this(context, null);
  }

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
        getResources().getDisplayMetrics()));
    textPaint.setTextAlign(Paint.Align.CENTER);
    dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    ViewConfiguration configuration = ViewConfiguration.get(context);
    touchSlop = configuration.getScaledTouchSlop();
    minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
  }

  /** Replaces the items; the current item is kept where the new items allow, else clamped. */
  public final void setAdapter(WheelAdapter<?> adapter) {
    cancelSettle();
    this.adapter = adapter;
    currentItem = clamp(currentItem);
    position = currentItem;
    requestLayout();
    invalidate();
  }

  public final WheelAdapter<?> getAdapter() {
    return adapter;
  }

  /** Moves the wheel to the item at once (clamped to the items); the listener is not told. */
  public void setCurrentItem(int currentItem) {
    cancelSettle();
    this.currentItem = clamp(currentItem);
    position = this.currentItem;
    invalidate();
  }

  /** The item the wheel last settled on. */
  public final int getCurrentItem() {
    return currentItem;
  }

  public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
    this.onItemSelectedListener = onItemSelectedListener;
  }

  /** A unit shown beside the items ("min"); null or empty shows none. */
  public void setLabel(String label) {
    this.label = label;
    invalidate();
  }

  /** true: the label is drawn once, beside the centre item; false: after every item. */
  public void isCenterLabel(boolean isCenterLabel) {
    centerLabel = isCenterLabel;
    invalidate();
  }

  /** Leaves the label off the first item (a "none" entry such as "Never"). */
  public void setHideFirstLabel(boolean hideFirstLabel) {
    this.hideFirstLabel = hideFirstLabel;
    invalidate();
  }

  public void setTextColorOut(int textColorOut) {
    this.textColorOut = textColorOut;
    invalidate();
  }

  public void setTextColorCenter(int textColorCenter) {
    this.textColorCenter = textColorCenter;
    invalidate();
  }

  public void setDividerColor(int dividerColor) {
    this.dividerColor = dividerColor;
    invalidate();
  }

  public void setDividerType(DividerType dividerType) {
    this.dividerType = dividerType;
    invalidate();
  }

  /** Row height as a multiple of the text height. */
  public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    if (lineSpacingMultiplier > 0f) {
      this.lineSpacingMultiplier = lineSpacingMultiplier;
      requestLayout();
      invalidate();
    }
  }

  private int getItemsCount() {
    return adapter == null ? 0 : adapter.getItemsCount();
  }

  /** The text the wheel shows for an item, without the label; 0..9 as two digits, like the library. */
  private String getContentText(Object item) {
    if (item == null) {
      return "";
    }
    if (item instanceof IPickerViewData) {
      return ((IPickerViewData) item).getPickerViewText();
    }
    if (item instanceof Integer) {
      int number = (Integer) item;
      return number >= 0 && number < 10 ? TWO_DIGITS[number] : String.valueOf(number);
    }
    return item.toString();
  }

  private float itemHeight() {
    Paint.FontMetrics metrics = textPaint.getFontMetrics();
    float textHeight = Math.max(metrics.descent - metrics.ascent, textPaint.getTextSize());
    return textHeight * lineSpacingMultiplier;
  }

  private int clamp(int index) {
    int count = getItemsCount();
    if (count == 0) {
      return 0;
    }
    return Math.max(0, Math.min(count - 1, index));
  }

  private boolean showsLabel(int index) {
    return label != null && !label.isEmpty() && !(hideFirstLabel && index == 0);
  }

  private String itemText(int index) {
    String text = getContentText(adapter.getItem(index));
    if (!centerLabel && showsLabel(index)) {
      text = text + label;
    }
    return text;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int desiredHeight = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS)
        + getPaddingTop() + getPaddingBottom();
    float widest = 0f;
    for (int i = 0; i < getItemsCount(); i++) {
      widest = Math.max(widest, textPaint.measureText(itemText(i)));
    }
    if (centerLabel && label != null) {
      widest += 2 * textPaint.measureText(label);
    }
    int desiredWidth = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
    setMeasuredDimension(resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()),
        widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
  }

  /**
   * Rows are drawn flat and only fade with their distance from the centre line, whereas the
   * library's wheel draws them on a cylinder, squeezing and tilting rows away from the centre.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float itemHeight = itemHeight();
    float centerX = getWidth() / 2f;
    float centerY = getHeight() / 2f;
    int count = getItemsCount();
    drawDivider(canvas, centerX, centerY, itemHeight, count);
    if (count == 0) {
      return;
    }
    Paint.FontMetrics metrics = textPaint.getFontMetrics();
    float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
    int reach = (int) Math.ceil(getHeight() / itemHeight / 2f) + 1;
    int first = Math.max(0, (int) Math.floor(position) - reach);
    int last = Math.min(count - 1, (int) Math.ceil(position) + reach);
    for (int i = first; i <= last; i++) {
      float offset = i - position;
      float y = centerY + offset * itemHeight;
      boolean atCenter = Math.abs(offset) < 0.5f;
      textPaint.setColor(atCenter ? textColorCenter : textColorOut);
      // the further from the centre, the fainter
      float fade = Math.max(0.15f, 1f - Math.abs(offset) / (reach + 1));
      textPaint.setAlpha(atCenter ? 255 : (int) (255 * fade));
      canvas.drawText(itemText(i), centerX, y + baselineShift, textPaint);
    }
    int centerIndex = clamp(Math.round(position));
    if (centerLabel && showsLabel(centerIndex)) {
      textPaint.setColor(textColorCenter);
      textPaint.setAlpha(255);
      textPaint.setTextAlign(Paint.Align.LEFT);
      float textWidth = textPaint.measureText(itemText(centerIndex));
      canvas.drawText(label, centerX + textWidth / 2f + textPaint.getTextSize() / 4f,
          centerY + baselineShift, textPaint);
      textPaint.setTextAlign(Paint.Align.CENTER);
    }
  }

  private void drawDivider(Canvas canvas, float centerX, float centerY, float itemHeight,
      int count) {
    float top = centerY - itemHeight / 2f;
    float bottom = centerY + itemHeight / 2f;
    dividerPaint.setColor(dividerColor);
    switch (dividerType) {
      case WRAP: {
        float half = 0f;
        for (int i = 0; i < count; i++) {
          half = Math.max(half, textPaint.measureText(itemText(i)) / 2f);
        }
        half += textPaint.getTextSize() / 2f;
        dividerPaint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(centerX - half, top, centerX + half, top, dividerPaint);
        canvas.drawLine(centerX - half, bottom, centerX + half, bottom, dividerPaint);
        break;
      }
      case CIRCLE:
        dividerPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, itemHeight / 2f, dividerPaint);
        break;
      case RECT: {
        float radius = itemHeight / 4f;
        band.set(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAlpha(0x66);
        canvas.drawRoundRect(band, radius, radius, dividerPaint);
        break;
      }
      case FILL:
      default:
        dividerPaint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(0f, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0f, bottom, getWidth(), bottom, dividerPaint);
        break;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled() || getItemsCount() == 0) {
      return super.onTouchEvent(event);
    }
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    float itemHeight = itemHeight();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        cancelSettle();
        downY = lastY = event.getY();
        dragging = false;
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
      case MotionEvent.ACTION_MOVE: {
        float y = event.getY();
        if (!dragging && Math.abs(y - downY) > touchSlop) {
          dragging = true;
        }
        if (dragging) {
          float max = getItemsCount() - 1 + OVERSCROLL;
          // Position stays within 0.4 items past either end and never wraps round, whereas the
          // library's wheel can loop when made cyclic; this stub has no setter for that.
          position = Math.max(-OVERSCROLL, Math.min(max, position - (y - lastY) / itemHeight));
          invalidate();
        }
        lastY = y;
        return true;
      }
      case MotionEvent.ACTION_UP: {
        float target;
        if (!dragging) {
          // a tap brings the tapped row to the centre
          target = Math.round(position) + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
        } else {
          velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
          float velocity = velocityTracker.getYVelocity();
          target = Math.abs(velocity) > minFlingVelocity
              ? position - velocity * FLING_SECONDS / itemHeight
              : position;
        }
        releaseTracker();
        settleTo(Math.round(target));
        return true;
      }
      case MotionEvent.ACTION_CANCEL:
        releaseTracker();
        settleTo(Math.round(position));
        return true;
      default:
        return true;
    }
  }

  private void releaseTracker() {
    if (velocityTracker != null) {
      velocityTracker.recycle();
      velocityTracker = null;
    }
  }

  /** Scrolls to the item and, once there, makes it current and tells the listener. */
  private void settleTo(int index) {
    final int target = clamp(index);
    cancelSettle();
    if (position == target) {
      settled(target);
      return;
    }
    settleAnimator = ValueAnimator.ofFloat(position, target);
    settleAnimator.setDuration((long) Math.min(600, 150 + 60 * Math.abs(target - position)));
    settleAnimator.setInterpolator(new DecelerateInterpolator());
    settleAnimator.addUpdateListener(animation -> {
      position = (Float) animation.getAnimatedValue();
      invalidate();
    });
    settleAnimator.addListener(new AnimatorListenerAdapter() {
      private boolean cancelled;

      @Override
      public void onAnimationCancel(Animator animation) {
        cancelled = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
          settled(target);
        }
      }
    });
    settleAnimator.start();
  }

  private void settled(int index) {
    settleAnimator = null;
    position = index;
    currentItem = index;
    invalidate();
    if (onItemSelectedListener != null) {
      onItemSelectedListener.onItemSelected(index);
    }
  }

  private void cancelSettle() {
    if (settleAnimator != null) {
      ValueAnimator animator = settleAnimator;
      settleAnimator = null;
      animator.cancel();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    cancelSettle();
    super.onDetachedFromWindow();
  }
}
