/*
 * Stand-in for EasyFloat's ShowPattern (EasyFloat isn't served by Maven Central): the pattern the
 * debug tools ask for.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
  /** Shown over the app's screens while it runs, until dismissed. */
  FOREGROUND
}
