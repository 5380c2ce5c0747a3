package com.evvetor.module_tattoo_show;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int module_tattoo_show_black = 2131100702;
        public static int module_tattoo_show_purple_200 = 2131100703;
        public static int module_tattoo_show_purple_500 = 2131100704;
        public static int module_tattoo_show_purple_700 = 2131100705;
        public static int module_tattoo_show_teal_200 = 2131100706;
        public static int module_tattoo_show_teal_700 = 2131100707;
        public static int module_tattoo_show_white = 2131100708;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131231089;
        public static int ic_launcher_foreground = 2131231090;
        public static int module_tattoo_show_bg_style_01 = 2131231554;
        public static int module_tattoo_show_bg_style_02 = 2131231555;
        public static int module_tattoo_show_line_decoration = 2131231556;
    }

    public static final class id {
        private id() {
        }

        public static int banner = 2131361932;
        public static int btn_follow = 2131361998;
        public static int btn_send = 2131362004;
        public static int cl_tool = 2131362098;
        public static int cl_tool_all_expand = 2131362099;
        public static int cl_user = 2131362100;
        public static int comment_num = 2131362110;
        public static int confrim_btn = 2131362115;
        public static int et_input_message = 2131362259;
        public static int fl_tattoo_show = 2131362344;
        public static int horizontalGuideline = 2131362383;
        public static int horizontalGuideline1 = 2131362384;
        public static int horizontalGuideline2 = 2131362385;
        public static int image11 = 2131362398;
        public static int image12 = 2131362399;
        public static int image13 = 2131362400;
        public static int image21 = 2131362401;
        public static int image22 = 2131362402;
        public static int image23 = 2131362403;
        public static int image31 = 2131362404;
        public static int image32 = 2131362405;
        public static int image33 = 2131362406;
        public static int imageView1 = 2131362407;
        public static int imageView2 = 2131362408;
        public static int in_top_bar = 2131362421;
        public static int iv = 2131362438;
        public static int iv_collect = 2131362562;
        public static int iv_comment = 2131362563;
        public static int iv_delete = 2131362567;
        public static int iv_finish = 2131362571;
        public static int iv_follow = 2131362572;
        public static int iv_praise = 2131362584;
        public static int iv_tag = 2131362588;
        public static int iv_user = 2131362592;
        public static int iv_user_img = 2131362593;
        public static int leftImage = 2131362620;
        public static int line_child = 2131362630;
        public static int line_parent = 2131362631;
        public static int ll_control = 2131362704;
        public static int ll_praise = 2131362711;
        public static int ll_reply_user = 2131362712;
        public static int magic_indicator = 2131362734;
        public static int magical = 2131362735;
        public static int pic_download = 2131362942;
        public static int preview_image = 2131362953;
        public static int previous_recommend_7 = 2131362955;
        public static int progress_bar = 2131362958;
        public static int ps_tv_selected = 2131362973;
        public static int ps_tv_selected_word = 2131362974;
        public static int rcl_add = 2131362980;
        public static int rcl_image = 2131362981;
        public static int recyclerView = 2131362987;
        public static int refresh_layout = 2131362991;
        public static int rightBottomImage = 2131362998;
        public static int rightTopImage = 2131363001;
        public static int rl_inputdlg_view = 2131363042;
        public static int rl_outside_view = 2131363044;
        public static int rl_recommend = 2131363045;
        public static int rt_send = 2131363054;
        public static int rv_comment = 2131363084;
        public static int rv_delete = 2131363086;
        public static int rv_multimedia_upload = 2131363087;
        public static int rv_right_bottom = 2131363089;
        public static int rv_tattoo_detail = 2131363090;
        public static int rvf_tattoo = 2131363092;
        public static int select_click_area = 2131363122;
        public static int social_feed_content = 2131363145;
        public static int social_feed_title = 2131363146;
        public static int tattoo_send = 2131363211;
        public static int tv = 2131363273;
        public static int tv_collect_count = 2131363444;
        public static int tv_comment = 2131363445;
        public static int tv_comment_num = 2131363446;
        public static int tv_content = 2131363448;
        public static int tv_control_num = 2131363450;
        public static int tv_date = 2131363455;
        public static int tv_follow = 2131363466;
        public static int tv_index = 2131363469;
        public static int tv_like_count = 2131363471;
        public static int tv_name = 2131363480;
        public static int tv_pic_num = 2131363490;
        public static int tv_praise_num = 2131363491;
        public static int tv_share = 2131363517;
        public static int tv_signature_quote = 2131363518;
        public static int tv_time = 2131363529;
        public static int tv_user = 2131363539;
        public static int tv_username = 2131363540;
        public static int tv_username2 = 2131363541;
        public static int tv_viewing_count = 2131363542;
        public static int user_info = 2131363548;
        public static int verticalGuideline = 2131363566;
        public static int verticalGuideline1 = 2131363567;
        public static int verticalGuideline2 = 2131363568;
        public static int vp = 2131363594;
    }

    public static final class layout {
        private layout() {
        }

        public static int module_tattoo_show_dialog_input_edit = 2131558722;
        public static int module_tattoo_show_dialog_input_edit2 = 2131558723;
        public static int module_tattoo_show_fragment_layout_tattoo = 2131558724;
        public static int module_tattoo_show_item_tattoo = 2131558725;
        public static int module_tattoo_show_layout_activity_tattoo_send = 2131558726;
        public static int module_tattoo_show_layout_comment_action = 2131558727;
        public static int module_tattoo_show_layout_comment_action_collapse = 2131558728;
        public static int module_tattoo_show_layout_comment_action_expand = 2131558729;
        public static int module_tattoo_show_layout_comment_action_expand_all = 2131558730;
        public static int module_tattoo_show_layout_comment_child = 2131558731;
        public static int module_tattoo_show_layout_comment_parent = 2131558732;
        public static int module_tattoo_show_layout_is_tattoo_legal = 2131558733;
        public static int module_tattoo_show_layout_item_multimedia_image = 2131558734;
        public static int module_tattoo_show_layout_item_multimeida_blank = 2131558735;
        public static int module_tattoo_show_layout_item_tattoo_show_img = 2131558736;
        public static int module_tattoo_show_layout_main = 2131558737;
        public static int module_tattoo_show_layout_more_tattoo_show = 2131558738;
        public static int module_tattoo_show_layout_personal_activity_details = 2131558739;
        public static int module_tattoo_show_layout_personal_activity_details2 = 2131558740;
        public static int module_tattoo_show_layout_pic_details = 2131558741;
        public static int module_tattoo_show_layout_previous_recommend_tattoo = 2131558742;
        public static int module_tattoo_show_layout_ps_custom_fragment_preview = 2131558743;
        public static int module_tattoo_show_layout_recommend_tattoo_show = 2131558744;
        public static int module_tattoo_show_layout_social_feed_01 = 2131558745;
        public static int module_tattoo_show_layout_social_feed_010 = 2131558746;
        public static int module_tattoo_show_layout_social_feed_02 = 2131558747;
        public static int module_tattoo_show_layout_social_feed_03 = 2131558748;
        public static int module_tattoo_show_layout_social_feed_04 = 2131558749;
        public static int module_tattoo_show_layout_social_feed_05 = 2131558750;
        public static int module_tattoo_show_layout_social_feed_06 = 2131558751;
        public static int module_tattoo_show_layout_social_feed_07 = 2131558752;
        public static int module_tattoo_show_layout_social_feed_08 = 2131558753;
        public static int module_tattoo_show_layout_social_feed_09 = 2131558754;
        public static int module_tattoo_show_layout_social_feed_bottom = 2131558755;
        public static int module_tattoo_show_layout_social_feed_content = 2131558756;
        public static int module_tattoo_show_layout_social_feed_title = 2131558757;
        public static int module_tattoo_show_layout_tattoo_detail_nums = 2131558758;
        public static int module_tattoo_show_layout_tattoo_find = 2131558759;
        public static int module_tattoo_show_ps_preview_image = 2131558760;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755091;
        public static int ic_launcher_round = 2131755092;
        public static int module_tattoo_show_add = 2131755296;
        public static int module_tattoo_show_ic_replay = 2131755297;
        public static int module_tattoo_show_icon_arrow_solid_right = 2131755298;
        public static int module_tattoo_show_icon_delete_border_black = 2131755299;
        public static int module_tattoo_show_icon_delete_orange_circle = 2131755300;
        public static int module_tattoo_show_icon_error_01 = 2131755301;
        public static int module_tattoo_show_icon_placeholder_01 = 2131755302;
        public static int module_tattoo_show_icon_praise = 2131755303;
        public static int module_tattoo_show_icon_reply = 2131755304;
        public static int module_tattoo_show_icon_send = 2131755305;
        public static int module_tattoo_show_icon_tag_01 = 2131755306;
        public static int module_tattoo_show_icon_tattoo_delete = 2131755307;
        public static int module_tattoo_show_icon_unpraise = 2131755308;
    }

    public static final class style {
        private style() {
        }

        public static int TattooShowDetailPicTheme = 2132017618;
        public static int TattooShowDetailPicWindowAnimation = 2132017619;
        public static int module_tattoo_show_Theme_ModuleEditor = 2132018403;
    }

    public static final class string {
        private string() {
        }

        public static int module_tattoo_show_app_name = 2131952330;
    }
}
