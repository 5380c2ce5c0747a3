// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, com.app.hubert.guide), which Maven
// Central does not serve. Only what the app calls (module_main's HomeFragment.showGuideView) is here.
// NewbieGuide.with(fragment) gives a Builder; its pages (GuidePage) are shown one at a time by a
// Controller as a GuideLayout over the activity's window: a full-screen view dimmed with the page's
// background color except for holes over the highlighted views, with the page's layout inflated
// on top; a tap on the page's "next" views (or anywhere, when the page is everywhere-cancelable)
// moves on, and the last one removes the guide.
package com.app.hubert.guide.core;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/** Collects a guide's pages and settings; show() puts it on screen. */
public class Builder {
    final Fragment fragment;
    String label;
    boolean alwaysShow;
    OnGuideChangedListener onGuideChangedListener;
    OnPageChangedListener onPageChangedListener;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The guide's name. Unless alwaysShow is set, a guide is shown once per label: the label is
     * remembered (SharedPreferences "NewbieGuide") once it has been shown.
     */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** Show the guide even when its label has been shown before. */
    public Builder alwaysShow(boolean b) {
        this.alwaysShow = b;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    /**
     * Puts the first page on screen once the activity's window has laid out (a post to its decor
     * view), unless the label was shown before and alwaysShow is not set. Throws when no label is
     * set.
     */
    public Controller show() {
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
