package com.dorrilix.framework;

public final class R {
    private R() {}

    public static final class anim {
        public static int anim_zoom_in = 2130771980;
        public static int anim_zoom_out = 2130771981;
        public static int dialog_bottom_in = 2130771998;
        public static int dialog_bottom_out = 2130771999;
        public static int dialog_ios_in = 2130772002;
        public static int dialog_ios_out = 2130772003;
        public static int dialog_left_in = 2130772004;
        public static int dialog_left_out = 2130772005;
        public static int dialog_right_in = 2130772006;
        public static int dialog_right_out = 2130772007;
        public static int dialog_scale_in = 2130772008;
        public static int dialog_scale_out = 2130772009;
        public static int dialog_top_in = 2130772010;
        public static int dialog_top_out = 2130772011;

        private anim() {}
    }

    public static final class attr {
        public static int centerTitle = 2130968857;
        public static int enableLoadMore = 2130969163;
        public static int enableRefresh = 2130969164;
        public static int highlight_text_bold = 2130969308;
        public static int highlight_text_color = 2130969309;
        public static int highlight_text_size = 2130969310;
        public static int leftImage = 2130969517;
        public static int leftText = 2130969518;
        public static int normal_text_size = 2130969727;
        public static int rightImage = 2130969842;
        public static int rightText = 2130969843;

        private attr() {}
    }

