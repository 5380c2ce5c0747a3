// Stand-in for XPopup's entry point (not served by Maven Central): XPopup.Builder collects the
// options the app sets into a PopupInfo and attaches it to the popup built by asCustom/asLoading.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean value) { info.dismissOnTouchOutside = value; return this; }
        public Builder dismissOnBackPressed(boolean value) { info.dismissOnBackPressed = value; return this; }
        public Builder hasShadowBg(boolean value) { info.hasShadowBg = value; return this; }
        public Builder enableDrag(boolean value) { info.enableDrag = value; return this; }
        public Builder autoOpenSoftInput(boolean value) { info.autoOpenSoftInput = value; return this; }
        public Builder moveUpToKeyboard(boolean value) { info.moveUpToKeyboard = value; return this; }
        public Builder isDestroyOnDismiss(boolean value) { info.isDestroyOnDismiss = value; return this; }
        public Builder isLightNavigationBar(boolean value) { info.isLightNavigationBar = value; return this; }
        public Builder hasStatusBar(boolean value) { info.hasStatusBar = value; return this; }
        public Builder hasNavigationBar(boolean value) { info.hasNavigationBar = value; return this; }
        public Builder statusBarBgColor(int color) { info.statusBarBgColor = color; return this; }
        public Builder navigationBarColor(int color) { info.navigationBarColor = color; return this; }
        public Builder popupAnimation(PopupAnimation animation) { info.popupAnimation = animation; return this; }

        /** Attaches the collected options to the given popup; call show() on the result. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        /** A loading popup (spinner plus title; an empty title is hidden). */
        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context);
            popup.setTitle(title);
            popup.popupInfo = info;
            return popup;
        }
    }
}
