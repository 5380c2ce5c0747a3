/*
 * Names of printer commands, grouped as parameter queries and settings, print control, and
 * firmware update steps. Each constant carries an actionName string, and in most entries that
 * string is the camelCase form of the constant name.
 */
package com.evvetor.syztattooclassic.bean

enum class TattooOrderAction(val actionName: String) {
    SETPRINTERDENSITY("setPrinterDensity"),  //设置打印机浓度
    GETPRINTERPARAMS("getPrinterParams"),   //获取打印机参数
    GETPRINTERSTATUS("getPrinterStatus"),  //查询单个打印机状态
    GETBATTERYLEVEL("getBatteryLevel"),  //查询当前电池电量
    GETAUTOSHUTDOWNTIME("getAutoShutdownTime"),  //查询自动关机时间
    GETBOOTVERSION("getBootVersion"),  //查询Boot固件版本
    GETSNNUMBER("getSNNumber"),  //查询sn
    GETFIRMWAREVERSION("getFirmwareVersion"),  //查询固件版本
    GETMACHINEMODEL("getMachineModel"),  //查询机器型号
    GETMACHINEMAC("getMachineMac"),  //查询mac

    SETAUTOSHUTDOWNTIME("setAutoShutdownTime"),  //设置自动关机时间
    SETPAPERTYPE("setPaperType"),  //设置纸张类型
    RESTOREFACTORYSETTINGS("restoreFactorySettings"),  //恢复出厂设置

    WAKEUPPRINTER("wakeUpPrinter"),  //唤醒打印机
    ENABLEPRINTER("enablePrinter"),  //使能打印机
    GETALLPRINTERSTATUS("getAllPrinterStatus"),  //查询所有打印机状态
    FEEDPAPERDOT("feedPaperDot"),  //按点走纸
    DISABLEPRINTER("disablePrinter"),  //失能打印机
    WAITPRINTINGCOMPLETE("waitPrintingComplete"),  //等待打印完成
    WRITEORDER("writeOrder"),  //透传指令
    TATTOO_PRINTING("tattooPrinting"),  //纹身打印指令

    SEARCHPRINTER("searchPrinter"),  //查找打印机
    ERASEMEMORY("eraseMemory"),  //擦除内存
    /**
     * The two firmware update entries differ: FIRMWAREUPDATE_ONEPACK covers writing a single pack,
     * and FIRMWAREUPDATE_DATA covers the firmware data as a whole.
     */
    FIRMWAREUPDATE_ONEPACK("firmwareUpdate_onepack"),  //固件更新包升级，每包的写入
    FIRMWAREUPDATE_DATA("firmwareUpdate_data"),  //固件数据升级
    REBOOTDEVICE("rebootDevice"),  //重启打印机
    ENTERUPDATEMODE("enterUpdateMode"),  //进入升级模式

    //--------------------------0506-start----------------------------------------
    FIRMWAREUPDATE_0506S_ONEPACK("firmwareUpdate_0506S固件更新，每包的写入"),  //0506固件更新，每包的写入


    /**
     * This 0506S entry's actionName follows the usual camelCase form, unlike the entries around
     * it.
     */
    PREPAREFIRMWAREUPDATE0506S("prepareFirmwareUpdate0506S"),

    /**
     * These two 0506S entries reuse the constant name in uppercase as their actionName, and the
     * per-pack entry above uses Chinese text. Any lookup or match by actionName must therefore use
     * the exact strings, because no single casing rule covers them.
     */
    PREPAREFIRMWAREUPDATE0506S_EachPack("PREPAREFIRMWAREUPDATE0506S_EachPack"),
    PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED("PREPAREFIRMWAREUPDATE0506S_CONFIRM_COMPLETED"),
    //0506 固件方案新增流程
}
