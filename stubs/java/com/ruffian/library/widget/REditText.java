// Stand-in for RWidgetHelper's REditText (not served by Maven Central): a plain EditText whose
// getHelper() returns a helper that builds and installs its state background (colours, border,
// corners).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ruffian.library.widget.helper.RBaseHelper;

public class REditText extends EditText {
    private final RBaseHelper helper;

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RBaseHelper(this);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RBaseHelper(this);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
