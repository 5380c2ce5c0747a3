// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, com.app.hubert.guide), which Maven
// Central does not serve. Only what the app calls (module_main's HomeFragment.showGuideView) is here.
// NewbieGuide.with(fragment) gives a Builder; its pages (GuidePage) are shown one at a time by a
// Controller as a GuideLayout over the activity's window: a full-screen view dimmed with the page's
// background color except for holes over the highlighted views, with the page's layout inflated
// on top; a tap on the page's "next" views (or anywhere, when the page is everywhere-cancelable)
// moves on, and the last one removes the guide.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    /** the page's layout (setLayoutRes) has been inflated into the guide as this view */
    void onLayoutInflated(View view, Controller controller);
}
