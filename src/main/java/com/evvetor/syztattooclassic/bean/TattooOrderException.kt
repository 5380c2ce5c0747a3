/*
 * Catalogue of printer error cases, each pairing a numeric code with a Chinese message.
 * TattooParseException holds one of these entries as its code, and the print and upgrade listeners
 * receive that exception on failure. A caller therefore inspects the entry to tell failures apart.
 * Codes run without gaps from 1000 to 1036, one per entry.
 */
package com.evvetor.syztattooclassic.bean

/**
 * Each entry fixes its code and msg through the constructor. Nothing here maps a number back to an
 * entry, so any such lookup has to scan values().
 */
enum class TattooOrderException(val code: Int, val msg: String) {

    /**
     * 1000	指令获取超时
     * 1001	设置打印机浓度失败
     * 1002	查询打印机参数失败
     * 1003	查询打印机状态失败
     * 1004	查询电池电量失败
     * 1005	有方法正在执行
     * 1006	查询自动关机时间失败
     * 1007	设置自动关机时间失败
     * 1008	设置纸张类型失败
     * 1009	恢复出厂设置失败
     * 1010	唤醒打印机失败
     * 1011	获取全部的打印机状态失败
     * 1012	NOTIFY ff01 通知失败
     * 1013	NOTIFY ff03 通知失败
     * 1014	写入指令-等待credit超时
     * 1015	写入指令失败
     * 1016	写入指令-当前设备为空(设备已经断开)
     * 1017	发送图片数据异常
     * 1018	未知异常
     * 1019	打印前检查打印机状态处在开盖，缺纸，没电，高温，打印中状态
     * 1020	设备断开连接
     * 1021	失能打印机失败
     * 1022	固件更新前打印机状态处在没电，高温，打印中状态
     * 1023	打印失败
     * 1024  打印过程中发生错误-比如打印过程中开盖，缺纸，没电，高温，这时候不需要发送指令
     * 1025  连接成功，但获取设备信息失败
     * 1026  连接失败，fastble 异常
     * 1027  连接成功，但获取令牌的通道注册失败
     * 1028  连接成功，但获取NOTIFY通道注册失败
     * 1029  NOTIFY:失败-未找到UUID
     * 1030  无法识别打印机类型
     * 1031  固件升级0506失败SDK报错-文件大小异常
     * 1032  固件升级0506失败SDK报错-文件md5校验不通过
     * 1033  固件升级0506失败SDK报错-更新文件MD5与当前固件相同
     * 1034  固件升级0506失败SDK报错-协议解析错误
     * 1035  固件升级0506失败SDK报错-未知错误
     * 1036  0506s固件升级失败-查询分包大小失败
     */
    TIMEOUT(1000, "指令获取超时"),
    SET_PRINTER_DENSITY_FAILED(1001, "设置打印机浓度失败"),
    GET_PRINTER_PARAMS_FAILED(1002, "查询打印机参数失败"),
    GET_PRINTER_STATUS_FAILED(1003, "查询打印机状态失败"),
    GET_BATTERY_LEVEL_FAILED(1004, "查询电池电量失败"),
    /**
     * Signals that a new call was rejected because an earlier one had not finished.
     */
    ORDER_ACTIONING(1005, "有方法正在执行"),
    GET_AUTO_SHUTDOWN_TIME_FAILED(1006, "查询自动关机时间失败"),
    SET_AUTO_SHUTDOWN_TIME_FAILED(1007, "设置自动关机时间失败"),
    SET_PAPER_TYPE_FAILED(1008, "设置纸张类型失败"),
    RESTORE_FACTORY_SETTINGS_FAILED(1009, "恢复出厂设置失败"),
    WAKE_UP_PRINTER_FAILED(1010, "唤醒打印机失败"),
    GET_ALL_PRINTER_STATUS_FAILED(1011, "获取全部的打印机状态失败"),
    NOTIFY_FF01_FAILED(1012, "NOTIFY ff01 通知失败"),
    NOTIFY_FF03_FAILED(1013, "NOTIFY ff03 通知失败"),
    WRITE_ORDER_WAIT_CREDIT_TIMEOUT(1014, "写入指令-等待credit超时"),
    WRITE_ORDER_FAILED(1015, "写入指令失败"),
    WRITE_ORDER_DEVICE_NULL(1016, "写入指令-当前设备为空(设备已经断开)"),
    SEND_PIC_DATA_EXCEPTION(1017, "发送图片数据异常"),
    UNKNOWN_EXCEPTION(1018, "未知异常"),
    /**
     * Differs from MAKE_MISTAKE_WHEN_PRINTING: this one comes from the state check before a print
     * starts. That one covers a fault that arises while printing is under way.
     */
    CHECK_PRINTER_BEFORE_PRINT_FAILED(1019, "打印前检查打印机状态处在开盖，缺纸，没电，高温，打印中状态"),
    DEVICE_DISCONNECTED(1020, "设备断开连接"),
    DISABLE_PRINTER_FAILED(1021, "失能打印机失败"),
    FIRMWARE_UPDATE_CHECK_FAILED(1022, "固件更新前打印机状态处在没电，高温，打印中状态"),
    PRINTER_FAILED(1023, "打印失败"),
    MAKE_MISTAKE_WHEN_PRINTING(1024, "打印过程中发生错误-比如打印过程中开盖，缺纸，没电，高温，这时候不需要发送指令"),
    CONNECT_SUCCESS_BUT_GET_DEVICE_INFO_FAILED(1025, "连接成功，但获取设备信息失败"),
    CONNECT_FAIL_FASTBLE_EXCEPTION(1026, "连接失败，fastble 异常"),
    CONNECT_SUCCESS_BUT_GET_CREDIT_CHANNEL_FAILED(1027, "连接成功，但获取令牌的通道注册失败"),
    CONNECT_SUCCESS_BUT_GET_NOTIFY_CHANNEL_FAILED(1028, "连接成功，但获取NOTIFY通道注册失败"),
    NOTIFY_FAILED_UUID_NOT_FOUND(1029, "NOTIFY:失败-未找到UUID"),
    CANNOT_DISCERN_PRINTER_TYPE(1030, "无法识别打印机类型"),
    /**
     * The four numbered SDK0506 entries take 1031 to 1034 in order. UNKNOW at 1035 covers any
     * other SDK failure.
     */
    FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_01(1031, "固件升级0506失败SDK报错-文件大小异常"),
    FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_02(1032, "固件升级0506失败SDK报错-文件md5校验不通过"),
    FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_03(1033, "固件升级0506失败SDK报错-更新文件MD5与当前固件相同"),
    FIRMWARE_UPDATE_SDK0506_FAILED_ERROR_04(1034, "固件升级0506失败SDK报错-协议解析错误"),
    FIRMWARE_UPDATE_SDK0506_FAILED_UNKNOW(1035, "固件升级0506失败SDK报错-未知错误"),
    /**
     * Kept apart from the 0506 SDK entries: it covers the 0506s upgrade failing while querying
     * packet size.
     */
    FIRMWARE_UPDATE_0506S_FAILED_UNKNOW(1036, "0506s固件升级失败-查询分包大小失败"),
}
