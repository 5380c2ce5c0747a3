package com.dorrilix.network.ext

import java.net.URI
import java.net.URL
import java.net.URLDecoder

/**
 * Returns the raw path of this URL without its leading slash, or this string if it can't be parsed.
 */
fun String.filterDomain(): String {
    return runCatching {
        // Opaque URIs such as "mailto:a" have a null rawPath, so this throws and the original
        // string is returned.
        var path = URI(this).rawPath!!
        if (path.startsWith("/")) {
            path = path.substring(1)
        }
        path
    }.getOrElse { this }
}

/**
 * Returns "protocol://host" of this URL, or this string if it can't be parsed.
 */
fun String.domain(): String {
    return runCatching {
        val url = URL(this)
        "${url.protocol}://${url.host}"
    }.getOrElse { this }
}

fun String.urlDecode(encode: String): String {
    return try {
        URLDecoder.decode(this, encode)
    } catch (e: Exception) {
        this
    }
}

/**
 * Removes every ":port" together with one following slash, if any.
 */
fun String.removePortAndSlashFromUrl(): String {
    val regex = Regex(":(\\d+)/?")
    return replace(regex, "")
}
