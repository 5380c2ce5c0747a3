// Stand-in for OpenCV's Android glue, org.opencv.android.OpenCVLoader (see LoaderCallbackInterface
// for why it is written here). On Android it loads libopencv_java4.so from the APK (initDebug) or
// binds the OpenCV Manager app (initAsync). Here both load the natives that the served desktop
// build org.openpnp:opencv carries for this machine's OS and processor, through
// nu.pattern.OpenCV.loadLocally(), which unpacks the library from its jar and System.load()s it
// (so the natives are bound to the class loader of the org.opencv classes, as Robolectric needs).
// Only the members the app calls (module_main's ModuleMainService.initOpenCV).
package org.opencv.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class OpenCVLoader {
    private static final String TAG = "OpenCVLoader";
    private static Boolean loaded;

    /** Loads OpenCV's natives; true when they are loaded (now or before). */
    public static synchronized boolean initDebug() {
        if (loaded == null) {
            try {
                nu.pattern.OpenCV.loadLocally();
                // the first call into the natives proves the library is bound to these classes
                Log.d(TAG, "OpenCV " + org.opencv.core.Core.getVersionString() + " loaded");
                loaded = true;
            } catch (Throwable t) {
                Log.e(TAG, "OpenCV's native library could not be loaded", t);
                loaded = false;
            }
        }
        return loaded;
    }

    /**
     * Loads the natives (whatever the version asked for: the served build is the one there is) and
     * tells the callback on the main thread afterwards, SUCCESS or INIT_FAILED, as the OpenCV
     * Manager's answer would come. Answers true: the request was taken.
     */
    public static boolean initAsync(String version, Context appContext, LoaderCallbackInterface callback) {
        final int status = initDebug() ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED;
        new Handler(Looper.getMainLooper()).post(() -> callback.onManagerConnected(status));
        return true;
    }
}
