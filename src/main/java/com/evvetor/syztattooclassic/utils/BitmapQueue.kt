/*
 * A bounded FIFO of Bitmaps that evicts the oldest entries to make room, so it keeps the newest
 * capacity items. Every method locks the instance, so neither the size check and insert in add nor
 * the whole addAll loop interleave with other calls.
 */
package com.evvetor.syztattooclassic.utils

import android.graphics.Bitmap

import java.util.concurrent.ConcurrentLinkedDeque

class BitmapQueue(private val capacity: Int) {
    private val deque = ConcurrentLinkedDeque<Bitmap>()

    @Synchronized
    fun addAll(bitmaps: List<Bitmap>) {
        bitmaps.forEach {
            add(it)
        }
    }

    @Synchronized
    fun add(bitmap: Bitmap) {
        // 在添加新位图前，如果队列已满，则移除最旧的位图
        while (deque.size >= capacity) {
            // With capacity 3 holding a, b, c, adding d evicts a.
            deque.pollFirst()
        }
        deque.addLast(bitmap)
    }

    @Synchronized
    fun get(index: Int): Bitmap? {
        // 获取指定索引的位图，如果索引无效，则返回null
        return deque.elementAtOrNull(index)
    }

    @Synchronized
    fun poll(): Bitmap?{
        return deque.pollFirst()
    }

    @Synchronized
    fun clear() {
        // 清空队列
        deque.clear()
    }

    @Synchronized
    fun size(): Int {
        // 返回队列的大小
        return deque.size
    }

    @Synchronized
    fun isEmpty(): Boolean {
        // 检查队列是否为空
        return deque.isEmpty()
    }
}
