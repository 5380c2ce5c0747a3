package com.dorrilix.module_user;

public final class R {
  private R() {}

  public static final class color {
    public static int module_user_black = 2131100709;

    public static int module_user_purple_200 = 2131100710;

    public static int module_user_purple_500 = 2131100711;

    public static int module_user_purple_700 = 2131100712;

    public static int module_user_teal_200 = 2131100713;

    public static int module_user_teal_700 = 2131100714;

    public static int module_user_white = 2131100715;

    private color() {}
  }

  public static final class drawable {
    public static int module_user_checkbox_bg_selector = 2131231557;

    private drawable() {}
  }

  public static final class id {
    public static int btnBack = 2131361959;

    public static int btnLogin = 2131361970;

    public static int btnModifyPwd = 2131361972;

    public static int btnRegister = 2131361981;

    public static int btn_contact_us = 2131361996;

    public static int cbAgreePrivacy = 2131362035;

    public static int cbRemember = 2131362036;

    public static int etInputEmail = 2131362252;

    public static int et_password = 2131362262;

    public static int et_sms = 2131362263;

    public static int ht_privacy_and_policy = 2131362388;

    public static int in_layout_input_sms = 2131362416;

    public static int in_privacy_and_policy = 2131362417;

    public static int ivClose = 2131362468;

    public static int iv_tag = 2131362588;

    public static int llLoginIn = 2131362675;

    public static int llSignUp = 2131362696;

    public static int ll_content = 2131362703;

    public static int rlGoogleLogin = 2131363018;

    public static int textContainer = 2131363216;

    public static int toggle_password = 2131363250;

    public static int toggle_password_confirm = 2131363251;

    public static int tvForgetPwd = 2131363341;

    public static int tvPrivacyPolicy = 2131363386;

    public static int tvSignUp = 2131363400;

    public static int tvTitle = 2131363413;

    public static int tvUserAgreement = 2131363418;

    public static int tv_line = 2131363472;

    public static int tv_remember = 2131363497;

    public static int tv_sms = 2131363520;

    public static int tv_toggle_password = 2131363533;

    public static int webview = 2131363601;

    private id() {}
  }

  public static final class layout {
    public static int dialog_login = 2131558493;

    public static int module_user_layout_activity_forget_pwd = 2131558761;

    public static int module_user_layout_activity_help_webview = 2131558762;

    public static int module_user_layout_activity_login = 2131558763;

    public static int module_user_layout_activity_register = 2131558764;

    public static int module_user_layout_input_pwd = 2131558765;

    public static int module_user_layout_input_pwd_again = 2131558766;

    public static int module_user_layout_input_pwd_new = 2131558767;

    public static int module_user_layout_input_sms = 2131558768;

    public static int module_user_layout_privacy_and_policy = 2131558769;

    public static int module_user_layout_privacy_and_policy2 = 2131558770;

    private layout() {}
  }

  public static final class mipmap {
    public static int icon_close = 2131755110;

    public static int module_user_btn_close = 2131755309;

    public static int module_user_icon_01 = 2131755310;

    private mipmap() {}
  }

  public static final class string {
    public static int module_user_app_name = 2131952339;

    public static int module_user_default_web_client_id = 2131952341;

    private string() {}
  }

  public static final class style {
    public static int module_user_Theme_ModuleEditor = 2132018404;

    public static int module_user_TransparentTheme = 2132018405;

    private style() {}
  }
}
