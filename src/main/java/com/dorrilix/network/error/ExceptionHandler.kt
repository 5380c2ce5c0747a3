/*
 * Turns any Throwable from a network call into an ApiException with a code and message.
 * handleException picks an ERROR constant by exception type, and for a retrofit HttpException by
 * HTTP status code. handlerRetrofitExceptionTips then replaces the message of a local
 * network-error ApiException with text from resources. It returns null for any other kind of
 * throwable.
 */
package com.dorrilix.network.error

import android.content.Context
import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.dorrilix.lib_base_res.R
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 网络请求异常统一转换为ApiException
 */
object ExceptionHandler {
    /**
     * 处理Retrofit异常的提示信息，本地网络错误使用资源中的提示文案
     */
    fun handlerRetrofitExceptionTips(e: Throwable, context: Context?): ApiException? {
        // Only ApiException inputs are handled; everything else yields null.
        if (e is ApiException) {
            val ex = e
            // The passed exception is changed in place and also returned. Only non-server network
            // errors get the resource text, and a null context gives the literal fallback.
            if (!ex.isFromServer && ex.errCode == ERROR.NETWORD_ERROR.code) {
                ex.errMsg = context?.getString(R.string.module_net_error) ?: "net_error"
            }
            return ex
        }
        return null
    }

    fun handleException(e: Throwable): ApiException {
        val ex: ApiException
        // Arms are tested top to bottom. ConnectException is a subclass of SocketException, so it
        // must stay above the SocketException arm or connection failures would report
        // TIMEOUT_ERROR. An incoming ApiException is rewrapped with its own code and message,
        // keeping it as the cause. A NoNetWorkException always maps to NETWORD_ERROR, whatever
        // code it carried.
        when (e) {
            is ApiException -> {
                //服务器返回错误信息
                ex = ApiException(e.errCode, e.errMsg, e, false)
                if (ex.errCode == ERROR.UNLOGIN.code) {
                }
            }
            is NoNetWorkException -> {
                //网络异常
                ex = ApiException(ERROR.NETWORD_ERROR, e, false)
            }
            is HttpException -> {        //  HTTP错误
                // Statuses matching one of the listed ERROR codes get that constant. Any other
                // status keeps the raw e.code() and retrofit's message() text.
                when (e.code()) {
                    ERROR.UNAUTHORIZED.code ->  //对应http 401状态码 ，客户端请求的文档需要身份验证
                        ex = ApiException(ERROR.UNAUTHORIZED, e, false)
                    ERROR.FORBIDDEN.code ->  //对应http 403状态码 ，禁止客户端访问服务器的文档
                        ex = ApiException(ERROR.FORBIDDEN, e, false)
                    ERROR.NOT_FOUND.code ->  //对应http 404状态码 ，服务器根据URL发现不到对应的资源
                        ex = ApiException(ERROR.NOT_FOUND, e, false)
                    ERROR.REQUEST_TIMEOUT.code ->  //对应http 408状态码 ，客户端浏览器的请求超时
                        ex = ApiException(ERROR.REQUEST_TIMEOUT, e, false)
                    ERROR.GATEWAY_TIMEOUT.code ->  //对应http 504状态码 ，服务器作为网关或者代理时，获取到请求信息请求超时
                        ex = ApiException(ERROR.GATEWAY_TIMEOUT, e, false)
                    ERROR.INTERNAL_SERVER_ERROR.code ->  //对应http 500状态码 ，服务器内部错误
                        ex = ApiException(ERROR.INTERNAL_SERVER_ERROR, e, false)
                    ERROR.BAD_GATEWAY.code ->  //对应http 502状态码 ，服务器作为网关或代理时,服务器自身返回了无效的内容
                        ex = ApiException(ERROR.BAD_GATEWAY, e, false)
                    ERROR.SERVICE_UNAVAILABLE.code ->  //对应http 503状态码 ，服务器因为大量访问或系统原因，暂时无法处理客户端请求，将会在一段时间后恢复重新请求
                        ex = ApiException(ERROR.SERVICE_UNAVAILABLE, e, false)
                    else ->                        //其他异常
                        ex = ApiException(e.code(), e.message(), e, false)
                }
            }
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->                //服务器解析异常
                ex = ApiException(ERROR.PARSE_ERROR, e, false)
            is ConnectException -> {
                //连接错误（网络不好）
                ex = ApiException(ERROR.NETWORD_ERROR, e, false)
            }
            is SSLException ->                //ssl错误
                ex = ApiException(ERROR.SSL_ERROR, e, false)
            is SocketException ->                //请求超时
                ex = ApiException(ERROR.TIMEOUT_ERROR, e, false)
            is SocketTimeoutException ->                //请求超时
                ex = ApiException(ERROR.TIMEOUT_ERROR, e, false)
            is UnknownHostException ->                //未知主机
                ex = ApiException(ERROR.UNKNOW_HOST, e, false)
            else -> {
                //未知错误
                if (e.message.isNullOrEmpty()) {
                    // A throwable whose message is null or empty gets the generic UNKNOWN
                    // constant.
                    ex = ApiException(ERROR.UNKNOWN, e, false)
                } else {
                    // Otherwise the fixed code 1000 is paired with the throwable's own message;
                    // the ?: only satisfies the nullable type.
                    ex = ApiException(1000, e.message ?: "", e, false)
                }
            }

        }
        // Every result has isFromServer false, so handlerRetrofitExceptionTips will rewrite its
        // message whenever errCode equals NETWORD_ERROR's code.
        return ex
    }
}
