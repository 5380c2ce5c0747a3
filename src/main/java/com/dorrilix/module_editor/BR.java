package com.dorrilix.module_editor;

/**
 * Ids of the data-binding variables of this module's layouts, the same numbers as the app's BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 22;
}
