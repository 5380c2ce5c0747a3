/*
 * Stand-in for Android-PickerView's WheelView module (com.contrarywind, not served by Maven
 * Central): the items a WheelView scrolls through.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
  int getItemsCount();

  T getItem(int index);

  int indexOf(T item);
}
