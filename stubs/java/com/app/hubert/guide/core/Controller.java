// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, com.app.hubert.guide), which Maven
// Central does not serve. Only what the app calls (module_main's HomeFragment.showGuideView) is here.
// NewbieGuide.with(fragment) gives a Builder; its pages (GuidePage) are shown one at a time by a
// Controller as a GuideLayout over the activity's window: a full-screen view dimmed with the page's
// background color except for holes over the highlighted views, with the page's layout inflated
// on top; a tap on the page's "next" views (or anywhere, when the page is everywhere-cancelable)
// moves on, and the last one removes the guide.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.app.hubert.guide.model.GuidePage;

/** Shows a guide's pages one after the other over the fragment's activity. */
public class Controller {
    static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private ViewGroup parent;
    private GuideLayout current;
    private int currentIndex = -1;
    private LifecycleOwner watched;
    private final DefaultLifecycleObserver onViewDestroyed = new DefaultLifecycleObserver() {
        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            remove();
        }
    };

    Controller(Builder builder) {
        this.builder = builder;
    }

    /** See Builder.show(). */
    public void show() {
        if (currentIndex >= 0 || builder.guidePages.isEmpty()) return;
        Activity activity = builder.fragment.getActivity();
        if (activity == null) return;
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        final int shown = prefs.getInt(builder.label, 0);
        if (!builder.alwaysShow && shown >= 1) return;
        parent = (ViewGroup) activity.getWindow().getDecorView();
        currentIndex = 0;
        parent.post(() -> {
            if (currentIndex != 0 || current != null) return;
            if (!builder.fragment.isAdded() || activity.isFinishing() || activity.isDestroyed()) {
                currentIndex = -1;
                return;
            }
            watched = builder.fragment.getView() != null
                    ? builder.fragment.getViewLifecycleOwner() : builder.fragment;
            watched.getLifecycle().addObserver(onViewDestroyed);
            prefs.edit().putInt(builder.label, shown + 1).apply();
            showPage(0);
            if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(this);
        });
    }

    /** Takes the guide off the screen and tells the listener; nothing when it is not showing. */
    public void remove() {
        if (currentIndex < 0) return;
        boolean wasOnScreen = current != null;
        if (current != null) parent.removeView(current);
        current = null;
        currentIndex = -1;
        if (watched != null) watched.getLifecycle().removeObserver(onViewDestroyed);
        watched = null;
        if (wasOnScreen && builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /** the next page, or the guide's end after the last one */
    void showNextPage() {
        if (currentIndex < 0) return;
        if (currentIndex + 1 < builder.guidePages.size()) showPage(currentIndex + 1);
        else remove();
    }

    private void showPage(int index) {
        GuidePage page = builder.guidePages.get(index);
        GuideLayout layout = new GuideLayout(parent.getContext(), page, this);
        if (current != null) parent.removeView(current);
        current = layout;
        currentIndex = index;
        parent.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.inflatePageLayout();
        if (builder.onPageChangedListener != null) builder.onPageChangedListener.onPageChanged(index);
    }
}
