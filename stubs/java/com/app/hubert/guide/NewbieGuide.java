// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, com.app.hubert.guide), which Maven
// Central does not serve. Only what the app calls (module_main's HomeFragment.showGuideView) is here.
// NewbieGuide.with(fragment) gives a Builder; its pages (GuidePage) are shown one at a time by a
// Controller as a GuideLayout over the activity's window: a full-screen view dimmed with the page's
// background color except for holes over the highlighted views, with the page's layout inflated
// on top; a tap on the page's "next" views (or anywhere, when the page is everywhere-cancelable)
// moves on, and the last one removes the guide.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    /** A guide over the fragment's activity; it goes away when the fragment's view is destroyed. */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
