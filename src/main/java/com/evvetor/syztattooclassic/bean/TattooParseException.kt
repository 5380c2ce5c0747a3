/*
 * Throwable carrying an error entry and a nullable, reassignable order action, both shown by
 * toString.
 */
package com.evvetor.syztattooclassic.bean

class TattooParseException(
    val code: TattooOrderException,
    var orderAction: TattooOrderAction?
) : Exception() {


    override fun toString(): String {
        return "TattooParseException(code=${code}, orderAction=${orderAction})"
    }

}
