package com.evvetor.lib_device;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int lib_device_printer_state_busy = 2131951968;
        public static int lib_device_printer_state_high_temperature = 2131951969;
        public static int lib_device_printer_state_low_battery = 2131951970;
        public static int lib_device_printer_state_no_paper = 2131951971;
        public static int lib_device_printer_state_open = 2131951972;
        public static int lib_device_printing_state_high_temperature = 2131951973;
        public static int lib_device_printing_state_low_battery = 2131951974;
        public static int lib_device_printing_state_no_paper = 2131951975;
        public static int lib_device_printing_state_open = 2131951976;
        public static int lib_device_state_battery_low = 2131951977;
        public static int lib_device_state_high_temperature = 2131951978;
        public static int lib_device_state_no_paper = 2131951979;
        public static int lib_device_state_normal = 2131951980;
        public static int lib_device_state_not_connect = 2131951981;
        public static int lib_device_state_open_lid = 2131951982;
        public static int lib_device_state_printing = 2131951983;
        public static int lib_device_state_un_know = 2131951984;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int printer_icon_itp05_pre = 2131755315;
        public static int printer_icon_itp05s_pre = 2131755316;
        public static int printer_icon_itp06_pre = 2131755317;
        public static int printer_icon_itp06s_pre = 2131755318;
    }
}
