/*
 * Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview, a customised fork
 * the app used; not served by Maven Central): collects the settings the app's pickers use and
 * builds an OptionsPickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

public class OptionsPickerBuilder {
  private final PickerOptions mPickerOptions;

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    mPickerOptions = new PickerOptions(context);
    mPickerOptions.optionsSelectListener = listener;
  }

  /** A custom layout instead of the default title bar and wheels; its WheelViews are the columns. */
  public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
    mPickerOptions.layoutRes = res;
    mPickerOptions.customListener = listener;
    return this;
  }

  public OptionsPickerBuilder setTitleText(String text) {
    mPickerOptions.titleText = text;
    return this;
  }

  /** An image in place of the default title bar's cancel text. */
  public OptionsPickerBuilder setTitleLeftImgRes(int res) {
    mPickerOptions.titleLeftImgRes = res;
    return this;
  }

  public OptionsPickerBuilder setSubmitText(String text) {
    mPickerOptions.textContentConfirm = text;
    return this;
  }

  public OptionsPickerBuilder setCancelText(String text) {
    mPickerOptions.textContentCancel = text;
    return this;
  }

  public OptionsPickerBuilder setSubmitColor(int color) {
    mPickerOptions.textColorConfirm = color;
    return this;
  }

  public OptionsPickerBuilder setCancelColor(int color) {
    mPickerOptions.textColorCancel = color;
    return this;
  }

  /** The unit shown beside each column's items; null or "" for none. */
  public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
    mPickerOptions.label1 = label1;
    mPickerOptions.label2 = label2;
    mPickerOptions.label3 = label3;
    return this;
  }

  public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
    mPickerOptions.isCenterLabel = isCenterLabel;
    return this;
  }

  /** Leaves the label off each column's first item. */
  public OptionsPickerBuilder setHideFirstLabel(boolean hideFirstLabel) {
    mPickerOptions.hideFirstLabel = hideFirstLabel;
    return this;
  }

  public OptionsPickerBuilder setTextColorCenter(int color) {
    mPickerOptions.textColorCenter = color;
    return this;
  }

  public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
    mPickerOptions.lineSpacingMultiplier = multiplier;
    return this;
  }

  public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
    mPickerOptions.dividerType = dividerType;
    return this;
  }

  /** The colour over the rest of the screen while the picker shows. */
  public OptionsPickerBuilder setOutSideColor(int color) {
    mPickerOptions.outSideColor = color;
    return this;
  }

  public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
    mPickerOptions.outSideCancelable = cancelable;
    return this;
  }

  /** true shows the picker as a card in the middle of the screen instead of a bottom sheet. */
  public OptionsPickerBuilder isDialog(boolean isDialog) {
    mPickerOptions.isDialog = isDialog;
    return this;
  }

  /** As isDialog(boolean), with the card placed at gravity. */
  public OptionsPickerBuilder isDialog(boolean isDialog, int gravity) {
    mPickerOptions.isDialog = isDialog;
    mPickerOptions.dialogGravity = gravity;
    return this;
  }

  /** Gravity.BOTTOM slides the picker up; anything else fades it in. */
  public OptionsPickerBuilder setDialogAnimationGravity(int gravity) {
    mPickerOptions.animGravity = gravity;
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(mPickerOptions);
  }
}
