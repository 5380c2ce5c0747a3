// Stand-in for OpenCV's Android glue, org.opencv.android.LoaderCallbackInterface. OpenCV's Android
// SDK is not on Maven Central in a form a desktop JVM runs (its natives are built for bionic); the
// desktop build org.openpnp:opencv serves org.opencv.core/imgproc with Linux arm64 and x86_64
// natives but no org.opencv.android package, so this glue is written here. Only what the app
// (module_main's ModuleMainService.initOpenCV) and this glue use: the status codes and the callback.
package org.opencv.android;

public interface LoaderCallbackInterface {
    /** OpenCV's natives are loaded and its classes can be used */
    int SUCCESS = 0;
    /** OpenCV's natives could not be loaded */
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
