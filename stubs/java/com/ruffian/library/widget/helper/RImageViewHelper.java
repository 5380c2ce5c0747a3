// Stand-in for RWidgetHelper's RImageView helper (not served by Maven Central): adds to the shared
// background handling a corner radius / circle that clips the whole view (and so the image)
// through an outline provider.
package com.ruffian.library.widget.helper;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class RImageViewHelper extends RBaseHelper {
    private boolean circle;

    public RImageViewHelper(ImageView view) {
        super(view);
    }

    /** When true the view is clipped to the largest centred circle. */
    public RImageViewHelper setIsCircle(boolean isCircle) {
        circle = isCircle;
        updateClip();
        return this;
    }

    public boolean isCircle() {
        return circle;
    }

    @Override
    public RImageViewHelper setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        super.setCornerRadius(topLeft, topRight, bottomRight, bottomLeft);
        updateClip();
        return this;
    }

    private void updateClip() {
        boolean rounded = corners[0] > 0 || corners[1] > 0 || corners[2] > 0 || corners[3] > 0;
        if (circle || rounded) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline(v.getWidth(), v.getHeight(), outline);
                }
            });
            view.setClipToOutline(true);
        } else {
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            view.setClipToOutline(false);
        }
        view.invalidateOutline();
        view.invalidate();
    }

    private void outline(int w, int h, Outline outline) {
        if (circle) {
            int d = Math.min(w, h);
            int left = (w - d) / 2, top = (h - d) / 2;
            outline.setOval(left, top, left + d, top + d);
        } else if (corners[0] == corners[1] && corners[1] == corners[2] && corners[2] == corners[3]) {
            outline.setRoundRect(0, 0, w, h, corners[0]);
        } else if (Build.VERSION.SDK_INT >= 30) {
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, w, h), new float[]{corners[0], corners[0],
                    corners[1], corners[1], corners[2], corners[2], corners[3], corners[3]},
                    Path.Direction.CW);
            outline.setPath(path);
        } else {
            float max = Math.max(Math.max(corners[0], corners[1]), Math.max(corners[2], corners[3]));
            outline.setRoundRect(0, 0, w, h, max);
        }
    }
}
