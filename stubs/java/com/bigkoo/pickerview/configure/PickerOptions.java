/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): what the
 * builders collect and the picker views read.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
  public final Context context;
  public OnOptionsSelectListener optionsSelectListener;
  public OnTimeSelectListener timeSelectListener;

  /** A custom layout replaces the default title bar and wheels; its WheelViews are the columns. */
  public int layoutRes;
  public CustomListener customListener;

  public String label1;
  public String label2;
  public String label3;
  public boolean isCenterLabel = true;
  public boolean hideFirstLabel;
  public int textColorCenter = 0xFF2A2A2A;
  public int textColorOut = 0xFFA8A8A8;
  public int dividerColor = 0xFFD5D5D5;
  public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
  public float lineSpacingMultiplier = 1.6f;

  /** The colour over the rest of the screen while the picker shows. */
  public int outSideColor = 0x60000000;
  public boolean outSideCancelable = true;
  /** false: a sheet at the bottom of the screen; true: a card at dialogGravity. */
  public boolean isDialog;
  public int dialogGravity = Gravity.CENTER;
  /** Where the picker comes in from: BOTTOM slides it up, anything else fades it in. */
  public int animGravity = Gravity.BOTTOM;

  public String titleText;
  public int titleLeftImgRes;
  public String textContentConfirm = "Confirm";
  public String textContentCancel = "Cancel";
  public int textColorConfirm = 0xFF057DFF;
  public int textColorCancel = 0xFF057DFF;

  /** TimePickerView: the date shown first (today when null). */
  public Calendar date;

  public PickerOptions(Context context) {
    this.context = context;
  }
}
