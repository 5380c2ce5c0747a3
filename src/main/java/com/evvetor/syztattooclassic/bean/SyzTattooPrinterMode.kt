/*
 * Modes for setting paper type: code 1 is lost at power-off, and code 2 is kept.
 */
package com.evvetor.syztattooclassic.bean

enum class SyzTattooPrinterMode (val mode : Int,val description: String){
    SET_PAPER_TYPE_NO_SAVE(0x01,"设置纸张类型 ，关机不保存"),
    SET_PAPER_TYPE_SAVE(0x02,"设置纸张类型，关机保存"),
}