    public static final class color {
        public static int aliceblue = 2131099682;
        public static int antiquewhite = 2131099685;
        public static int aqua = 2131099686;
        public static int aquamarine = 2131099687;
        public static int azure = 2131099688;
        public static int beige = 2131099693;
        public static int bisque = 2131099695;
        public static int black = 2131099696;
        public static int black30 = 2131099697;
        public static int black_05 = 2131099698;
        public static int black_40 = 2131099699;
        public static int black_50 = 2131099700;
        public static int blanchedalmond = 2131099701;
        public static int blue = 2131099702;
        public static int blue_colorAccent = 2131099703;
        public static int blue_colorMain = 2131099704;
        public static int blue_colorMainAlpha = 2131099705;
        public static int blue_colorPrimary = 2131099706;
        public static int blue_colorPrimaryDark = 2131099707;
        public static int blueviolet = 2131099708;
        public static int brown = 2131099716;
        public static int btn_grey = 2131099721;
        public static int burlywood = 2131099722;
        public static int business_colorAccent = 2131099723;
        public static int business_colorMain = 2131099724;
        public static int business_colorMainAlpha = 2131099725;
        public static int business_colorPrimary = 2131099726;
        public static int business_colorPrimaryDark = 2131099727;
        public static int cadetblue = 2131099730;
        public static int chartreuse = 2131099760;
        public static int chocolate = 2131099761;
        public static int colorAccent = 2131099762;
        public static int colorBg = 2131099763;
        public static int colorEditBg = 2131099764;
        public static int colorMainAlpha = 2131099765;
        public static int colorPrimary = 2131099766;
        public static int colorPrimaryDark = 2131099767;
        public static int color_001B1C1E = 2131099768;
        public static int color_00C54B = 2131099769;
        public static int color_00FF0B = 2131099770;
        public static int color_00FFFFFF = 2131099771;
        public static int color_05A815 = 2131099772;
        public static int color_081B1C1E = 2131099773;
        public static int color_0AA612 = 2131099774;
        public static int color_121212 = 2131099775;
        public static int color_14000000 = 2131099776;
        public static int color_1A1B1C1E = 2131099777;
        public static int color_1AFE4713 = 2131099778;
        public static int color_1AFF9401 = 2131099779;
        public static int color_1B1B1B = 2131099780;
        public static int color_1B1C1E = 2131099781;
        public static int color_232323 = 2131099782;
        public static int color_252525 = 2131099783;
        public static int color_333333 = 2131099784;
        public static int color_3A3C3F = 2131099785;
        public static int color_3D3F3F = 2131099786;
        public static int color_424548 = 2131099787;
        public static int color_4A4A4A = 2131099788;
        public static int color_4B4E53 = 2131099789;
        public static int color_4D000000 = 2131099790;
        public static int color_4DFF9401 = 2131099791;
        public static int color_4F4F4F = 2131099792;
        public static int color_4dff6d38 = 2131099793;
        public static int color_50FF69B4 = 2131099794;
        public static int color_575B63 = 2131099795;
        public static int color_57ACE4 = 2131099796;
        public static int color_595959 = 2131099797;
        public static int color_66000000 = 2131099798;
        public static int color_666666 = 2131099799;
        public static int color_666D74 = 2131099800;
        public static int color_66FF4713 = 2131099801;
        public static int color_737373 = 2131099802;
        public static int color_7FE640 = 2131099803;
        public static int color_80000000 = 2131099804;
        public static int color_808080 = 2131099805;
        public static int color_80FF9401 = 2131099806;
        public static int color_81888F = 2131099807;
        public static int color_8C8C8C = 2131099808;
        public static int color_99000000 = 2131099809;
        public static int color_99575B63 = 2131099810;
        public static int color_999999 = 2131099811;
        public static int color_99FE4713 = 2131099812;
        public static int color_99FF4713 = 2131099813;
        public static int color_99FF6D38 = 2131099814;
        public static int color_99FFFFFF = 2131099815;
        public static int color_99ffffff = 2131099816;
        public static int color_9C070707 = 2131099817;
        public static int color_A28867 = 2131099818;
        public static int color_BFBFBF = 2131099819;
        public static int color_CBE6FF = 2131099820;
        public static int color_CC000000 = 2131099821;
        public static int color_CECECE = 2131099822;
        public static int color_CED1D3 = 2131099823;
        public static int color_D4D4D4 = 2131099824;
        public static int color_E4E4E4 = 2131099825;
        public static int color_E5E7E8 = 2131099826;
        public static int color_E6E6E6 = 2131099827;
        public static int color_E7E7E7 = 2131099828;
        public static int color_EAEAEA = 2131099829;
        public static int color_EDEDED = 2131099830;
        public static int color_EEEEEE = 2131099831;
        public static int color_EFEFEF = 2131099832;
        public static int color_F1F1F1 = 2131099833;
        public static int color_F3F3F3 = 2131099834;
        public static int color_F4F4F4 = 2131099835;
        public static int color_F5F6F6 = 2131099836;
        public static int color_F8F8F8 = 2131099837;
        public static int color_FDFFFC = 2131099838;
        public static int color_FE4713 = 2131099839;
        public static int color_FF0000 = 2131099840;
        public static int color_FF000000 = 2131099841;
        public static int color_FF4713 = 2131099842;
        public static int color_FF5722 = 2131099843;
        public static int color_FF6D38 = 2131099844;
        public static int color_FF9401 = 2131099845;
        public static int color_FF9800 = 2131099846;
        public static int color_FF9F71 = 2131099847;
        public static int color_FFC170 = 2131099848;
        public static int color_FFC7A8 = 2131099849;
        public static int color_FFE5D4 = 2131099850;
        public static int color_FFF0EC = 2131099851;
        public static int color_FFF4ED = 2131099852;
        public static int color_FFFFFFFF = 2131099853;
        public static int color_aaaaaa = 2131099854;
        public static int color_abb0b5 = 2131099855;
        public static int color_bfbfbf = 2131099856;
        public static int color_dce0e4 = 2131099876;
        public static int color_f6f6f6 = 2131099877;
        public static int color_f9f9f9 = 2131099878;
        public static int color_ff565656 = 2131099879;
        public static int color_ff666666 = 2131099880;
        public static int color_ffe6e6e6 = 2131099881;
        public static int color_ffeeee = 2131099882;
        public static int color_fff0ec = 2131099883;
        public static int color_main_theme = 2131099884;
        public static int color_main_theme_highlight_text = 2131099885;
        public static int color_main_theme_lowlight_text = 2131099886;
        public static int connect_bg_color = 2131099899;
        public static int coral = 2131099900;
        public static int cornflowerblue = 2131099901;
        public static int cornsilk = 2131099902;
        public static int crimson = 2131099903;
        public static int cyan = 2131099904;
        public static int darkblue = 2131099905;
        public static int darkcyan = 2131099906;
        public static int darkgoldenrod = 2131099907;
        public static int darkgray = 2131099908;
        public static int darkgreen = 2131099909;
        public static int darkgrey = 2131099910;
        public static int darkkhaki = 2131099911;
        public static int darkmagenta = 2131099912;
        public static int darkolivegreen = 2131099913;
        public static int darkorange = 2131099914;
        public static int darkorchid = 2131099915;
        public static int darkred = 2131099916;
        public static int darksalmon = 2131099917;
        public static int darkseagreen = 2131099918;
        public static int darkslateblue = 2131099919;
        public static int darkslategray = 2131099920;
        public static int darkslategrey = 2131099921;
        public static int darkturquoise = 2131099922;
        public static int darkviolet = 2131099923;
        public static int deeppink = 2131099924;
        public static int deepskyblue = 2131099925;
        public static int device_error_color = 2131099964;
        public static int device_normal_color = 2131099965;
        public static int dialog_bg = 2131099966;
        public static int dialog_bg_press = 2131099967;
        public static int dialog_cancel = 2131099968;
        public static int dialog_confirm = 2131099969;
        public static int dimgray = 2131099974;
        public static int dimgrey = 2131099975;
        public static int dodgerblue = 2131099976;
        public static int eaeaea = 2131099977;
        public static int f0f0f5 = 2131099987;
        public static int f2f2f2 = 2131099988;
        public static int f5f5f0 = 2131099989;
        public static int f5f5f5 = 2131099990;
        public static int f89898 = 2131099991;
        public static int ff212121 = 2131099992;
        public static int ff333333 = 2131099993;
        public static int firebrick = 2131099994;
        public static int floralwhite = 2131099995;
        public static int forestgreen = 2131099998;
        public static int fuchsia = 2131099999;
        public static int gainsboro = 2131100000;
        public static int ghostwhite = 2131100001;
        public static int gold = 2131100002;
        public static int goldenrod = 2131100003;
        public static int gray = 2131100004;
        public static int gray333 = 2131100005;
        public static int gray666 = 2131100006;
        public static int gray999 = 2131100007;
        public static int green = 2131100008;
        public static int greenyellow = 2131100009;
        public static int grey = 2131100010;
        public static int honeydew = 2131100013;
        public static int hotpink = 2131100014;
        public static int indianred = 2131100015;
        public static int indigo = 2131100016;
        public static int ivory = 2131100017;
        public static int khaki = 2131100018;
        public static int lavender = 2131100019;
        public static int lavenderblush = 2131100020;
        public static int lawngreen = 2131100021;
        public static int lemonchiffon = 2131100022;
        public static int lightblue = 2131100023;
        public static int lightcoral = 2131100024;
        public static int lightcyan = 2131100025;
        public static int lightgoldenrodyellow = 2131100026;
        public static int lightgray = 2131100027;
        public static int lightgreen = 2131100028;
        public static int lightgrey = 2131100029;
        public static int lightpink = 2131100030;
        public static int lightsalmon = 2131100031;
        public static int lightseagreen = 2131100032;
        public static int lightskyblue = 2131100033;
        public static int lightslategray = 2131100034;
        public static int lightslategrey = 2131100035;
        public static int lightsteelblue = 2131100036;
        public static int lightyellow = 2131100037;
        public static int lime = 2131100038;
        public static int limegreen = 2131100039;
        public static int linen = 2131100040;
        public static int magenta = 2131100488;
        public static int maroon = 2131100489;
        public static int mediumaquamarine = 2131100654;
        public static int mediumblue = 2131100655;
        public static int mediumorchid = 2131100656;
        public static int mediumpurple = 2131100657;
        public static int mediumseagreen = 2131100658;
        public static int mediumslateblue = 2131100659;
        public static int mediumspringgreen = 2131100660;
        public static int mediumturquoise = 2131100661;
        public static int mediumvioletred = 2131100662;
        public static int menu_bg_blue = 2131100663;
        public static int menu_bg_red = 2131100664;
        public static int midnightblue = 2131100665;
        public static int mintcream = 2131100666;
        public static int mistyrose = 2131100667;
        public static int moccasin = 2131100668;
        public static int module_mine_black = 2131100695;
        public static int module_mine_purple_200 = 2131100696;
        public static int module_mine_purple_500 = 2131100697;
        public static int module_mine_purple_700 = 2131100698;
        public static int module_mine_teal_200 = 2131100699;
        public static int module_mine_teal_700 = 2131100700;
        public static int module_mine_white = 2131100701;
        public static int navajowhite = 2131100788;
        public static int navy = 2131100789;
        public static int nor = 2131100790;
        public static int oldlace = 2131100794;
        public static int olive = 2131100795;
        public static int olivedrab = 2131100796;
        public static int orange = 2131100797;
        public static int orangered = 2131100798;
        public static int orchid = 2131100799;
        public static int palegoldenrod = 2131100800;
        public static int palegreen = 2131100801;
        public static int paleturquoise = 2131100802;
        public static int palevioletred = 2131100803;
        public static int papayawhip = 2131100804;
        public static int peachpuff = 2131100805;
        public static int peru = 2131100806;
        public static int pink = 2131100816;
        public static int plum = 2131100817;
        public static int powderblue = 2131100818;
        public static int purple = 2131100870;
        public static int red = 2131100874;
        public static int rosybrown = 2131100877;
        public static int royalblue = 2131100878;
        public static int saddlebrown = 2131100879;
        public static int salmon = 2131100880;
        public static int sandybrown = 2131100881;
        public static int seaShell = 2131100882;
        public static int seagreen = 2131100883;
        public static int sienna = 2131100889;
        public static int silver = 2131100890;
        public static int skyblue = 2131100891;
        public static int slateblue = 2131100892;
        public static int slategray = 2131100893;
        public static int slategrey = 2131100894;
        public static int snow = 2131100895;
        public static int springgreen = 2131100896;
        public static int status_bar_bg = 2131100897;
        public static int steelblue = 2131100898;
        public static int tan = 2131100906;
        public static int teal = 2131100907;
        public static int thistle = 2131100910;
        public static int tomato = 2131100911;
        public static int transparent = 2131100914;
        public static int turquoise = 2131100915;
        public static int violet = 2131100925;
        public static int wheat = 2131100926;
        public static int white = 2131100927;
        public static int whitesmoke = 2131100928;
        public static int yellow = 2131100929;

