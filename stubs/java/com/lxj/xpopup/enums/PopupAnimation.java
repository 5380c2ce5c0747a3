// Stand-in for XPopup's PopupAnimation (not served by Maven Central): the content entrance
// animations BasePopupView knows how to play.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Content appears at once. */
    NoAnimation,
    /** Content fades in while sliding up a short distance. */
    ScrollAlphaFromBottom
}
