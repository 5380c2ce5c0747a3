/*
 * The constructor takes the platform's single show and dismiss slots for itself with forwarding
 * lambdas, and the overridden setters only store the caller's listener. So on each show or
 * dismiss, the stored platform listener runs first, then every added listener in the order it was
 * added, each given this dialog. When built on a LifecycleOwner, the dialog observes that
 * lifecycle and dismisses itself on destroy.
 */
package com.dorrilix.framework.base;

import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.dorrilix.framework.R;
import java.util.ArrayList;
import java.util.List;

/**
 * The dialog every BaseDialogFragment.Builder creates. It closes itself when its activity is
 * destroyed, and tells any number of show and dismiss listeners besides the platform's one.
 */
public class BaseDialog extends AppCompatDialog implements DefaultLifecycleObserver {

  /** Window animations, for Builder.setAnimStyle. */
  public interface AnimStyle {
    /**
     * DEFAULT and SCALE name the same style, and iOS is another name for IOS.
     */
    int DEFAULT = R.style.ScaleAnimStyle;
    int SCALE = R.style.ScaleAnimStyle;
    int IOS = R.style.IOSAnimStyle;
    int iOS = IOS;
    int TOP = R.style.TopAnimStyle;
    int BOTTOM = R.style.BottomAnimStyle;
    int LEFT = R.style.LeftAnimStyle;
    int RIGHT = R.style.RightAnimStyle;
  }

  public interface OnShowListener {
    void onShow(BaseDialog dialog);
  }

  public interface OnDismissListener {
    void onDismiss(BaseDialog dialog);
  }

  private final List<OnShowListener> showListeners = new ArrayList<>();
  private final List<OnDismissListener> dismissListeners = new ArrayList<>();
  @Nullable private DialogInterface.OnShowListener platformShowListener;
  @Nullable private DialogInterface.OnDismissListener platformDismissListener;

  public BaseDialog(@NonNull Context context) {
    this(context, R.style.BaseDialogStyle);
  }

  public BaseDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    // This calls super's setter, since this class's own override only stores the listener.
    super.setOnShowListener(dialog -> {
      if (platformShowListener != null) {
        platformShowListener.onShow(this);
      }
      // Iterates over a copy, so a listener may add listeners while the list is being walked.
      for (OnShowListener listener : new ArrayList<>(showListeners)) {
        listener.onShow(this);
      }
    });
    super.setOnDismissListener(dialog -> {
      if (platformDismissListener != null) {
        platformDismissListener.onDismiss(this);
      }
      for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
        listener.onDismiss(this);
      }
    });
    // With any other context, nothing dismisses the dialog when the activity is destroyed.
    if (context instanceof LifecycleOwner) {
      ((LifecycleOwner) context).getLifecycle().addObserver(this);
    }
  }

  @Override
  public void setOnShowListener(@Nullable DialogInterface.OnShowListener listener) {
    // Not passed to super, so the forwarding lambda set in the constructor stays in place.
    platformShowListener = listener;
  }

  @Override
  public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
    platformDismissListener = listener;
  }

  public void addOnShowListener(OnShowListener listener) {
    showListeners.add(listener);
  }

  public void addOnDismissListener(OnDismissListener listener) {
    dismissListeners.add(listener);
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    // Stops observing, so the lifecycle no longer refers to this dialog.
    owner.getLifecycle().removeObserver(this);
    if (isShowing()) {
      dismiss();
    }
  }
}
