// Stand-in for XPopup's BottomPopupView (not served by Maven Central): a BasePopupView whose
// content spans the screen width and sits at the bottom. (Drag-to-dismiss is not implemented.)
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isImplFullWidth() {
        return true;
    }
}
