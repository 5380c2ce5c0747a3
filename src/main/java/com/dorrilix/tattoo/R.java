package com.dorrilix.tattoo;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7f060030;

        public static int white = 0x7f0604ff;

        public static int purple_200 = 0x7f0604c7;

        public static int purple_500 = 0x7f0604c8;

        public static int purple_700 = 0x7f0604c9;

        public static int teal_200 = 0x7f0604ec;

        public static int teal_700 = 0x7f0604ed;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f080171;

        public static int ic_launcher_foreground = 0x7f080172;

        private drawable() {}
    }

    public static final class font {
        public static int sf_pro = 0x7f090002;

        public static int font_family = 0x7f090000;

        private font() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f160000;

        public static int data_extraction_rules = 0x7f160002;

        public static int file_paths = 0x7f160004;

        private xml() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f100053;

        public static int ic_launcher_round = 0x7f100054;

        public static int logo = 0x7f10008a;

        private mipmap() {}
    }

    public static final class style {
        public static int Theme_A4Printer = 0x7f140260;

        private style() {}
    }

    public static final class string {
        public static int app_name = 0x7f13004d;

        public static int project_id = 0x7f130369;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130098;

        public static int default_web_client_id = 0x7f1300ce;

        public static int gcm_defaultSenderId = 0x7f130138;

        public static int google_api_key = 0x7f13013c;

        public static int google_app_id = 0x7f13013d;

        public static int google_crash_reporting_api_key = 0x7f13013e;

        public static int google_storage_bucket = 0x7f13013f;

        public static int com_google_firebase_crashlytics_version_control_info = 0x7f130099;

        private string() {}
    }
}
