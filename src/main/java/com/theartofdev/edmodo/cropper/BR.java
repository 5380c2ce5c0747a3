package com.theartofdev.edmodo.cropper;

/**
 * Ids of the data-binding variables of the crop screen's layouts, the same numbers as the app's BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 5;

  public static final int item = 22;
}