        private color() {}
    }

    public static final class dimen {
        public static int refresh_offset = 2131167091;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg_avatar_default_background = 2131230845;
        public static int dialog_loading_bg = 2131230952;
        public static int dialog_message_left_button = 2131230953;
        public static int dialog_message_one_button = 2131230954;
        public static int dialog_message_right_button = 2131230955;
        public static int shape_14000000_corner_8 = 2131231755;
        public static int shape_e4e4e4_round_corner_8 = 2131231756;
        public static int shape_e5e7e8_round_corner_8 = 2131231757;
        public static int shape_f5f6f6_corner_25 = 2131231758;
        public static int shape_f5f6f6_corner_8 = 2131231759;
        public static int shape_ff9800_round_corner_25 = 2131231760;
        public static int shape_ffc7a8_round_corner_8 = 2131231761;
        public static int shape_ffffff_radius_15 = 2131231762;
        public static int shape_ffffff_radius_8 = 2131231763;
        public static int shape_ffffff_radius_bl_br_8 = 2131231764;
        public static int shape_ffffff_radius_tl_tr_8 = 2131231766;
        public static int shape_ffffff_round_corner_25_border_gray = 2131231767;
        public static int shape_main_theme_round_corner_25 = 2131231768;
        public static int shape_main_theme_round_corner_8 = 2131231769;
        public static int shape_red_dot = 2131231770;
        public static int shape_white_corner_8_e5e7e8 = 2131231771;
        public static int tip_toast_bg_conner_4 = 2131231783;

