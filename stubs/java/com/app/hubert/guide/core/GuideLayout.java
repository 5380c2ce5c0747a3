// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, com.app.hubert.guide), which Maven
// Central does not serve. Only what the app calls (module_main's HomeFragment.showGuideView) is here.
// NewbieGuide.with(fragment) gives a Builder; its pages (GuidePage) are shown one at a time by a
// Controller as a GuideLayout over the activity's window: a full-screen view dimmed with the page's
// background color except for holes over the highlighted views, with the page's layout inflated
// on top; a tap on the page's "next" views (or anywhere, when the page is everywhere-cancelable)
// moves on, and the last one removes the guide.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * One page on screen: fills the window with the page's background color except over its
 * highlights (even-odd path: the highlights are holes), and holds the page's layout. It takes every
 * tap, so the screen under it can't be used while it shows.
 */
public class GuideLayout extends FrameLayout {
    private static final String TAG = "NewbieGuide";
    private final GuidePage page;
    private final Controller controller;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        this.controller = controller;
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(v -> {
            if (page.isEverywhereCancelable()) controller.showNextPage();
        });
    }

    void inflatePageLayout() {
        if (page.getLayoutResId() == 0) return;
        View view = LayoutInflater.from(getContext()).inflate(page.getLayoutResId(), this, false);
        addView(view);
        for (int id : page.getClickToDismissIds()) {
            View next = view.findViewById(id);
            if (next != null) next.setOnClickListener(v -> controller.showNextPage());
            else Log.w(TAG, "no view with id " + id + " in the page's layout");
        }
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(view, controller);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        for (HighLight highLight : page.getHighLights()) {
            RectF rect = highLight.getRectF(this);
            float round = highLight.getRound();
            path.addRoundRect(rect, round, round, Path.Direction.CW);
        }
        paint.setColor(page.getBackgroundColor());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
