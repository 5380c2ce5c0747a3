package com.dorrilix.tattoo;

/**
 * The app's build constants, which Android's build would generate: the distribution channel that
 * AppGlobels.getBuildChannel() reads.
 */
public final class BuildConfig {
  public static final String channel = "google";

  private BuildConfig() {
  }
}
