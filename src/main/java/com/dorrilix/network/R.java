package com.dorrilix.network;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int tip_toast_bg_conner_4 = 2131231783;

    private drawable() {
    }
  }

  public static final class id {
    public static int tip_toast_txt = 2131363239;

    private id() {
    }
  }

  public static final class layout {
    public static int widget_tips_toast = 2131558876;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int widget_toast_success = 2131755338;

    public static int widget_toast_warning = 2131755339;

    private mipmap() {
    }
  }

  public static final class style {
    public static int BaseDialogStyle = 2132017441;

    public static int BottomAnimStyle = 2132017442;

    public static int BottomSheetDialogCircle = 2132017443;

    public static int IOSAnimStyle = 2132017490;

    public static int LeftAnimStyle = 2132017492;

    public static int RightAnimStyle = 2132017536;

    public static int ScaleAnimStyle = 2132017554;

    public static int TopAnimStyle = 2132017988;

    public static int bottomSheetStyleWrapper = 2132018384;

    public static int dialog = 2132018387;

    public static int dialogStyleWrapper = 2132018388;

    public static int loading_dialog = 2132018389;

    public static int module_mine_Theme_ModuleEditor = 2132018402;

    private style() {
    }
  }
}
