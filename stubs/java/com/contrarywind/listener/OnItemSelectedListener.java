/*
 * Stand-in for Android-PickerView's WheelView module (com.contrarywind, not served by Maven
 * Central): told the index a WheelView settled on after the user scrolled it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
  void onItemSelected(int index);
}
