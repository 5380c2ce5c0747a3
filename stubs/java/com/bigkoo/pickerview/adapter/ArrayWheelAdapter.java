/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): the items
 * of one picker column, from a list.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<Object> {
  private final List<T> items;

  public ArrayWheelAdapter(List<T> items) {
    this.items = items;
  }

  @Override
  public int getItemsCount() {
    return items == null ? 0 : items.size();
  }

  /** Out of range gives "", as in the library. */
  @Override
  public Object getItem(int index) {
    if (items != null && index >= 0 && index < items.size()) {
      return items.get(index);
    }
    return "";
  }

  @Override
  public int indexOf(Object item) {
    return items == null ? -1 : items.indexOf(item);
  }
}
