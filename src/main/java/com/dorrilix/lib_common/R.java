package com.dorrilix.lib_common;

public final class R {
  private R() {}
}
