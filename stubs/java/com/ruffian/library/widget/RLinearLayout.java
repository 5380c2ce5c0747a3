// Stand-in for RWidgetHelper's RLinearLayout (not served by Maven Central): a plain LinearLayout
// whose getHelper() returns a helper that builds and installs its state background (colours,
// border, corners).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends LinearLayout {
    private final RBaseHelper helper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RBaseHelper(this);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RBaseHelper(this);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
