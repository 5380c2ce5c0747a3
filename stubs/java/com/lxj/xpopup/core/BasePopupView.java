// Stand-in for XPopup's BasePopupView (not served by Maven Central): a full-screen FrameLayout
// that, on show(), puts itself in a transparent full-screen Dialog window over the host Activity
// (so it also covers bottom sheets and dialogs), dims the background, and holds the content
// inflated from getImplLayoutId(). dismiss() removes it and calls onDismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Lifecycle: the first show() builds the content and calls onCreate() once (again after a dismiss
 * with isDestroyOnDismiss, which throws the content away); every show() then calls onShow(), and
 * every dismiss() calls onDismiss() after the view has left its window. Needs an Activity (or a
 * wrapper of one) as context; otherwise show() logs and does nothing. show() from another thread
 * runs on the main thread, as XPopup posts it there.
 */
public class BasePopupView extends FrameLayout {
    private static final String TAG = "BasePopupView";
    private static final int SHADOW_COLOR = 0x7F000000;

    /** Options set by XPopup.Builder. */
    public PopupInfo popupInfo = new PopupInfo();

    private View implView;
    private boolean created;
    private boolean showing;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
        // Taps on this full-screen layer reach here only when they miss the (clickable) content.
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    /** Layout of the popup's content; 0 when a subclass builds it in onCreateImplView. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected View onCreateImplView(ViewGroup parent) {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, parent, false);
    }

    /** Where the content sits inside the full-screen layer. */
    protected int getImplGravity() {
        return Gravity.CENTER;
    }

    protected boolean isImplFullWidth() {
        return false;
    }

    /** The root view inflated from getImplLayoutId(); null before the first show(). */
    public View getPopupImplView() {
        return implView;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.w(TAG, "show() ignored: no live Activity behind " + getContext());
            return this;
        }
        if (!created) {
            createContent();
            created = true;
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);

        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(popupInfo.dismissOnBackPressed);   // back key
        dialog.setCanceledOnTouchOutside(false);                // outside taps are handled here
        dialog.setOnCancelListener(d -> dismiss());
        configureWindow(dialog.getWindow());
        showing = true;
        dialog.show();

        playEntrance();
        if (popupInfo.autoOpenSoftInput) {
            EditText input = findEditText(implView);
            if (input != null) input.requestFocus();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        Dialog d = dialog;
        dialog = null;
        if (implView != null) {
            implView.animate().cancel();
            implView.setAlpha(1f);
            implView.setTranslationY(0f);
        }
        if (d != null && d.isShowing()) {
            try {
                d.dismiss();
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "popup window was already gone", e);
            }
        }
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            implView = null;
            created = false;
        }
    }

    private void createContent() {
        implView = onCreateImplView(this);
        if (implView == null) return;
        ViewGroup.LayoutParams lp = implView.getLayoutParams();
        FrameLayout.LayoutParams params = lp instanceof MarginLayoutParams
                ? new FrameLayout.LayoutParams((MarginLayoutParams) lp)
                : new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = getImplGravity();
        if (isImplFullWidth()) params.width = LayoutParams.MATCH_PARENT;
        implView.setClickable(true); // taps on the content must not count as "outside"
        addView(implView, params);
    }

    private void configureWindow(Window window) {
        if (window == null) return;
        int softInput = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
        if (popupInfo.moveUpToKeyboard) softInput |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        if (popupInfo.autoOpenSoftInput) softInput |= WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        window.setSoftInputMode(softInput);
        if (popupInfo.statusBarBgColor != 0 || popupInfo.navigationBarColor != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (popupInfo.statusBarBgColor != 0) window.setStatusBarColor(popupInfo.statusBarBgColor);
            if (popupInfo.navigationBarColor != 0) window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(window, window.getDecorView());
        bars.setAppearanceLightNavigationBars(popupInfo.isLightNavigationBar);
        if (!popupInfo.hasStatusBar) bars.hide(WindowInsetsCompat.Type.statusBars());
        if (!popupInfo.hasNavigationBar) bars.hide(WindowInsetsCompat.Type.navigationBars());
    }

    private void playEntrance() {
        if (implView == null || popupInfo.popupAnimation != PopupAnimation.ScrollAlphaFromBottom) return;
        implView.setAlpha(0f);
        implView.setTranslationY(48 * getResources().getDisplayMetrics().density);
        implView.animate().alpha(1f).translationY(0f).setDuration(250).start();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
