// Stand-in for RWidgetHelper's RConstraintLayout (not served by Maven Central): a plain
// ConstraintLayout whose getHelper() returns a helper that builds and installs its state
// background (colours, border, corners).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RConstraintLayout extends ConstraintLayout {
    private final RBaseHelper helper;

    public RConstraintLayout(Context context) {
        this(context, null);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RBaseHelper(this);
    }

    public RConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RBaseHelper(this);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
