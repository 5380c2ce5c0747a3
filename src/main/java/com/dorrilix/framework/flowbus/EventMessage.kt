/*
 * Carries one bus event: an integer key and an optional payload, plus a string-keyed map of extra
 * values that is created on first use and read back through a generic cast.
 */
package com.dorrilix.framework.flowbus

import java.util.HashMap

/**
 * 事件消息体
 *
 */
class EventMessage {

    private var messageMap: HashMap<String, Any?>? = null

    var key: Int = -1

    var message: Any? = null

    constructor(key: Int, message: Any?) {
        this.key = key
        this.message = message
    }

    constructor(key: Int) {
        this.key = key
    }

    /** 存储数据 */
    fun put(key: String, message: Any?) {
        // The map is allocated only on the first put, so every get before that returns null.
        if (messageMap == null) {
            messageMap = HashMap()
        }
        messageMap?.put(key, message)
    }

    /** 获取数据 */
    fun <T>get(key: String): T? {
        try {
            return messageMap?.get(key) as T
        } catch (e: ClassCastException) {
            e.printStackTrace()
            return null
        }

    }

}
