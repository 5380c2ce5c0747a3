/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): told the
 * chosen index of each wheel when an OptionsPickerView returns its data.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
  void onOptionsSelect(int options1, int options2, int options3, View v);
}
