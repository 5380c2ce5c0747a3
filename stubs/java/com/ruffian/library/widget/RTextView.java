// Stand-in for RWidgetHelper's RTextView (not served by Maven Central): a plain TextView whose
// getHelper() returns a helper that builds and installs its state background (colours, border,
// corners).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RTextView extends TextView {
    private final RBaseHelper helper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RBaseHelper(this);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RBaseHelper(this);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
