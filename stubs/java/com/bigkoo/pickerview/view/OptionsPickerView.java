/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served by Maven
 * Central): one WheelView per column of options. With two lists the second column follows the
 * first (its items are options2Items[first choice]). Confirm (the default title bar's button, or
 * returnData() from a custom layout) hands the chosen indexes to the OnOptionsSelectListener.
 * A custom layout (setLayoutRes) supplies the columns as its WheelViews, in layout order
 * (options1, options2, options3); columns without items are hidden.
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
  private final WheelView[] wheels = new WheelView[3];
  private List<T> options1Items;
  private List<List<T>> options2Items;
  private int option1;
  private int option2;

  public OptionsPickerView(PickerOptions pickerOptions) {
    super(pickerOptions);
    if (pickerOptions.layoutRes != 0) {
      View custom = LayoutInflater.from(context).inflate(pickerOptions.layoutRes, contentContainer, false);
      contentContainer.addView(custom);
      List<WheelView> found = new ArrayList<>();
      collectWheels(custom, found);
      for (int i = 0; i < wheels.length; i++) {
        // a layout with fewer wheels gets detached ones, which stay hidden
        wheels[i] = i < found.size() ? found.get(i) : new WheelView(context);
      }
      if (pickerOptions.customListener != null) {
        pickerOptions.customListener.customLayout(custom);
      }
    } else {
      for (int i = 0; i < wheels.length; i++) {
        wheels[i] = new WheelView(context);
      }
      contentContainer.addView(buildDefaultContent(wheels, this::returnData));
    }
    styleWheel(wheels[0], pickerOptions.label1);
    styleWheel(wheels[1], pickerOptions.label2);
    styleWheel(wheels[2], pickerOptions.label3);
    wheels[0].setOnItemSelectedListener(index -> {
      option1 = index;
      if (options2Items != null) {
        // the second column follows the first: its items change, its choice is kept if it can be
        showSecondColumn();
      }
    });
    wheels[1].setOnItemSelectedListener(index -> option2 = index);
    applyPicker();
  }

  private static void collectWheels(View view, List<WheelView> out) {
    if (view instanceof WheelView) {
      out.add((WheelView) view);
    } else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectWheels(group.getChildAt(i), out);
      }
    }
  }

  /** One column of options. */
  public void setPicker(List<T> optionsItems) {
    setPicker(optionsItems, null);
  }

  /** Two linked columns: the second shows options2Items.get(choice of the first). */
  public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
    this.options1Items = options1Items;
    this.options2Items = options2Items;
    applyPicker();
  }

  /** Chooses an option (clamped to the items); it may come before or after setPicker. */
  public void setSelectOptions(int option1) {
    this.option1 = option1;
    applyPicker();
  }

  public void setSelectOptions(int option1, int option2) {
    this.option1 = option1;
    this.option2 = option2;
    applyPicker();
  }

  private void applyPicker() {
    // option1/option2 keep what was asked for: setSelectOptions may come before setPicker, and the
    // wheels clamp it to the items they have
    wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
    wheels[0].setCurrentItem(option1);
    wheels[0].setVisibility(View.VISIBLE);
    if (options2Items != null) {
      showSecondColumn();
    } else {
      wheels[1].setVisibility(View.GONE);
    }
    wheels[2].setVisibility(View.GONE);
  }

  private void showSecondColumn() {
    int first = wheels[0].getCurrentItem();
    List<T> items = first < options2Items.size() ? options2Items.get(first) : null;
    wheels[1].setAdapter(new ArrayWheelAdapter<>(items));
    wheels[1].setCurrentItem(option2);
    wheels[1].setVisibility(View.VISIBLE);
  }

  /** Hands the current choice of each column to the OnOptionsSelectListener (0 for a hidden one). */
  public void returnData() {
    if (mPickerOptions.optionsSelectListener != null) {
      int first = wheels[0].getCurrentItem();
      int second = options2Items != null ? wheels[1].getCurrentItem() : 0;
      mPickerOptions.optionsSelectListener.onOptionsSelect(first, second, 0, null);
    }
  }
}
