/*
 * Stand-in for ARouter's Postcard: a path with the extras and flags to hand to its target.
 */
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
  private final String path;
  private final Bundle extras = new Bundle();
  private int flags;

  public Postcard(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  public Bundle getExtras() {
    return extras;
  }

  public int getFlags() {
    return flags;
  }

  public Postcard withBundle(String key, Bundle value) {
    extras.putBundle(key, value);
    return this;
  }

  public Postcard withFlags(int flag) {
    flags = flag;
    return this;
  }

  /** Starts the Activity, or returns the Fragment / provider, that the path names; null if none. */
  public Object navigation() {
    return navigation(null);
  }

  public Object navigation(Context context) {
    return ARouter.getInstance().navigation(context, this, -1);
  }

  /** With an Activity context, starts the target for a result with this request code. */
  public void navigation(Activity activity, int requestCode) {
    ARouter.getInstance().navigation(activity, this, requestCode);
  }
}
