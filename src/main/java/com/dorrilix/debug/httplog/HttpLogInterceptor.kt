package com.dorrilix.debug.httplog

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Records each call made through the client it is added to in HttpLogManager, as much as its
 * level asks for: BASIC the request and status lines and times, HEADERS also the headers and
 * content types, BODY also the text bodies (a binary body is noted by its size). NONE, the default,
 * records nothing. A call that fails is recorded with its error, and the error goes on to the
 * caller.
 */
class HttpLogInterceptor : Interceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }

    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level): HttpLogInterceptor {
        this.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val level = level
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)

        val bean = HttpCacheBean()
        bean.url = request.url.toString()
        bean.method = request.method
        bean.requestTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        bean.requestMsg = "${request.method} ${request.url} ${chain.connection()?.protocol() ?: ""}".trim()
        if (level >= Level.HEADERS) {
            bean.reqHeaders = request.headers.toString()
            bean.reqContentType = request.body?.contentType()?.toString()
        }
        if (level == Level.BODY) bean.requestBody = request.body?.let { bodyText(it) }

        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            bean.time = "${TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)}ms"
            bean.error = e.toString()
            save(bean)
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        bean.code = response.code
        bean.time = "${tookMs}ms"
        bean.responseMsg = "${response.code} ${response.message} ${response.request.url} (${tookMs}ms)"
        if (level >= Level.HEADERS) {
            bean.resHeaders = response.headers.toString()
            bean.resContentType = response.body?.contentType()?.toString()
        }
        if (level == Level.BODY) {
            val type = response.body?.contentType()
            bean.responseBody = if (isText(type)) {
                response.peekBody(Long.MAX_VALUE).string()
            } else {
                "(binary ${response.body?.contentLength()}-byte body)"
            }
        }
        save(bean)
        return response
    }

    private fun bodyText(body: RequestBody): String {
        if (body.isDuplex() || body.isOneShot()) return "(one-shot body)"
        if (!isText(body.contentType())) return "(binary ${body.contentLength()}-byte body)"
        val buffer = Buffer()
        body.writeTo(buffer)
        val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        return buffer.readString(charset)
    }

    private fun isText(type: MediaType?): Boolean = type == null || type.type == "text" ||
        listOf("json", "xml", "x-www-form-urlencoded", "javascript").any { type.subtype.contains(it) }

    /** One call at a time: saving reads, extends and writes back the whole stored list. */
    private fun save(bean: HttpCacheBean) = synchronized(HttpLogManager) {
        HttpLogManager.saveLogBean(bean)
    }
}