        private drawable() {}
    }

    public static final class id {
        public static int btnAlbum = 2131361958;
        public static int btnCancel = 2131361960;
        public static int btnCanel = 2131361961;
        public static int btnTakePhoto = 2131361990;
        public static int center_title = 2131362046;
        public static int click_debounce_action = 2131362103;
        public static int click_time_stamp = 2131362104;
        public static int empty_view = 2131362238;
        public static int et_dialog_message_message = 2131362257;
        public static int gsyPlayer = 2131362371;
        public static int immersion_status_bar_view = 2131362413;
        public static int ivEmpty = 2131362488;
        public static int ivShareImg = 2131362536;
        public static int ivTitle = 2131362547;
        public static int iv_check = 2131362560;
        public static int iv_qr_code = 2131362585;
        public static int iv_skull = 2131362586;
        public static int lavLoading = 2131362608;
        public static int layout_check_remind = 2131362615;
        public static int layout_empty_view = 2131362616;
        public static int left_image = 2131362622;
        public static int left_text = 2131362623;
        public static int llTitle = 2131362699;
        public static int ll_content = 2131362703;
        public static int ll_empty = 2131362705;
        public static int nav_status_bar = 2131362871;
        public static int negativeBtn = 2131362881;
        public static int positiveBtn = 2131362949;
        public static int progress_bar = 2131362958;
        public static int refresh_header = 2131362990;
        public static int refresh_text = 2131362992;
        public static int right_image = 2131363003;
        public static int right_text = 2131363005;
        public static int rlBottom = 2131363011;
        public static int rl_main = 2131363043;
        public static int root_layout = 2131363050;
        public static int rv = 2131363056;
        public static int syz_refresh_layout = 2131363189;
        public static int tip_toast_txt = 2131363239;
        public static int toast = 2131363248;
        public static int tvEmptyDes = 2131363320;
        public static int tvLoading = 2131363355;
        public static int tvTemplateNameTitle = 2131363409;
        public static int tvTemplateSizeTitle = 2131363410;
        public static int tv_check_text = 2131363440;
        public static int tv_content = 2131363448;
        public static int tv_dialog_message_cancel = 2131363458;
        public static int tv_dialog_message_confirm = 2131363459;
        public static int tv_dialog_message_message = 2131363460;
        public static int tv_dialog_message_tips = 2131363461;
        public static int tv_dialog_message_title = 2131363462;
        public static int tv_template_name = 2131363525;
        public static int tv_template_size = 2131363526;
        public static int tv_title = 2131363532;
        public static int v_dialog_message_line = 2131363561;
        public static int v_empty_left = 2131363562;
        public static int v_empty_right = 2131363563;

