/*
 * A Builder subclass fills in the settings in any order; until create() they are only held in
 * fields. create() copies them into a new BaseDialog along with the queued listeners. After that
 * the setters apply at once: window values through applyWindow, and cancel flags and listeners
 * straight on the dialog. show() creates the dialog if needed and shows it only while the activity
 * is still alive.
 */
package com.dorrilix.framework.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * Holder of Builder, the base of the app's dialog builders: a subclass inflates its content,
 * hands it to setContentView and sets the window up; create() makes the BaseDialog once.
 */
public final class BaseDialogFragment {
  private BaseDialogFragment() {
  }

  @SuppressWarnings("unchecked")
  public static class Builder<B extends Builder<?>> {
    private final FragmentActivity activity;
    private BaseDialog dialog;
    private View contentView;
    private int animStyle = BaseDialog.AnimStyle.DEFAULT;
    /**
     * Set by setAnimStyle; from then on setGravity leaves the animation alone.
     */
    private boolean animChosen;
    private int gravity = Gravity.CENTER;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private final List<BaseDialog.OnShowListener> showListeners = new ArrayList<>();
    private final List<BaseDialog.OnDismissListener> dismissListeners = new ArrayList<>();

    public Builder(@NonNull FragmentActivity activity) {
      this.activity = activity;
    }

    public FragmentActivity getActivity() {
      return activity;
    }

    public Context getContext() {
      return activity;
    }

    /** The dialog made by create(); null before. */
    public BaseDialog getDialog() {
      return dialog;
    }

    public B setContentView(View view) {
      contentView = view;
      return (B) this;
    }

    public B setWidth(int width) {
      this.width = width;
      // Before create() this does nothing, and create() applies the stored values instead.
      applyWindow();
      return (B) this;
    }

    public B setHeight(int height) {
      this.height = height;
      applyWindow();
      return (B) this;
    }

    /** Sets where the window sits; while no animation was chosen, one that comes from that side. */
    public B setGravity(int gravity) {
      if (!animChosen) {
        // Turns START and END into LEFT or RIGHT for the layout direction: END in a right-to-left
        // layout becomes LEFT and picks the LEFT animation.
        int absolute = Gravity.getAbsoluteGravity(gravity,
            activity.getResources().getConfiguration().getLayoutDirection());
        // Vertical gravity wins, so BOTTOM | END picks the bottom animation, and CENTER falls
        // through to DEFAULT.
        switch (absolute & Gravity.VERTICAL_GRAVITY_MASK) {
          case Gravity.TOP:
            animStyle = BaseDialog.AnimStyle.TOP;
            break;
          case Gravity.BOTTOM:
            animStyle = BaseDialog.AnimStyle.BOTTOM;
            break;
          default:
            switch (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) {
              case Gravity.LEFT:
                animStyle = BaseDialog.AnimStyle.LEFT;
                break;
              case Gravity.RIGHT:
                animStyle = BaseDialog.AnimStyle.RIGHT;
                break;
              default:
                animStyle = BaseDialog.AnimStyle.DEFAULT;
            }
        }
      }
      // Both paths store and apply the gravity the same way.
      return setGravity_2(gravity);
    }

    /** Sets where the window sits and nothing else. */
    public B setGravity_2(int gravity) {
      this.gravity = gravity;
      applyWindow();
      return (B) this;
    }

    /** A window animation style, e.g. BaseDialog.AnimStyle.BOTTOM or R.style.BottomAnimStyle. */
    public B setAnimStyle(@StyleRes int style) {
      animStyle = style;
      // A chosen style outlives later setGravity calls.
      animChosen = true;
      applyWindow();
      return (B) this;
    }

    public B setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      // Before create(), the value is kept for create() to apply.
      if (dialog != null) {
        dialog.setCancelable(cancelable);
      }
      return (B) this;
    }

    public B setCanceledOnTouchOutside(boolean cancel) {
      canceledOnTouchOutside = cancel;
      if (dialog != null) {
        dialog.setCanceledOnTouchOutside(cancel);
      }
      return (B) this;
    }

    public B addOnShowListener(BaseDialog.OnShowListener listener) {
      // Listeners are queued before create() and added straight to the dialog after it.
      if (dialog != null) {
        dialog.addOnShowListener(listener);
      } else {
        showListeners.add(listener);
      }
      return (B) this;
    }

    public B addOnDismissListener(BaseDialog.OnDismissListener listener) {
      if (dialog != null) {
        dialog.addOnDismissListener(listener);
      } else {
        dismissListeners.add(listener);
      }
      return (B) this;
    }

    public CharSequence getText(@StringRes int id) {
      return activity.getText(id);
    }

    public String getString(@StringRes int id) {
      return activity.getString(id);
    }

    @ColorInt
    public int getColor(@ColorRes int id) {
      return ContextCompat.getColor(activity, id);
    }

    /** Makes the dialog with the content and settings given so far; later calls return the same one. */
    public BaseDialog create() {
      if (dialog == null) {
        if (contentView == null) {
          // The content is required, so create(), and with it show(), throws without it.
          throw new IllegalStateException("setContentView must come before create()");
        }
        dialog = new BaseDialog(activity);
        // Keeps the view's own layout params where it has some.
        if (contentView.getLayoutParams() != null) {
          dialog.setContentView(contentView, contentView.getLayoutParams());
        } else {
          dialog.setContentView(contentView);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        for (BaseDialog.OnShowListener listener : showListeners) {
          dialog.addOnShowListener(listener);
        }
        for (BaseDialog.OnDismissListener listener : dismissListeners) {
          dialog.addOnDismissListener(listener);
        }
        // The queues are emptied, since the dialog now holds these listeners and later ones go to
        // it directly.
        showListeners.clear();
        dismissListeners.clear();
        // Only now is dialog set, so this is the first time the window settings reach the window.
        applyWindow();
      }
      return dialog;
    }

    public BaseDialog show() {
      BaseDialog shown = create();
      // Showing is skipped for a finishing or destroyed activity, but the dialog is still
      // returned.
      if (!activity.isFinishing() && !activity.isDestroyed()) {
        shown.show();
      }
      return shown;
    }

    public boolean isShowing() {
      return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
      if (dialog != null) {
        dialog.dismiss();
      }
    }

    private void applyWindow() {
      // dialog is null before create(), and getWindow() may also give null.
      Window window = dialog == null ? null : dialog.getWindow();
      if (window == null) {
        return;
      }
      // Changes the window's current attributes in place, then calls setAttributes so the window
      // takes them.
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = width;
      params.height = height;
      params.gravity = gravity;
      params.windowAnimations = animStyle;
      window.setAttributes(params);
    }
  }
}
