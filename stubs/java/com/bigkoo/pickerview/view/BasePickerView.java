/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): shows a
 * picker's content over the activity, in a full-screen dialog whose backdrop is the outside
 * colour: as a sheet at the bottom of the screen, or (isDialog) as a card at the dialog gravity.
 * Touching the backdrop dismisses the picker when it is outside-cancelable.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {
  protected final PickerOptions mPickerOptions;
  protected final Context context;
  /** Holds the content while the picker is not showing, so layout params resolve. */
  protected final FrameLayout contentContainer;
  private Dialog dialog;

  protected BasePickerView(PickerOptions pickerOptions) {
    mPickerOptions = pickerOptions;
    context = pickerOptions.context;
    contentContainer = new FrameLayout(context);
    contentContainer.setClickable(true); // touches on the picker do not reach the backdrop
  }

  protected final int dp(float value) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        context.getResources().getDisplayMetrics());
  }

  /**
   * The default content: a title bar (cancel or the left image, the title, confirm) over one
   * WheelView per column. Confirm runs onConfirm and then dismisses.
   */
  protected final LinearLayout buildDefaultContent(WheelView[] wheels, Runnable onConfirm) {
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(0xFFFFFFFF);

    LinearLayout titleBar = new LinearLayout(context);
    titleBar.setOrientation(LinearLayout.HORIZONTAL);
    titleBar.setGravity(Gravity.CENTER_VERTICAL);
    titleBar.setBackgroundColor(0xFFF5F5F5);
    View cancel;
    if (mPickerOptions.titleLeftImgRes != 0) {
      ImageView image = new ImageView(context);
      image.setImageResource(mPickerOptions.titleLeftImgRes);
      image.setPadding(dp(12), dp(12), dp(12), dp(12));
      cancel = image;
    } else {
      cancel = barButton(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel);
    }
    cancel.setOnClickListener(v -> dismiss());
    titleBar.addView(cancel, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    TextView title = new TextView(context);
    title.setGravity(Gravity.CENTER);
    title.setTextColor(0xFF000000);
    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    title.setText(mPickerOptions.titleText == null ? "" : mPickerOptions.titleText);
    titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    TextView confirm = barButton(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm);
    confirm.setOnClickListener(v -> {
      onConfirm.run();
      dismiss();
    });
    titleBar.addView(confirm, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

    LinearLayout columns = new LinearLayout(context);
    columns.setOrientation(LinearLayout.HORIZONTAL);
    columns.setPadding(0, dp(8), 0, dp(8));
    for (WheelView wheel : wheels) {
      columns.addView(wheel, new LinearLayout.LayoutParams(0, dp(200), 1f));
    }
    root.addView(columns, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return root;
  }

  private TextView barButton(String text, int color) {
    TextView button = new TextView(context);
    button.setGravity(Gravity.CENTER);
    button.setPadding(dp(16), 0, dp(16), 0);
    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    button.setTextColor(color);
    button.setText(text);
    return button;
  }

  /** Applies the builder's wheel settings to a column. */
  protected final void styleWheel(WheelView wheel, String label) {
    wheel.setLabel(label);
    wheel.isCenterLabel(mPickerOptions.isCenterLabel);
    wheel.setHideFirstLabel(mPickerOptions.hideFirstLabel);
    wheel.setTextColorCenter(mPickerOptions.textColorCenter);
    wheel.setTextColorOut(mPickerOptions.textColorOut);
    wheel.setDividerColor(mPickerOptions.dividerColor);
    wheel.setDividerType(mPickerOptions.dividerType);
    wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
  }

  public void show() {
    if (isShowing()) {
      return;
    }
    if (dialog == null) {
      dialog = createDialog();
    }
    dialog.show();
    View content = contentContainer;
    if (mPickerOptions.animGravity == Gravity.BOTTOM) {
      content.setTranslationY(dp(300));
      content.animate().translationY(0f).setDuration(250).start();
    } else {
      content.setAlpha(0f);
      content.animate().alpha(1f).setDuration(200).start();
    }
  }

  /**
   * In this stub the picker always sits in a full-screen Dialog, as a bottom sheet too, whereas
   * Android-PickerView adds a non-dialog picker straight to the activity's decor view and uses a
   * Dialog only when isDialog is set.
   */
  private Dialog createDialog() {
    Dialog created = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
    FrameLayout backdrop = new FrameLayout(context);
    backdrop.setBackgroundColor(mPickerOptions.outSideColor);
    backdrop.setOnClickListener(v -> {
      if (mPickerOptions.outSideCancelable) {
        dismiss();
      }
    });
    FrameLayout.LayoutParams params;
    if (mPickerOptions.isDialog) {
      int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
      params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT,
          mPickerOptions.dialogGravity);
    } else {
      params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
    backdrop.addView(contentContainer, params);
    created.setContentView(backdrop);
    created.setCancelable(true); // the back key closes it
    return created;
  }

  /**
   * In this stub the picker closes at once with no exit animation, whereas Android-PickerView
   * plays an exit animation on a bottom-sheet picker before it removes it.
   */
  public void dismiss() {
    if (isShowing()) {
      dialog.dismiss();
    }
  }

  public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }
}
