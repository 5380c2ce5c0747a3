package com.dorrilix.framework.flowbus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import com.blankj.utilcode.util.LogUtils
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 基于 Kotlin Flow 的事件总线，支持粘性事件、生命周期管理、指定协程调度器。
 *
 * 特性：
 * 1. 支持普通事件和粘性事件（新订阅者可收到最后一次的值）
 * 2. 事件可以指定发送和接收时使用的调度器
 * 3. 通过 observeEventOnce 订阅的事件被消费后不会重复消费
 * 4. 支持通过标识和类型订阅事件
 * 5. 生命周期销毁时自动取消订阅
 *
 * 使用示例：
 *
 * 1. 定义事件类型（可选，也可直接使用 String 作为 Key）：
 * ```kotlin
 * data class UserEvent(val username: String)
 * ```
 *
 * 2. 发送事件（在协程中调用）：
 * ```kotlin
 * // 普通事件（非粘性）
 * FlowBus.instance.with(UserEvent::class.java).setValue(UserEvent("Alice"))
 *
 * // 粘性事件 事件发送后，新订阅者仍会收到最后一次的值
 * FlowBus.instance.with("stickyMsg", true).setValue("Hello Sticky")
 *
 * // 在IO线程发送事件
 * FlowBus.instance.with(UserEvent::class.java).setValue(UserEvent("Bob"), Dispatchers.IO)
 * ```
 *
 * 3. 接收事件（在 Activity 或 Fragment 中）：
 * ```kotlin
 * // 在主线程接收事件
 * FlowBus.instance.with(UserEvent::class.java)
 *     .observeEvent(this) { event ->
 *         println("收到用户事件：$event")
 *     }
 * // 在主线程接收粘性事件（即便事件已经发送，也会收到最后一次的值）
 * FlowBus.instance.with("stickyMsg", true)
 *             .observeEvent(this) { msg ->
 *                 println("收到粘性事件：$msg")
 *             }
 *
 * // 指定调度器接收事件
 * FlowBus.instance.with(UserEvent::class.java)
 *             .observeEvent(this, dispatcher = Dispatchers.Main) { msg ->
 *                 // 在主线程更新UI
 *             }
 * ```
 *
 * 4. 单次事件消费（事件只被处理一次）：
 * ```kotlin
 * FlowBus.instance.with(UserEvent::class.java)
 *             .observeEventOnce(this, dispatcher = Dispatchers.Main) { event ->
 *                 // 事件只会被处理一次
 *             }
 * ```
 *
 *
 */
class FlowBus : ViewModel() {

