package com.dorrilix.module_editor;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int borderAlpha = 2130968734;
        public static int borderColor = 2130968735;
        public static int bringToFrontCurrentSticker = 2130968772;
        public static int showBorder = 2130969903;
        public static int showIcons = 2130969906;
    }

    public static final class color {
        private color() {
        }

        public static int module_editor_black = 2131100676;
        public static int module_editor_cut_line = 2131100677;
        public static int module_editor_purple_200 = 2131100678;
        public static int module_editor_purple_500 = 2131100679;
        public static int module_editor_purple_700 = 2131100680;
        public static int module_editor_switch_compat_selector = 2131100681;
        public static int module_editor_teal_200 = 2131100682;
        public static int module_editor_teal_700 = 2131100683;
        public static int module_editor_white = 2131100684;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int module_editor_cursor_hor_text_line_distance = 2131166848;
        public static int module_editor_cursor_scale_d_size = 2131166849;
        public static int module_editor_cursor_scale_m_size = 2131166850;
        public static int module_editor_cursor_scale_s_size = 2131166851;
        public static int module_editor_cursor_scale_text_size = 2131166852;
        public static int module_editor_cursor_size = 2131166853;
        public static int module_editor_cursor_ver_text_line_distance = 2131166854;
        public static int module_editor_handle_size = 2131166855;
        public static int module_editor_handle_size_half = 2131166856;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131231089;
        public static int ic_launcher_foreground = 2131231090;
        public static int icon_image_load_placeholder = 2131231250;
        public static int img_panel_brightness_normal = 2131231251;
        public static int img_panel_contrast_normal = 2131231252;
        public static int img_panel_icon_close = 2131231257;
        public static int me_ic_panel_add_image = 2131231317;
        public static int me_ic_panel_adjust_active = 2131231318;
        public static int me_ic_panel_adjust_normal = 2131231319;
        public static int me_ic_panel_ai_cutout = 2131231320;
        public static int me_ic_panel_ai_filter = 2131231321;
        public static int me_ic_panel_arrow_bottom = 2131231322;
        public static int me_ic_panel_brightness = 2131231323;
        public static int me_ic_panel_change_size = 2131231324;
        public static int me_ic_panel_contrast = 2131231325;
        public static int me_ic_panel_crop = 2131231326;
        public static int me_ic_panel_line_art_active = 2131231327;
        public static int me_ic_panel_line_art_normal = 2131231328;
        public static int me_ic_panel_material = 2131231329;
        public static int me_ic_panel_rotate_active = 2131231330;
        public static int me_ic_panel_rotate_ccw_90 = 2131231331;
        public static int me_ic_panel_rotate_cw_90 = 2131231332;
        public static int me_ic_panel_rotate_flip_x = 2131231333;
        public static int me_ic_panel_rotate_flip_y = 2131231334;
        public static int me_ic_panel_rotate_normal = 2131231335;
        public static int me_ic_panel_save = 2131231336;
        public static int me_ic_print = 2131231337;
        public static int me_ic_unit_switch = 2131231338;
        public static int me_ic_white_back = 2131231339;
        public static int module_editor_adjust_sb_style = 2131231445;
        public static int module_editor_adjust_seekbar_thumb = 2131231446;
        public static int module_editor_adjust_size_dialog_bg = 2131231447;
        public static int module_editor_adjust_size_edit_bg = 2131231448;
        public static int module_editor_check_style01_selector = 2131231449;
        public static int module_editor_child_control_top_close_bg = 2131231450;
        public static int module_editor_element_frame_shape = 2131231452;
        public static int module_editor_element_handle_shape = 2131231453;
        public static int module_editor_material_bg = 2131231454;
        public static int module_editor_material_icon_item_bg = 2131231455;
        public static int module_editor_switch_size_unit_bg = 2131231456;
        public static int sticker_ic_close_white_18dp = 2131231772;
        public static int sticker_ic_flip_white_18dp = 2131231773;
        public static int sticker_ic_op_del = 2131231774;
        public static int sticker_ic_op_flip = 2131231775;
        public static int sticker_ic_op_rotate = 2131231776;
        public static int sticker_ic_op_scale = 2131231777;
        public static int sticker_ic_scale_white_18dp = 2131231778;
        public static int sticker_transparent_background = 2131231779;
    }

    public static final class id {
        private id() {
        }

        public static int btnBack = 2131361959;
        public static int btnClose = 2131361963;
        public static int btnConfirm = 2131361964;
        public static int btnFlipX = 2131361967;
        public static int btnFlipY = 2131361968;
        public static int btnRotateCCW = 2131361983;
        public static int btnRotateCW = 2131361984;
        public static int btnSwitchUnit = 2131361989;
        public static int btnUseAll = 2131361992;
        public static int clRatio = 2131362085;
        public static int editorChildControlView = 2131362228;
        public static int editorControlView = 2131362229;
        public static int editorRootView = 2131362230;
        public static int element_delete = 2131362232;
        public static int element_group = 2131362233;
        public static int element_root = 2131362234;
        public static int element_rotate = 2131362235;
        public static int element_scale = 2131362236;
        public static int etHeight = 2131362251;
        public static int etWidth = 2131362256;
        public static int ivBrightness = 2131362463;
        public static int ivCheck = 2131362465;
        public static int ivContrast = 2131362478;
        public static int ivEmpty = 2131362488;
        public static int ivItem = 2131362503;
        public static int ivMaterial = 2131362508;
        public static int ivPrint = 2131362528;
        public static int ivSrc = 2131362538;
        public static int label_paper_image = 2131362605;
        public static int label_paper_relative = 2131362606;
        public static int layout_empty_view = 2131362616;
        public static int line = 2131362626;
        public static int module_editor_canvas_view = 2131362769;
        public static int module_editor_element_container = 2131362770;
        public static int module_editor_guide_view = 2131362771;
        public static int module_editor_root_view = 2131362772;
        public static int refreshLayout = 2131362989;
        public static int rlIv = 2131363023;
        public static int rlPanelContent = 2131363030;
        public static int rlTab = 2131363036;
        public static int rlTextView = 2131363037;
        public static int rvLine = 2131363067;
        public static int rvMaterial = 2131363068;
        public static int rvOperate = 2131363070;
        public static int sbBrightness = 2131363096;
        public static int sbContrast = 2131363097;
        public static int swRatio = 2131363187;
        public static int tabIndicate = 2131363190;
        public static int tabLayout = 2131363191;
        public static int tabTextView = 2131363193;
        public static int tvBrightness = 2131363286;
        public static int tvContrast = 2131363302;
        public static int tvElementSize = 2131363317;
        public static int tvEmptyDes = 2131363320;
        public static int tvHeightKey = 2131363342;
        public static int tvHeightRangeKey = 2131363343;
        public static int tvHeightUnit = 2131363344;
        public static int tvItem = 2131363350;
        public static int tvRatioKey = 2131363388;
        public static int tvUnit = 2131363415;
        public static int tvWidthKey = 2131363423;
        public static int tvWidthRangeKey = 2131363424;
        public static int tvWidthUnit = 2131363425;
        public static int v_empty_left = 2131363562;
        public static int v_empty_right = 2131363563;
        public static int viewPager = 2131363574;
        public static int viewTitle = 2131363577;
    }

    public static final class layout {
        private layout() {
        }

        public static int module_editor_activity_editor = 2131558586;
        public static int module_editor_adjust_panel_layout = 2131558587;
        public static int module_editor_adjust_size_dialog = 2131558588;
        public static int module_editor_base_element_view = 2131558589;
        public static int module_editor_child_control_view = 2131558590;
        public static int module_editor_control_view = 2131558591;
        public static int module_editor_convert_line_art_item = 2131558592;
        public static int module_editor_convert_line_art_panel_layout = 2131558593;
        public static int module_editor_editor_control_item = 2131558594;
        public static int module_editor_label_canvas_view = 2131558595;
        public static int module_editor_list_empty_view = 2131558596;
        public static int module_editor_material_dialog = 2131558597;
        public static int module_editor_material_fragment = 2131558598;
        public static int module_editor_material_icon_item = 2131558599;
        public static int module_editor_material_tab_layout = 2131558600;
        public static int module_editor_rotate_panel_layout = 2131558601;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755091;
        public static int ic_launcher_round = 2131755092;
        public static int module_editor_mark_del = 2131755205;
        public static int module_editor_mark_rotate = 2131755206;
        public static int module_editor_mark_scale = 2131755207;
    }

    public static final class string {
        private string() {
        }

        public static int module_editor_adjust_size_fix_w_h = 2131952246;
        public static int module_editor_adjust_size_height = 2131952247;
        public static int module_editor_adjust_size_range = 2131952248;
        public static int module_editor_adjust_size_width = 2131952249;
        public static int module_editor_app_name = 2131952250;
        public static int module_editor_convert_line_art = 2131952251;
        public static int module_editor_edit_none_content = 2131952252;
        public static int module_editor_filter_original = 2131952253;
        public static int module_editor_filter_use_all = 2131952254;
        public static int module_editor_load_fail = 2131952255;
        public static int module_editor_log_out_hint = 2131952256;
        public static int module_editor_max_element = 2131952257;
        public static int module_editor_panel_item_add_photo = 2131952258;
        public static int module_editor_panel_item_adjust = 2131952259;
        public static int module_editor_panel_item_ai_cutout = 2131952260;
        public static int module_editor_panel_item_ai_filter = 2131952261;
        public static int module_editor_panel_item_crop = 2131952262;
        public static int module_editor_panel_item_line_art = 2131952263;
        public static int module_editor_panel_item_material = 2131952264;
        public static int module_editor_panel_item_rotate = 2131952265;
        public static int module_editor_panel_item_save = 2131952266;
        public static int module_editor_panel_item_size = 2131952267;
        public static int module_editor_range_height_hint = 2131952268;
        public static int module_editor_range_size_hint = 2131952269;
        public static int module_editor_range_width_hint = 2131952270;
        public static int module_editor_save_fail_hint = 2131952271;
        public static int module_editor_select_pic_hint = 2131952272;
    }

    public static final class style {
        private style() {
        }

        public static int module_editor_Theme_ModuleEditor = 2132018395;
        public static int module_editor_dialog_style = 2132018396;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] StickerView = new int[]{attr.borderAlpha, attr.borderColor, attr.bringToFrontCurrentSticker, attr.showBorder, attr.showIcons};
        public static int StickerView_borderAlpha = 0;
        public static int StickerView_borderColor = 1;
        public static int StickerView_bringToFrontCurrentSticker = 2;
        public static int StickerView_showBorder = 3;
        public static int StickerView_showIcons = 4;
    }
}
