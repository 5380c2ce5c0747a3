/*
 * Stand-in for Android-PickerView's WheelView module (com.contrarywind, a customised fork the app
 * used; not served by Maven Central): an item that tells the wheel the text to show for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
  String getPickerViewText();
}