    companion object {
        /**
         * Event code reaches the bus through this single instance, so all Events share its maps
         * and consumed set.
         */
        val instance: FlowBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FlowBus() }
    }


    /**
     * 记录已经消费过的事件 key，避免 observeEventOnce 重复消费同一事件。
     */
    private val consumedEvents = mutableSetOf<String>()

    @Synchronized
    fun isEventConsumed(key: String): Boolean = consumedEvents.contains(key)

    @Synchronized
    fun markEventConsumed(key: String) {
        consumedEvents.add(key)
    }

    @Synchronized
    fun clearConsumedEvent(key: String) {
        consumedEvents.remove(key)
    }


    /**
     * 存放普通事件（非粘性）对应的 Event。
     */
    private val events = mutableMapOf<String, Event<*>>()

    /**
     * 存放粘性事件（新订阅者可获取最后一次值）对应的 Event。
     */
    private val stickyEvents = mutableMapOf<String, Event<*>>()

    /**
     * 通过 key 和 sticky 标记获取对应的事件封装对象。
     */
    fun with(key: String, isSticky: Boolean = false): Event<Any> =
        with(key, Any::class.java, isSticky)

    /**
     * 通过 Class 类型和 sticky 标记获取对应的事件封装对象。
     */
    fun <T> with(eventType: Class<T>, isSticky: Boolean = false): Event<T> {
        // The key is the class's fully qualified name, so with(String) using that same string
        // reaches the same Event.
        return with(eventType.name, eventType, isSticky)
    }

    /**
     * 根据 key & sticky 标记获取对应的事件封装类，如果不存在则创建。
     *
     * @param key 事件的唯一标识
     * @param type 事件类型的 Class，仅用于确定泛型类型
     * @param isSticky 是否为粘性事件
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>?, isSticky: Boolean): Event<T> {
        // Sticky and non-sticky Events live in separate maps, so the same key with a different
        // flag gives a different Event that never sees the other's values.
        val eventMap = if (isSticky) stickyEvents else events
        if (!eventMap.containsKey(key)) {
            // The first call for a key fixes its replay setting; later calls get the same Event
            // cast to whatever T they ask for.
            eventMap[key] = Event<T>(key, isSticky)
        }
        return eventMap[key] as Event<T>

    }


    /**
     * Event 内部类，用于封装一个 SharedFlow 及其相关操作。
     * @param key 事件唯一标识
     */
    class Event<T> constructor(
        private val key: String,
        isSticky: Boolean
    ) {
        /**
         * 如果是粘性事件 (sticky)，则 replay = 1；否则 replay = 0（非粘性）
         */
        private val _events: MutableSharedFlow<T> =
            MutableSharedFlow(replay = if (isSticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)

        /**
         * 只读的 SharedFlow，用于对外观察
         */
        val events = _events.asSharedFlow()


        /**
         * 订阅事件（不关心是否曾经消费过），事件发生时就立即回调 [action]。
         *
         * 根据 [minActiveState] 决定订阅持续的生命周期状态（默认 STARTED）。生命周期销毁时自动取消订阅。
         *
         * @param lifecycleOwner LifecycleOwner (Activity/Fragment)
         * @param dispatcher     事件处理时使用的协程调度器（默认主线程 immediate）
         * @param minActiveState 接收事件所需的最低生命周期状态
         * @param action         收到事件后的回调
         * @return               订阅ID，用于后续取消订阅
         */
        fun observeEvent(
            lifecycleOwner: LifecycleOwner,
            dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
            minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
            action: (T) -> Unit
        ): String {
            val subscriptionId = UUID.randomUUID().toString()
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    LogUtils.d("FlowBus: onDestroy - remove key=$key")
                    // Only the non-sticky map is touched here, so a sticky Event and its replayed
                    // value outlive the owner.
                    if (_events.subscriptionCount.value <= 0) {
                        instance.events.remove(key)
                    }
                    // Cancels and drops this subscription's job so the map does not keep it after
                    // the owner is gone.
                    instance.cancelSubscription(subscriptionId)
                }
            })


            val job = lifecycleOwner.lifecycleScope.launch(dispatcher) {
                // Collection is suspended while the lifecycle is below minActiveState, rather than
                // ended.
                lifecycleOwner.lifecycle.whenStateAtLeast(minActiveState) {
                    events.collect { value ->
                        try {
                            // Exceptions from action are logged, so one failing callback does not
                            // end collection.
                            action(value)
                        } catch (e: Exception) {
                            LogUtils.d("FlowBus: key=$key, error=${e.message}")
                        }
                    }
                }
            }

            // The job is kept under the returned id so cancelSubscription can stop collection
            // before the owner is destroyed.
            instance.subscriptionMap[subscriptionId] = job
            return subscriptionId
        }


        /**
         * 订阅一次性事件，事件一旦被处理后就不会再次触发回调。即使退到后台再回来也不会重复处理。
         *
         * 事件被消费后会通过 [isEventConsumed] & [markEventConsumed] 记录，避免重复。
         *
         * @param lifecycleOwner LifecycleOwner (Activity/Fragment)
         * @param dispatcher     事件处理时使用的协程调度器（默认主线程 immediate）
         * @param minActiveState 接收事件所需的最低生命周期状态
         * @param action         收到事件后的回调
         * @return               订阅ID，用于后续取消订阅
         */

        fun observeEventOnce(
            lifecycleOwner: LifecycleOwner,
            dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
            minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
            action: (T) -> Unit
        ): String {
            val subscriptionId = UUID.randomUUID().toString()
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    LogUtils.d("FlowBus: onDestroy - remove key=$key")
                    // 如果没有其他订阅者，则移除 Event
                    if (_events.subscriptionCount.value <= 0) {
                        instance.events.remove(key)
                    }
                    instance.cancelSubscription(subscriptionId)
                }
            })


            val job = lifecycleOwner.lifecycleScope.launch(dispatcher) {
                lifecycleOwner.lifecycle.whenStateAtLeast(minActiveState) {
                    try {
                        events.collect { value ->
                            if (!instance.isEventConsumed(key)) {
                                action(value)
                                // The mark is set only after action returns; if action throws, the key
                                // stays unconsumed and this collection ends.
                                instance.markEventConsumed(key)
                            }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        LogUtils.d("FlowBus: key=$key, error=${e.message}")
                    }
                }
            }

            instance.subscriptionMap[subscriptionId] = job

            return subscriptionId
        }

        /**
         * 发送事件，需要在协程环境中调用（挂起函数）。
         *
         * @param event 要发送的事件
         * @param dispatcher 发送事件时使用的协程调度器（默认主线程 immediate）
         */
        suspend fun setValue(event: T, dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate) {
            // With the default dispatcher, a caller on a background thread is switched to the main
            // thread before emitting.
            withContext(dispatcher) {
                // The mark is cleared before emitting, so any collector receiving this value finds
                // the key unconsumed.
                instance.clearConsumedEvent(key)
                _events.emit(event)
            }
        }


    }


    /**
     * 订阅ID与对应的Job的映射
     */
    private val subscriptionMap = mutableMapOf<String, Job>()


    /**
     * 根据订阅 ID 取消对应的订阅。
     */
    fun cancelSubscription(subscriptionId: String) {
        // An unknown id is a no-op.
        subscriptionMap[subscriptionId]?.cancel()
        subscriptionMap.remove(subscriptionId)
        LogUtils.d("FlowBus: Subscription $subscriptionId canceled")

    }


    /**
     * 清除指定 Key 的事件（释放内存）。
     */
    fun clearKey(key: String) {
        // A later with() for this key creates a new Event with no replayed value.
        runCatching {
            events.remove(key)
            stickyEvents.remove(key)
        }

    }

}
