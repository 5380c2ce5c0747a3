package com.dorrilix.network.error

/**
 * The errors ApiException reports: HTTP statuses under their own codes, local failures under
 * codes of 1001 and up (1000 stays for an unknown error that carries its own message).
 */
enum class ERROR(val code: Int, val errMsg: String) {
    UNKNOWN(1001, "Unknown error"),
    NETWORD_ERROR(1002, "Network error, please check your connection"),
    UNLOGIN(1003, "Not logged in"),
    TIMEOUT_ERROR(1004, "Request timed out"),
    PARSE_ERROR(1005, "Data parsing error"),
    SSL_ERROR(1006, "Certificate error"),
    UNKNOW_HOST(1007, "Server not found"),
    UNAUTHORIZED(401, "Unauthorized"),
    FORBIDDEN(403, "Forbidden"),
    NOT_FOUND(404, "Not found"),
    REQUEST_TIMEOUT(408, "Request timed out"),
    INTERNAL_SERVER_ERROR(500, "Internal server error"),
    BAD_GATEWAY(502, "Bad gateway"),
    SERVICE_UNAVAILABLE(503, "Service unavailable"),
    GATEWAY_TIMEOUT(504, "Gateway timed out"),
}
