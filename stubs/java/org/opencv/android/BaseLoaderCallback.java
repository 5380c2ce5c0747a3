// Stand-in for OpenCV's Android glue, org.opencv.android.BaseLoaderCallback (see
// LoaderCallbackInterface for why it is written here). The app subclasses it in
// ModuleMainService.initOpenCV and calls super.onManagerConnected: SUCCESS needs nothing more, any
// other status is logged as an error (OpenCV's own shows a dialog about the OpenCV Manager app,
// which does not exist here).
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    private static final String TAG = "OpenCVLoader/BaseLoaderCallback";
    protected Context mAppContext;

    public BaseLoaderCallback(Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status != SUCCESS) {
            Log.e(TAG, "OpenCV could not be initialised, status " + status);
        }
    }
}
