package com.dorrilix.module_device;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int confirm_text_color = 2131099898;

        public static int module_device_black = 2131100669;

        public static int module_device_purple_200 = 2131100670;

        public static int module_device_purple_500 = 2131100671;

        public static int module_device_purple_700 = 2131100672;

        public static int module_device_teal_200 = 2131100673;

        public static int module_device_teal_700 = 2131100674;

        public static int module_device_white = 2131100675;
    }

    public static final class drawable {
        private drawable() {}

        public static int module_device_device_item_bg = 2131231430;

        public static int module_device_dialog_shutdown_left_button = 2131231431;

        public static int module_device_dialog_shutdown_right_button = 2131231432;

        public static int module_device_dialog_shutdown_top_bg = 2131231433;

        public static int module_device_printer_info_item_bg = 2131231434;

        public static int module_device_red_circle = 2131231435;

        public static int module_device_scan_connect_bg = 2131231436;

        public static int module_device_solid_e5e7e8_r40 = 2131231437;

        public static int module_device_solid_f5f6f6_r8 = 2131231438;

        public static int module_device_solid_ffffff_r8 = 2131231439;

        public static int module_device_solid_white_r12 = 2131231440;

        public static int module_device_stroke_ced1d3_r8 = 2131231441;

        public static int module_device_theme_color_r20 = 2131231442;

        public static int module_device_theme_color_r8 = 2131231443;

        public static int module_device_upgrade_progress_bar = 2131231444;
    }

    public static final class id {
        private id() {}

        public static int btnBack = 2131361959;

        public static int btnConnect = 2131361965;

        public static int btnDisconnect = 2131361966;

        public static int btnOpen = 2131361974;

        public static int btnPrinterInfo = 2131361979;

        public static int btnRescan = 2131361982;

        public static int btnScan = 2131361985;

        public static int clAliasName = 2131362058;

        public static int clDisconnect = 2131362068;

        public static int clFVer = 2131362069;

        public static int clMac = 2131362075;

        public static int clModel = 2131362076;

        public static int clPower = 2131362083;

        public static int clSearch = 2131362086;

        public static int clShutdown = 2131362089;

        public static int clSn = 2131362090;

        public static int clState = 2131362091;

        public static int clStateBluetooth = 2131362092;

        public static int clStateSearching = 2131362093;

        public static int clTips = 2131362094;

        public static int ctbTitle = 2131362141;

        public static int ivBluetoothOnline = 2131362461;

        public static int ivDevice = 2131362481;

        public static int ivEditAlias = 2131362485;

        public static int ivFer = 2131362491;

        public static int ivGuide = 2131362498;

        public static int ivPermission = 2131362521;

        public static int ivSearching = 2131362533;

        public static int ivShutdown = 2131362537;

        public static int ivUpgrade = 2131362548;

        public static int leftGuide = 2131362619;

        public static int llSearch = 2131362695;

        public static int options1 = 2131362917;

        public static int options2 = 2131362918;

        public static int options3 = 2131362919;

        public static int optionspicker = 2131362920;

        public static int pb = 2131362936;

        public static int previewView = 2131362952;

        public static int rightGuide = 2131362999;

        public static int rvDevices = 2131363065;

        public static int searchLottieView = 2131363108;

        public static int tvAliasName = 2131363277;

        public static int tvBluetoothOnlineKey1 = 2131363284;

        public static int tvBluetoothOnlineKey2 = 2131363285;

        public static int tvCancel = 2131363288;

        public static int tvConfirm = 2131363296;

        public static int tvConnect = 2131363297;

        public static int tvContent = 2131363300;

        public static int tvDeviceName = 2131363313;

        public static int tvFlVer = 2131363332;

        public static int tvMac = 2131363358;

        public static int tvModel = 2131363363;

        public static int tvPower = 2131363384;

        public static int tvProgress = 2131363387;

        public static int tvSN = 2131363392;

        public static int tvSearchTime = 2131363393;

        public static int tvShutdown = 2131363399;

        public static int tvState = 2131363403;

        public static int tvTime = 2131363411;

        public static int tvTips = 2131363412;

        public static int tvTitle = 2131363413;

        public static int tv_dialog_message_message = 2131363460;

        public static int viewConnectState = 2131363573;

        public static int viewRedFlVer = 2131363575;

        public static int viewTitle = 2131363577;

        public static int viewfinderView = 2131363588;
    }

    public static final class layout {
        private layout() {}

        public static int module_device_connect_printer_dialog = 2131558575;

        public static int module_device_connect_state_layout = 2131558576;

        public static int module_device_device_head_item = 2131558577;

        public static int module_device_device_item = 2131558578;

        public static int module_device_disconnect_printer_dialog = 2131558579;

        public static int module_device_empty_item = 2131558580;

        public static int module_device_printer_info_activity = 2131558581;

        public static int module_device_scan_code_activity = 2131558582;

        public static int module_device_shutdown_layout = 2131558583;

        public static int module_device_test = 2131558584;

        public static int module_device_upgrade_dialog = 2131558585;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int alias_ic_edit = 2131755009;

        public static int connect_guide = 2131755086;

        public static int connect_icon_bluetooth_online = 2131755087;

        public static int ic_back_white = 2131755089;

        public static int ic_launcher = 2131755091;

        public static int ic_launcher_round = 2131755092;

        public static int item_more_icon = 2131755139;

        public static int module_device_bg_connect_guide = 2131755186;

        public static int module_device_btn_arrow_colse_white = 2131755187;

        public static int module_device_btn_arrow_next = 2131755188;

        public static int module_device_btn_close = 2131755189;

        public static int module_device_ic_alias_edit = 2131755190;

        public static int module_device_ic_disconnect = 2131755191;

        public static int module_device_ic_empty_search = 2131755192;

        public static int module_device_ic_more_info = 2131755193;

        public static int module_device_ic_ota_upgrading = 2131755194;

        public static int module_device_ic_research = 2131755195;

        public static int module_device_ic_scan_bluetooth = 2131755196;

        public static int module_device_ic_scan_connect = 2131755197;

        public static int module_device_ic_scan_location = 2131755198;

        public static int module_device_ic_scan_permission_bluetooth = 2131755199;

        public static int module_device_ic_scan_permission_camera = 2131755200;

        public static int module_device_ic_scan_permission_location = 2131755201;

        public static int module_device_ic_searching_device = 2131755202;

        public static int module_device_printer_state_success = 2131755203;

        public static int module_device_printer_state_warn = 2131755204;
    }

    public static final class string {
        private string() {}

        public static int module_device_again_scan_code = 2131952174;

        public static int module_device_alias_input_tips = 2131952175;

        public static int module_device_alias_title = 2131952176;

        public static int module_device_app_name = 2131952177;

        public static int module_device_bluetooth_location_text = 2131952178;

        public static int module_device_bluetooth_nearly_text = 2131952179;

        public static int module_device_bluetooth_service_text = 2131952180;

        public static int module_device_camera_unauthorized = 2131952181;

        public static int module_device_camera_unauthorized_tips = 2131952182;

        public static int module_device_connect_bluetooth_not_open = 2131952183;

        public static int module_device_connect_fail = 2131952184;

        public static int module_device_connect_fail_content = 2131952185;

        public static int module_device_connect_success = 2131952186;

        public static int module_device_connecting = 2131952187;

        public static int module_device_device_adapter_head_other_title = 2131952188;

        public static int module_device_device_adapter_head_selected_title = 2131952189;

        public static int module_device_device_info_alias = 2131952190;

        public static int module_device_device_info_fir_ver = 2131952191;

        public static int module_device_device_info_mac = 2131952192;

        public static int module_device_device_info_model = 2131952193;

        public static int module_device_device_info_power = 2131952194;

        public static int module_device_device_info_shutdown_time = 2131952195;

        public static int module_device_device_info_sn = 2131952196;

        public static int module_device_device_info_state = 2131952197;

        public static int module_device_device_info_title = 2131952198;

        public static int module_device_dialog_again_connect = 2131952199;

        public static int module_device_dialog_close = 2131952200;

        public static int module_device_dialog_disconnected_tips = 2131952201;

        public static int module_device_dialog_disconnected_title = 2131952202;

        public static int module_device_disconnect = 2131952203;

        public static int module_device_disconnecting = 2131952204;

        public static int module_device_go_open = 2131952205;

        public static int module_device_go_setting = 2131952206;

        public static int module_device_know = 2131952207;

        public static int module_device_network_error = 2131952208;

        public static int module_device_not_found_device = 2131952209;

        public static int module_device_open_bluetooth_guide = 2131952210;

        public static int module_device_open_printer_device_guide = 2131952211;

        public static int module_device_ota_update_dialog_content = 2131952212;

        public static int module_device_ota_upgrade_fail_dialog_cancel = 2131952213;

        public static int module_device_ota_upgrade_fail_dialog_content = 2131952214;

        public static int module_device_ota_upgrade_fail_dialog_resume = 2131952215;

        public static int module_device_ota_upgrade_fail_dialog_title = 2131952216;

        public static int module_device_ota_upgrade_last_version = 2131952217;

        public static int module_device_ota_upgrade_success = 2131952218;

        public static int module_device_ota_upgrading_dialog_content = 2131952219;

        public static int module_device_ota_upgrading_dialog_title = 2131952220;

        public static int module_device_please_open_bluetooth = 2131952221;

        public static int module_device_rescan = 2131952222;

        public static int module_device_resume_searching = 2131952223;

        public static int module_device_scan_code_permission_bluetooth_tips = 2131952224;

        public static int module_device_scan_code_permission_camera_tips = 2131952225;

        public static int module_device_scan_code_permission_location_service_tips = 2131952226;

        public static int module_device_scan_code_permission_location_tips = 2131952227;

        public static int module_device_scan_code_permission_nearly_tips = 2131952228;

        public static int module_device_scan_code_tips = 2131952229;

        public static int module_device_scan_connect = 2131952230;

        public static int module_device_scan_connect_error_tips = 2131952231;

        public static int module_device_search = 2131952232;

        public static int module_device_search_state_open_bluetooth = 2131952233;

        public static int module_device_search_state_request_connect_permission = 2131952234;

        public static int module_device_search_state_request_loaction_permission = 2131952235;

        public static int module_device_search_state_request_loaction_service = 2131952236;

        public static int module_device_search_state_request_nearly_permission = 2131952237;

        public static int module_device_search_state_turn_off_bluetooth = 2131952238;

        public static int module_device_search_state_unauthorized_bluetooth = 2131952239;

        public static int module_device_searching = 2131952240;

        public static int module_device_set_fail = 2131952241;

        public static int module_device_set_success = 2131952242;

        public static int module_device_shut_down_no_set = 2131952243;

        public static int module_device_timeout = 2131952244;

        public static int module_device_updating = 2131952245;
    }

    public static final class style {
        private style() {}

        public static int module_device_BottomSheetDialog = 2132018392;

        public static int module_device_Theme_ModuleDevice = 2132018391;

        public static int module_device_bottomSheetStyleWrapper = 2132018393;

        public static int module_device_custom_dialog_style = 2132018394;
    }
}
