/*
 * Printer states, each with an index code, a flag, a label and an order value. All fields are var,
 * so any change to a constant is seen app-wide.
 */
package com.evvetor.syztattooclassic.bean

enum class SyzTattooPrinterState (var index :Int,var status : Boolean,var string : String ,var order :Int){
    PRINTER_LID_OPEN(2,true,"开盖",1),
    PRINTER_NO_PAPAER(1,true,"缺纸",2),
    PRINTER_HIGH_TEMPERATURE(3,true,"打印头高温",3),
    PRINTER_PRINTING(0,true,"打印中",8),
    PRINTER_BATTERY_LOW(4,true,"电池电量低",5),
    PRINTER_LID_CLOSE(5,true,"合盖",10),
    PRINTER_STATE_UNKNOW(999,true,"未知状态",11),
    PRINTER_OK(1000,true,"打印机正常",12),  //这个状态是正常状态
    PRINTER_DEX_UPDATE_CHECK_OK(1001,true,"打印机可以升级",13),
}
