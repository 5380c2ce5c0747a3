/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served by Maven
 * Central), in its default year-month-day form: three WheelViews (years 1900..2100, months, the
 * days of the chosen month) under a title bar; confirm hands the chosen date to the
 * OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
  private static final int START_YEAR = 1900;
  private static final int END_YEAR = 2100;

  private final WheelView year;
  private final WheelView month;
  private final WheelView day;

  public TimePickerView(PickerOptions pickerOptions) {
    super(pickerOptions);
    year = new WheelView(context);
    month = new WheelView(context);
    day = new WheelView(context);
    WheelView[] wheels = {year, month, day};
    contentContainer.addView(buildDefaultContent(wheels, this::returnData));
    for (WheelView wheel : wheels) {
      styleWheel(wheel, null);
    }
    year.setAdapter(new ArrayWheelAdapter<>(range(START_YEAR, END_YEAR)));
    month.setAdapter(new ArrayWheelAdapter<>(range(1, 12)));
    year.setOnItemSelectedListener(index -> updateDays());
    month.setOnItemSelectedListener(index -> updateDays());
    setDate(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
  }

  private static List<Integer> range(int from, int to) {
    List<Integer> values = new ArrayList<>();
    for (int value = from; value <= to; value++) {
      values.add(value);
    }
    return values;
  }

  private void setDate(Calendar date) {
    year.setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
    month.setCurrentItem(date.get(Calendar.MONTH));
    updateDays();
    day.setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
  }

  /** The day column holds the days of the chosen month; a day past its end moves to the last. */
  private void updateDays() {
    Calendar first = new GregorianCalendar(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
    int kept = day.getCurrentItem();
    day.setAdapter(new ArrayWheelAdapter<>(range(1, first.getActualMaximum(Calendar.DAY_OF_MONTH))));
    day.setCurrentItem(kept);
  }

  private void returnData() {
    if (mPickerOptions.timeSelectListener != null) {
      Calendar chosen = new GregorianCalendar(START_YEAR + year.getCurrentItem(),
          month.getCurrentItem(), day.getCurrentItem() + 1);
      mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), null);
    }
  }
}
