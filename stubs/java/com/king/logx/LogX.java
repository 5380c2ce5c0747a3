/*
 * Stand-in for LogX (com.king.logx, which zxing-lite calls and Maven Central does not serve): the
 * one member zxing-lite's analyzers call, logging through android.util.Log under the calling
 * class's name.
 */
package com.king.logx;

import android.util.Log;

public final class LogX {
  private LogX() {
  }

  /** A debug message, formatted with String.format when args are given. */
  public static void d(String message, Object... args) {
    String text = args == null || args.length == 0 ? message : String.format(message, args);
    Log.d(callerTag(), text);
  }

  private static String callerTag() {
    StackTraceElement[] stack = new Throwable().getStackTrace();
    String name = stack.length > 2 ? stack[2].getClassName() : LogX.class.getName();
    return name.substring(name.lastIndexOf('.') + 1);
  }
}
