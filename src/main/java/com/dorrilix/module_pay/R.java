package com.dorrilix.module_pay;

public final class R {

  public static final class layout {
    
    public static int module_pay_activity_google_pay=0x7f0d0141;
    
    private layout() {}
  }
  private R() {}
}
