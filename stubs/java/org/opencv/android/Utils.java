// Stand-in for OpenCV's Android glue, org.opencv.android.Utils (see LoaderCallbackInterface for why
// it is written here). OpenCV's own converts in native code over the bitmap's pixel buffer; this one
// goes through Bitmap.getPixels/setPixels and Mat.get/put with the same results:
//  - bitmapToMat: any bitmap -> a Mat of the bitmap's size, CV_8UC4, channels R, G, B, A, holding
//    what the bitmap's buffer holds (premultiplied by alpha when the bitmap is premultiplied);
//  - matToBitmap: a CV_8UC1 (gray), CV_8UC3 (RGB) or CV_8UC4 (RGBA, taken as premultiplied when the
//    bitmap is) Mat of the bitmap's size -> the bitmap's pixels; other types or sizes throw
//    CvException, as OpenCV's assertions do.
// Only the two-argument forms the app calls (module_main's ImageProcessing.filterShake).
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        if (bmp == null) throw new IllegalArgumentException("bmp == null");
        if (mat == null) throw new IllegalArgumentException("mat == null");
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] colors = new int[w * h];
        bmp.getPixels(colors, 0, w, 0, 0, w, h);
        boolean premultiplied = bmp.isPremultiplied() && bmp.getConfig() == Bitmap.Config.ARGB_8888;
        byte[] rgba = new byte[w * h * 4];
        for (int i = 0, j = 0; i < colors.length; i++, j += 4) {
            int c = colors[i];
            int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            if (premultiplied && a != 255) {
                r = (r * a + 127) / 255;
                g = (g * a + 127) / 255;
                b = (b * a + 127) / 255;
            }
            rgba[j] = (byte) r;
            rgba[j + 1] = (byte) g;
            rgba[j + 2] = (byte) b;
            rgba[j + 3] = (byte) a;
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        if (mat == null) throw new IllegalArgumentException("mat == null");
        if (bmp == null) throw new IllegalArgumentException("bmp == null");
        int w = bmp.getWidth(), h = bmp.getHeight();
        if (mat.dims() != 2 || mat.rows() != h || mat.cols() != w) {
            throw new CvException("matToBitmap: the Mat is " + mat.cols() + "x" + mat.rows()
                    + ", the bitmap " + w + "x" + h);
        }
        int type = mat.type();
        int channels;
        if (type == CvType.CV_8UC1) channels = 1;
        else if (type == CvType.CV_8UC3) channels = 3;
        else if (type == CvType.CV_8UC4) channels = 4;
        else throw new CvException("matToBitmap: the Mat's type must be CV_8UC1, CV_8UC3 or CV_8UC4, not "
                    + CvType.typeToString(type));
        Mat src = mat.isContinuous() ? mat : mat.clone();
        byte[] data = new byte[w * h * channels];
        src.get(0, 0, data);
        boolean premultiplied = bmp.isPremultiplied() && bmp.getConfig() == Bitmap.Config.ARGB_8888;
        int[] colors = new int[w * h];
        for (int i = 0, j = 0; i < colors.length; i++, j += channels) {
            int r, g, b, a = 255;
            if (channels == 1) {
                r = g = b = data[j] & 0xff;
            } else {
                r = data[j] & 0xff;
                g = data[j + 1] & 0xff;
                b = data[j + 2] & 0xff;
                if (channels == 4) a = data[j + 3] & 0xff;
            }
            if (premultiplied && a != 255) {
                // the Mat holds premultiplied values: setPixels takes them straight
                if (a == 0) {
                    r = g = b = 0;
                } else {
                    r = Math.min(255, (r * 255 + a / 2) / a);
                    g = Math.min(255, (g * 255 + a / 2) / a);
                    b = Math.min(255, (b * 255 + a / 2) / a);
                }
            }
            colors[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bmp.setPixels(colors, 0, w, 0, 0, w, h);
    }
}
