/*
 * IOException holding a code and message copied from an ERROR constant, with an optional cause.
 */
package com.dorrilix.network.error

import java.io.IOException

class NoNetWorkException : IOException {
    var errCode: Int
    var errMsg: String

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        errCode = error.code
        errMsg = error.errMsg
    }

}
