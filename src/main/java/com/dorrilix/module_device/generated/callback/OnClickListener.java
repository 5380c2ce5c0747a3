package com.dorrilix.module_device.generated.callback;

/**
 * The click listener data binding generates for android:onClick lambdas of this module's layouts.
 * Each instance carries the source id of one lambda and hands clicks to the binding that created
 * it, whose _internalCallbackOnClick switches on that id.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
