/*
 * Exception holding an error code, a message and a flag saying whether the error came from the
 * server. It can be built from an ERROR constant or from a raw code and message, and the optional
 * cause goes to Exception.
 */
package com.dorrilix.network.error

open class ApiException : Exception {
    /**
     * The fields are var because ExceptionHandler rewrites errMsg on an existing instance.
     */
    var isFromServer: Boolean
    var errCode: Int
    var errMsg: String

    constructor(
        error: ERROR,
        e: Throwable? = null,
        fromServer: Boolean = false
    ) : super(e) {
        errCode = error.code
        errMsg = error.errMsg
        this.isFromServer = fromServer
    }

    constructor(
        code: Int,
        msg: String,
        e: Throwable? = null,
        isApiStatus: Boolean = false
    ) : super(e) {
        errCode = code
        errMsg = msg
        // isApiStatus sets the same isFromServer flag as fromServer in the other constructor.
        this.isFromServer = isApiStatus
    }
}
