/*
 * Stand-in for Tencent's MMKV (served only with Android native libraries, which a desktop JVM
 * can't load): the members the app calls, keeping each key-value for real in a SharedPreferences
 * file named after the MMKV instance.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
  private static Context appContext;
  private static MMKV defaultInstance;

  private final SharedPreferences store;

  private MMKV(SharedPreferences store) {
    this.store = store;
  }

  /** Returns the folder the values live in, as MMKV does. */
  public static String initialize(Context context) {
    appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    defaultInstance = null;
    return appContext.getDataDir() + "/shared_prefs";
  }

  public static synchronized MMKV defaultMMKV() {
    if (appContext == null) {
      throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }
    if (defaultInstance == null) {
      defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }
    return defaultInstance;
  }

  public boolean encode(String key, String value) {
    return store.edit().putString(key, value).commit();
  }

  public String decodeString(String key, String defaultValue) {
    return store.getString(key, defaultValue);
  }
}
