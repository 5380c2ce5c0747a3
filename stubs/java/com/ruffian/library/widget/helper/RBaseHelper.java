// Stand-in for RWidgetHelper's view helper (not served by Maven Central): keeps per-state
// background colours / drawables, border colours / widths and corner radii for one view, and
// installs them as the view's background (a StateListDrawable of GradientDrawables).
package com.ruffian.library.widget.helper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * States: normal, pressed, selected and unable (disabled). A state with nothing of its own falls
 * back to the normal look; a normal state with nothing set keeps the background the view had
 * before the helper first changed it (e.g. one from the layout). The background is only replaced
 * once a colour, drawable or border has been set. A border colour given without a width draws a
 * 1dp line (the library takes the width from XML attributes, which this stand-in does not read).
 */
public class RBaseHelper {
    protected static final int NORMAL = 0, PRESSED = 1, SELECTED = 2, UNABLE = 3;

    protected final View view;
    private final Integer[] backgroundColors = new Integer[4];
    private final Drawable[] backgroundDrawables = new Drawable[4];
    private final Integer[] borderColors = new Integer[4];
    private final Integer[] borderWidths = new Integer[4];
    /** Corner radii in px: top-left, top-right, bottom-right, bottom-left. */
    protected final float[] corners = new float[4];
    private Drawable originalBackground;
    private boolean backgroundInstalled;

    public RBaseHelper(View view) {
        this.view = view;
    }

    public RBaseHelper setBackgroundColorNormal(int color) { return setColor(backgroundColors, NORMAL, color); }
    public RBaseHelper setBackgroundColorPressed(int color) { return setColor(backgroundColors, PRESSED, color); }
    public RBaseHelper setBackgroundColorSelected(int color) { return setColor(backgroundColors, SELECTED, color); }
    public RBaseHelper setBackgroundColorUnable(int color) { return setColor(backgroundColors, UNABLE, color); }

    public RBaseHelper setBackgroundDrawableNormal(Drawable d) { return setDrawable(NORMAL, d); }
    public RBaseHelper setBackgroundDrawablePressed(Drawable d) { return setDrawable(PRESSED, d); }
    public RBaseHelper setBackgroundDrawableSelected(Drawable d) { return setDrawable(SELECTED, d); }
    public RBaseHelper setBackgroundDrawableUnable(Drawable d) { return setDrawable(UNABLE, d); }

    public RBaseHelper setBorderColorNormal(int color) { return setColor(borderColors, NORMAL, color); }
    public RBaseHelper setBorderColorPressed(int color) { return setColor(borderColors, PRESSED, color); }
    public RBaseHelper setBorderColorSelected(int color) { return setColor(borderColors, SELECTED, color); }
    public RBaseHelper setBorderColorUnable(int color) { return setColor(borderColors, UNABLE, color); }

    public RBaseHelper setBorderWidthNormal(int px) { return setColor(borderWidths, NORMAL, px); }
    public RBaseHelper setBorderWidthPressed(int px) { return setColor(borderWidths, PRESSED, px); }
    public RBaseHelper setBorderWidthSelected(int px) { return setColor(borderWidths, SELECTED, px); }
    public RBaseHelper setBorderWidthUnable(int px) { return setColor(borderWidths, UNABLE, px); }

    /** Same radius (px) on all four corners. */
    public RBaseHelper setCornerRadius(float radius) {
        return setCornerRadius(radius, radius, radius, radius);
    }

    /** Radii in px, clockwise from top-left. */
    public RBaseHelper setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        corners[0] = topLeft;
        corners[1] = topRight;
        corners[2] = bottomRight;
        corners[3] = bottomLeft;
        return refresh();
    }

    private RBaseHelper setColor(Integer[] values, int state, int value) {
        values[state] = value;
        return refresh();
    }

    private RBaseHelper setDrawable(int state, Drawable d) {
        backgroundDrawables[state] = d;
        return refresh();
    }

    /** Rebuilds and installs the background, once anything background-related has been set. */
    protected RBaseHelper refresh() {
        if (!hasBackgroundStyle()) return this;
        if (!backgroundInstalled) {
            originalBackground = view.getBackground();
            backgroundInstalled = true;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled}, forState(UNABLE));
        states.addState(new int[]{android.R.attr.state_pressed}, forState(PRESSED));
        states.addState(new int[]{android.R.attr.state_selected}, forState(SELECTED));
        states.addState(new int[]{}, forState(NORMAL));
        view.setBackground(states);
        return this;
    }

    private boolean hasBackgroundStyle() {
        for (int s = NORMAL; s <= UNABLE; s++) {
            if (hasOwnStyle(s)) return true;
        }
        return false;
    }

    private boolean hasOwnStyle(int s) {
        return backgroundColors[s] != null || backgroundDrawables[s] != null
                || borderColors[s] != null || borderWidths[s] != null;
    }

    private Drawable forState(int s) {
        if (backgroundDrawables[s] != null) return copy(backgroundDrawables[s]);
        if (s != NORMAL && !hasOwnStyle(s)) return forState(NORMAL);
        if (s == NORMAL && !hasOwnStyle(NORMAL) && originalBackground != null) {
            return copy(originalBackground);
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(new float[]{corners[0], corners[0], corners[1], corners[1],
                corners[2], corners[2], corners[3], corners[3]});
        Integer color = pick(backgroundColors, s);
        shape.setColor(color != null ? color : Color.TRANSPARENT);
        Integer borderColor = pick(borderColors, s);
        Integer borderWidth = pick(borderWidths, s);
        if (borderColor != null || borderWidth != null) {
            int width = borderWidth != null ? borderWidth
                    : Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
            shape.setStroke(width, borderColor != null ? borderColor : Color.TRANSPARENT);
        }
        return shape;
    }

    private static Integer pick(Integer[] values, int s) {
        return values[s] != null ? values[s] : values[NORMAL];
    }

    /** A StateListDrawable must not hold one drawable instance in two slots. */
    private static Drawable copy(Drawable d) {
        Drawable.ConstantState cs = d.getConstantState();
        return cs != null ? cs.newDrawable().mutate() : d;
    }
}
