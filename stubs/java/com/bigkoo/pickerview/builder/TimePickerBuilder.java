/*
 * Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview, not served by Maven
 * Central): collects the settings the app's date picker uses and builds a TimePickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
  private final PickerOptions mPickerOptions;

  public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
    mPickerOptions = new PickerOptions(context);
    mPickerOptions.timeSelectListener = listener;
  }

  /** The date the wheels start on; null for today. */
  public TimePickerBuilder setDate(Calendar date) {
    mPickerOptions.date = date;
    return this;
  }

  public TimePickerBuilder setTitleText(String text) {
    mPickerOptions.titleText = text;
    return this;
  }

  public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
    mPickerOptions.outSideCancelable = cancelable;
    return this;
  }

  /** The colour over the rest of the screen while the picker shows. */
  public TimePickerBuilder setBackgroundId(int color) {
    mPickerOptions.outSideColor = color;
    return this;
  }

  public TimePickerView build() {
    return new TimePickerView(mPickerOptions);
  }
}
