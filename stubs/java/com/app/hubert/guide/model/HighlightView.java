// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, com.app.hubert.guide), which Maven
// Central does not serve. Only what the app calls (module_main's HomeFragment.showGuideView) is here.
// NewbieGuide.with(fragment) gives a Builder; its pages (GuidePage) are shown one at a time by a
// Controller as a GuideLayout over the activity's window: a full-screen view dimmed with the page's
// background color except for holes over the highlighted views, with the page's layout inflated
// on top; a tap on the page's "next" views (or anywhere, when the page is everywhere-cancelable)
// moves on, and the last one removes the guide.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A round-rectangle highlight over a view's bounds as laid out at the time, grown by padding pixels on each side. */
class HighlightView implements HighLight {
    private final View view;
    private final int round;
    private final int padding;

    HighlightView(View view, int round, int padding) {
        this.view = view;
        this.round = round;
        this.padding = padding;
    }

    @Override
    public RectF getRectF(View guide) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        guide.getLocationInWindow(origin);
        float left = at[0] - origin[0], top = at[1] - origin[1];
        return new RectF(left - padding, top - padding,
                left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    @Override
    public int getRound() {
        return round;
    }
}
