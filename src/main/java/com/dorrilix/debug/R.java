package com.dorrilix.debug;

public final class R {
  private R() {
  }

  public static final class array {
    public static int logcat_filter_list = 2130903048;

    private array() {
    }
  }

  public static final class color {
    public static int lime = 2131100038;

    public static int logcat_code_lines_highlight_color = 2131100041;

    public static int logcat_filter_background_color = 2131100042;

    public static int logcat_filter_foreground_color = 2131100043;

    public static int logcat_item_background_color = 2131100044;

    public static int logcat_level_debug_color = 2131100045;

    public static int logcat_level_error_color = 2131100046;

    public static int logcat_level_info_color = 2131100047;

    public static int logcat_level_other_color = 2131100048;

    public static int logcat_level_verbose_color = 2131100049;

    public static int logcat_level_warn_color = 2131100050;

    public static int logcat_scrollbar_thumb_color = 2131100051;

    public static int logcat_window_background_color = 2131100052;

    public static int mediumseagreen = 2131100658;

    public static int salmon = 2131100880;

    public static int white = 2131100927;

    private color() {
    }
  }

  public static final class drawable {
    public static int logcat_bg_index = 2131231278;

    public static int logcat_bg_log_check = 2131231279;

    public static int logcat_bg_log_frame = 2131231280;

    public static int logcat_bg_log_roll = 2131231281;

    public static int logcat_bg_window_toast = 2131231282;

    public static int logcat_floating_normal = 2131231283;

    public static int logcat_floating_pressed = 2131231284;

    public static int logcat_ic_clear = 2131231285;

    public static int logcat_ic_down = 2131231286;

    public static int logcat_ic_empty = 2131231287;

    public static int logcat_ic_filter = 2131231288;

    public static int logcat_ic_hide = 2131231289;

    public static int logcat_ic_history = 2131231290;

    public static int logcat_ic_play = 2131231291;

    public static int logcat_ic_save = 2131231292;

    public static int logcat_ic_search = 2131231293;

    public static int logcat_ic_stop = 2131231294;

    public static int logcat_selector_floating = 2131231295;

    private drawable() {
    }
  }

  public static final class id {
    public static int cb_log_switch = 2131362039;

    public static int constraint_debug = 2131362118;

    public static int debug_view = 2131362184;

    public static int et_log_search_input = 2131362260;

    public static int et_name = 2131362261;

    public static int fl_choose_root = 2131362343;

    public static int ib_log_logcat_down = 2131362389;

    public static int iv_close = 2131362561;

    public static int iv_debug_back = 2131362564;

    public static int iv_debug_btn = 2131362565;

    public static int iv_debug_close = 2131362566;

    public static int iv_log_logcat_clear = 2131362575;

    public static int iv_log_logcat_hide = 2131362576;

    public static int iv_log_save = 2131362577;

    public static int iv_log_search_icon = 2131362578;

    public static int linear_detail = 2131362633;

    public static int ll_log_bar = 2131362707;

    public static int ll_log_level = 2131362708;

    public static int ll_log_root = 2131362709;

    public static int ll_request = 2131362713;

    public static int ll_response = 2131362714;

    public static int lv_choose_list = 2131362730;

    public static int lv_log_logcat_list = 2131362731;

    public static int recycler_view = 2131362988;

    public static int scroll_debug = 2131363105;

    public static int smart_rl = 2131363140;

    public static int tv_choose_content = 2131363441;

    public static int tv_clear_http_log = 2131363442;

    public static int tv_code = 2131363443;

    public static int tv_content_type = 2131363449;

    public static int tv_http_log = 2131363467;

    public static int tv_log_content = 2131363473;

    public static int tv_log_detail = 2131363474;

    public static int tv_log_index = 2131363475;

    public static int tv_log_level = 2131363476;

    public static int tv_method = 2131363479;

    public static int tv_req_allUrl = 2131363498;

    public static int tv_req_code = 2131363499;

    public static int tv_req_data = 2131363500;

    public static int tv_req_header = 2131363501;

    public static int tv_req_time = 2131363502;

    public static int tv_req_type = 2131363503;

    public static int tv_req_url = 2131363504;

    public static int tv_res_allUrl = 2131363505;

    public static int tv_res_body = 2131363506;

    public static int tv_res_code = 2131363507;

    public static int tv_res_error = 2131363508;

    public static int tv_res_header = 2131363509;

    public static int tv_res_time = 2131363510;

    public static int tv_res_type = 2131363511;

    public static int tv_res_url = 2131363512;

    public static int tv_url = 2131363537;

    public static int v_choose_line = 2131363560;

    public static int v_log_line = 2131363564;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_debug_view = 2131558445;

    public static int activity_http_list = 2131558446;

    public static int activity_http_log_detail = 2131558447;

    public static int item_http_view = 2131558513;

    public static int layout_debug_circle = 2131558515;

    public static int layout_http_log = 2131558517;

    public static int layout_log = 2131558524;

    public static int logcat_activity_logcat = 2131558529;

    public static int logcat_item_choose = 2131558530;

    public static int logcat_item_logcat = 2131558531;

    public static int logcat_window_choose = 2131558532;

    public static int logcat_window_toast = 2131558533;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int a_customer_service = 2131755008;

    public static int ic_web_back = 2131755107;

    public static int ic_web_close = 2131755108;

    private mipmap() {
    }
  }

  public static final class string {
    public static int logcat_capture = 2131952071;

    public static int logcat_capture_pause = 2131952072;

    public static int logcat_close = 2131952073;

    public static int logcat_copy_fail = 2131952074;

    public static int logcat_copy_succeed = 2131952075;

    public static int logcat_empty = 2131952076;

    public static int logcat_launch_error = 2131952077;

    public static int logcat_level = 2131952078;

    public static int logcat_notify_channel_description = 2131952079;

    public static int logcat_notify_channel_name = 2131952080;

    public static int logcat_notify_content = 2131952081;

    public static int logcat_notify_title = 2131952082;

    public static int logcat_options_copy = 2131952083;

    public static int logcat_options_delete = 2131952084;

    public static int logcat_options_share = 2131952085;

    public static int logcat_options_shield = 2131952086;

    public static int logcat_read_config_fail = 2131952087;

    public static int logcat_save = 2131952088;

    public static int logcat_save_fail = 2131952089;

    public static int logcat_save_succeed = 2131952090;

    public static int logcat_search_hint = 2131952091;

    public static int logcat_shield_fail = 2131952092;

    public static int logcat_shield_succeed = 2131952093;

    private string() {
    }
  }
}
