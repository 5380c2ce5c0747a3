package com.dorrilix.debug.httplog

import java.io.Serializable

/**
 * One HTTP call as HttpLogInterceptor records it: HttpLogManager keeps the list as JSON under
 * TAG, and the HTTP log screens show it (passed on as a Serializable extra).
 */
class HttpCacheBean : Serializable {
    /** The preferences key the HTTP log is kept under; not part of an entry. */
    val TAG: String get() = "HttpCacheBean"

    var url: String? = null
    var method: String? = null
    /** The response's status code; 0 when no response came. */
    var code: Int = 0
    /** When the request was sent, yyyy-MM-dd HH:mm:ss.SSS. */
    var requestTime: String? = null
    /** The request line: method, URL and protocol. */
    var requestMsg: String? = null
    var reqHeaders: String? = null
    var reqContentType: String? = null
    var requestBody: String? = null
    /** The status line: code, message, URL and how long the call took. */
    var responseMsg: String? = null
    var resHeaders: String? = null
    var resContentType: String? = null
    var responseBody: String? = null
    /** How long the call took, e.g. "12ms". */
    var time: String? = null
    /** The failure when no response came. */
    var error: String? = null
}
