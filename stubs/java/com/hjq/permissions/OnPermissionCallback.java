// Stand-in for XXPermissions' OnPermissionCallback (not served by Maven Central): the result of
// XXPermissions.request(...).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Called with the permissions that are granted; allGranted is true when that is every one
     * requested (and then onDenied is not called).
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called with the permissions that were refused; doNotAskAgain is true when at least one of
     * them can no longer be asked for (the user chose "don't ask again"), so only the settings
     * screen can grant it.
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
