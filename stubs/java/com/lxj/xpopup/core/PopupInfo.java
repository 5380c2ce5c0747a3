// Stand-in for XPopup's PopupInfo (not served by Maven Central): the options XPopup.Builder
// collects and hands to the popup it builds. Defaults follow XPopup's documented defaults.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    /** Stored only: the stand-in has no drag-to-dismiss. */
    public boolean enableDrag = true;
    public boolean autoOpenSoftInput = false;
    public boolean moveUpToKeyboard = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isLightNavigationBar = false;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    /** 0 means "leave the window's colour alone". */
    public int statusBarBgColor = 0;
    public int navigationBarColor = 0;
    /** null means no entrance animation. */
    public PopupAnimation popupAnimation = null;
}
