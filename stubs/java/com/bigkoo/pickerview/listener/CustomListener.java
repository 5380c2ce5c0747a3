/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): given the
 * view inflated from a picker's custom layout (OptionsPickerBuilder.setLayoutRes), to wire its
 * buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
  void customLayout(View v);
}