        private id() {}
    }

    public static final class layout {
        public static int custom_title_bar = 2131558464;
        public static int dialog_common = 2131558490;
        public static int dialog_edit_message = 2131558491;
        public static int dialog_loading = 2131558492;
        public static int dialog_messgae = 2131558494;
        public static int dialog_photo_selector = 2131558495;
        public static int dialog_share = 2131558496;
        public static int dialog_video_play = 2131558497;
        public static int layout_empty_view = 2131558516;
        public static int layout_list_empty_a = 2131558518;
        public static int layout_list_empty_b = 2131558519;
        public static int layout_list_empty_c = 2131558520;
        public static int layout_list_empty_d = 2131558521;
        public static int layout_list_empty_e = 2131558522;
        public static int layout_list_empty_f = 2131558523;
        public static int layout_refresh_recyclerview = 2131558525;
        public static int layout_title_bar = 2131558526;
        public static int lib_framework_layout_layout_custom_refresh_footer = 2131558527;
        public static int lib_framework_layout_layout_custom_refresh_header = 2131558528;
        public static int share_layout = 2131558863;
        public static int widget_tips_toast = 2131558876;

        private layout() {}
    }

    public static final class mipmap {
        public static int bg_transparent_basemap = 2131755084;
        public static int close_icon = 2131755085;
        public static int ic_back = 2131755088;
        public static int ic_back_white = 2131755089;
        public static int ic_loading = 2131755093;
        public static int ic_menu_sel = 2131755097;
        public static int ic_menu_sel_not = 2131755098;
        public static int icon_cancel = 2131755109;
        public static int icon_close_black_arrow = 2131755111;
        public static int icon_close_white_arrow = 2131755112;
        public static int icon_confirm = 2131755113;
        public static int icon_default_avatar = 2131755114;
        public static int icon_default_personal_background = 2131755115;
        public static int icon_empty_data = 2131755119;
        public static int icon_google = 2131755121;
        public static int icon_evvetor_qrcode = 2131755122;
        public static int icon_like = 2131755123;
        public static int icon_pic_default = 2131755125;
        public static int icon_pic_error_default = 2131755126;
        public static int icon_print = 2131755127;
        public static int icon_share = 2131755129;
        public static int icon_share_title = 2131755130;
        public static int icon_unlike = 2131755132;
        public static int lf_ic_warn = 2131755140;
        public static int lib_base_icon_sex_female = 2131755141;
        public static int lib_base_icon_sex_male = 2131755142;
        public static int lib_base_icon_sex_not_telling = 2131755143;
        public static int lib_base_icon_sex_other = 2131755144;
        public static int pic_error = 2131755314;
        public static int widget_toast_success = 2131755338;
        public static int widget_toast_warning = 2131755339;

