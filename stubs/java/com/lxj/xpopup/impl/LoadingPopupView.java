// Stand-in for XPopup's LoadingPopupView (not served by Maven Central): a centred dark box with
// an indeterminate ProgressBar and a title line (hidden while the title is empty), built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
    }

    /** May be called before or while showing. */
    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
        return this;
    }

    @Override
    protected View onCreateImplView(ViewGroup parent) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = Math.round(20 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(Math.round(100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(12 * density);
        box.setBackground(background);

        box.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = Math.round(12 * density);
        box.addView(titleView, titleParams);
        applyTitle();

        box.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    private void applyTitle() {
        if (titleView == null) return;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
