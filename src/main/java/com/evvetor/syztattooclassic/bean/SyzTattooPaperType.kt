/*
 * Paper kinds, each with a byte code and a Chinese description.
 */
package com.evvetor.syztattooclassic.bean

enum class SyzTattooPaperType(val type :Byte,val description: String){
    CONTINUOUS_PAPER(0x10,"连续纸"),
    LABEL_PAPER(0x20,"标签纸"),
    BLACK_MARK_PAPER(0x30,"黑标纸"),
    TATTOO_PAPER(0x40,"纹身纸"),
    BLACK_MARK_LABEL_PAPER(0x50,"黑标标签纸"),
}
