/*
 * Printer models, each paired with a name prefix string.
 */
package com.evvetor.syztattooclassic.bean

enum class SyzTattooPrinter (val namePrefix :String){
    ITP06("DP_ITP06"),
    ITP05("DP_ITP05"),
    ITP06S("DP_ITP06S"),
    ITP05S("DP_ITP05S"),
}