        private mipmap() {}
    }

    public static final class raw {
        public static int a1 = 2131886080;
        public static int amplifyconfiguration = 2131886081;
        public static int awsconfiguration = 2131886082;
        public static int clean_2_inch = 2131886084;
        public static int clean_4_inch = 2131886085;
        public static int clean_a4_inch = 2131886086;
        public static int clean_half_inch = 2131886087;

        private raw() {}
    }

    public static final class string {
        public static int confirm = 2131951815;
        public static int lib_framework_not_installed_app = 2131951985;
        public static int no_remind_me_again = 2131952454;

        private string() {}
    }

    public static final class style {
        public static int BaseDialogStyle = 2132017441;
        public static int BottomAnimStyle = 2132017442;
        public static int BottomSheetDialogCircle = 2132017443;
        public static int CustomLoadingDialog = 2132017453;
        public static int DialogTheme = 2132017454;
        public static int IOSAnimStyle = 2132017490;
        public static int InputDialog = 2132017491;
        public static int LeftAnimStyle = 2132017492;
        public static int OnEmptyTheme = 2132017514;
        public static int RightAnimStyle = 2132017536;
        public static int ScaleAnimStyle = 2132017554;
        public static int TopAnimStyle = 2132017988;
        public static int bottomSheetStyleWrapper = 2132018384;
        public static int dialog = 2132018387;
        public static int dialogStyleWrapper = 2132018388;
        public static int loading_dialog = 2132018389;
        public static int meng_cun_dialog_anim = 2132018390;
        public static int module_mine_Theme_ModuleEditor = 2132018402;

        private style() {}
    }

    public static final class styleable {
        public static int CustomTitleBar_centerTitle;
        public static int CustomTitleBar_leftImage = 1;
        public static int CustomTitleBar_leftText = 2;
        public static int CustomTitleBar_rightImage = 3;
        public static int CustomTitleBar_rightText = 4;
        public static int HighlightClickableTextView_highlight_text_bold;
        public static int HighlightClickableTextView_highlight_text_color = 1;
        public static int HighlightClickableTextView_highlight_text_size = 2;
        public static int HighlightClickableTextView_normal_text_size = 3;
        public static int RefreshRecyclerView_enableLoadMore;
        public static int RefreshRecyclerView_enableRefresh = 1;
        public static int[] CustomTitleBar = new int[]{2130968857, 2130969517, 2130969518, 2130969842, 2130969843};
        public static int[] HighlightClickableTextView = new int[]{2130969308, 2130969309, 2130969310, 2130969727};
        public static int[] RefreshRecyclerView = new int[]{2130969163, 2130969164};

        private styleable() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148226;
        public static int file_paths = 2132148228;
        public static int network_security_config = 2132148230;

        private xml() {}
    }
}
