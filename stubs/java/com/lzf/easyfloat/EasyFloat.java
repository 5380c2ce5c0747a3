/*
 * Stand-in for EasyFloat (floating windows; not served by Maven Central): the members the debug
 * tools call. A float is a window added through the application's WindowManager above the app's
 * screens (the real library first asks for the overlay permission), kept under its tag until it
 * is dismissed. Its layout is inflated with the context given to with() and handed to the
 * setLayout callback; gravity and the match-parent flags place it; it follows a drag of the
 * finger unless setDragEnable(false); it takes key input only with hasEditText(true).
 */
package com.lzf.easyfloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EasyFloat {
  private static final String DEFAULT_TAG = "default";
  private static final Map<String, FloatFrame> floats = new LinkedHashMap<>();

  private EasyFloat() {}

  public static Builder with(Context context) {
    return new Builder(context);
  }

  /** Whether a float with this tag is on screen. */
  public static boolean isShow(String tag) {
    FloatFrame frame = floats.get(tag == null ? DEFAULT_TAG : tag);
    return frame != null && frame.getVisibility() == View.VISIBLE;
  }

  /** Takes the float with this tag off the screen; an unknown tag does nothing. */
  public static void dismiss(String tag) {
    FloatFrame frame = floats.remove(tag == null ? DEFAULT_TAG : tag);
    if (frame != null && frame.isAttachedToWindow()) {
      frame.windowManager.removeView(frame);
    }
  }

  public static final class Builder {
    private final Context context;
    private int layoutId;
    private OnInvokeView invokeView;
    private String tag = DEFAULT_TAG;
    private int gravity = Gravity.START | Gravity.TOP;
    private boolean dragEnable = true;
    private boolean hasEditText;
    private boolean widthMatch;
    private boolean heightMatch;

    Builder(Context context) {
      this.context = context;
    }

    public Builder setShowPattern(ShowPattern pattern) {
      return this;
    }

    public Builder setLayout(int layoutId, OnInvokeView invokeView) {
      this.layoutId = layoutId;
      this.invokeView = invokeView;
      return this;
    }

    public Builder hasEditText(boolean hasEditText) {
      this.hasEditText = hasEditText;
      return this;
    }

    public Builder setDragEnable(boolean dragEnable) {
      this.dragEnable = dragEnable;
      return this;
    }

    public Builder setTag(String tag) {
      this.tag = tag == null ? DEFAULT_TAG : tag;
      return this;
    }

    public Builder setGravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
      this.widthMatch = widthMatch;
      this.heightMatch = heightMatch;
      return this;
    }

    /** Shows the float; one already shown under the same tag gives way to it. */
    public void show() {
      dismiss(tag);
      WindowManager wm = (WindowManager) context.getApplicationContext()
          .getSystemService(Context.WINDOW_SERVICE);
      WindowManager.LayoutParams params = new WindowManager.LayoutParams(
          widthMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
          heightMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT,
          WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
              | (hasEditText ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE),
          PixelFormat.TRANSLUCENT);
      params.gravity = gravity;
      FloatFrame frame = new FloatFrame(context, wm, params, dragEnable);
      LayoutInflater.from(context).inflate(layoutId, frame, true);
      if (invokeView != null) {
        invokeView.invoke(frame);
      }
      floats.put(tag, frame);
      wm.addView(frame, params);
    }
  }

  /** The float's root: moves its window with a drag that passes the touch slop. */
  private static final class FloatFrame extends FrameLayout {
    final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final boolean dragEnable;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;

    FloatFrame(Context context, WindowManager wm, WindowManager.LayoutParams params, boolean dragEnable) {
      super(context);
      this.windowManager = wm;
      this.params = params;
      this.dragEnable = dragEnable;
      this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
      if (!dragEnable) return false;
      if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
        downX = ev.getRawX();
        downY = ev.getRawY();
        int[] at = new int[2];
        getLocationOnScreen(at);
        startX = at[0];
        startY = at[1];
        dragging = false;
      } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
        dragging = Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop;
      }
      return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
      if (!dragEnable) return super.onTouchEvent(ev);
      if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = startX + Math.round(ev.getRawX() - downX);
        params.y = startY + Math.round(ev.getRawY() - downY);
        if (isAttachedToWindow()) windowManager.updateViewLayout(this, params);
      }
      return true;
    }
  }
}
