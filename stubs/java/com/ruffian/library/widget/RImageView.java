// Stand-in for RWidgetHelper's RImageView (not served by Maven Central): a plain ImageView whose
// getHelper() returns a helper that builds and installs its state background (colours, border,
// corners); its helper can also round or circle-clip the image.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ruffian.library.widget.helper.RImageViewHelper;

public class RImageView extends ImageView {
    private final RImageViewHelper helper;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RImageViewHelper(this);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RImageViewHelper(this);
    }

    public RImageViewHelper getHelper() {
        return helper;
    }
}
