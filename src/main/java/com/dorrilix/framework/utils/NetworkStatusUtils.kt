/*
 * Answers on-demand connectivity questions through the app's ConnectivityManager and pushes
 * connectivity changes to registered listeners. The one-shot checks read the current network state
 * on every call and keep nothing. For push updates, registerListener adds to a listener list and
 * registers a single default-network callback the first time. That callback turns availability and
 * loss events into onNetworkRecovered and onNetworkLost calls posted to the main thread.
 * unregisterListener removes the callback once the list is empty, and isRegistered tracks whether
 * it is currently registered.
 */
package com.dorrilix.framework.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.Utils
import java.util.concurrent.CopyOnWriteArrayList

object NetworkStatusUtils {

    // 当前是否有可用网络（已连接且已验证）
    fun isNetworkAvailable(): Boolean {
        val cm =
            Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 29+, any network that has internet, is validated and reports connected counts,
        // not only the active one; below that, only the active network is checked. A null active
        // network gives null capabilities and so false.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // API 29+ 遍历所有网络
            cm.allNetworks.any { network ->
                val capabilities = cm.getNetworkCapabilities(network)
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true &&
                        cm.getNetworkInfo(network)?.isConnected == true
            }
        } else {
            val activeNetwork = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(activeNetwork)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true &&
                    cm.getNetworkInfo(activeNetwork)?.isConnected == true
        }
    }

    // 表示当前无网络（未连接）
    fun isNetworkDisconnected(): Boolean {
        return !isNetworkAvailable()
    }

    // 弱网检测
    fun isWeakNetwork(): Boolean {
        val cm =
            Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities, is reported as weak, so this returns true when
        // offline.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return true

        // Cellular is tested before Wi-Fi, and other transports such as Ethernet are never treated
        // as weak.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> is2GNetwork()
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> isWeakWifiSignal()
            else -> false
        }
    }

    private fun is2GNetwork(): Boolean {
        val telephonyManager =
            Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only these older radio types count as weak; every other type, including unknown, gives
        // false.
        return when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> true

            else -> false
        }
    }

    private fun isWeakWifiSignal(): Boolean {
        val wifiManager =
            Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo = wifiManager.connectionInfo ?: return true
        // RSSI is in dBm: -85 gives true, while -80 and -60 give false. A missing connection info
        // counts as weak.
        return connectionInfo.rssi < -80 // A weak signal threshold
    }

    /**
     * Prevents registerListener from registering the same callback twice; unregisterListener
     * clears it.
     */
    private var isRegistered = false

    private fun getConnectivityManager(): ConnectivityManager? {
        return Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * onNetworkLost has an empty default, so implementers may handle recovery only.
     */
    interface NetworkStatusListener {
        fun onNetworkRecovered(isWiFi: Boolean, isCellular: Boolean)
        fun onNetworkLost() {}
    }

    /**
     * The copy-on-write list lets a listener unregister itself from inside a callback while
     * forEach iterates a snapshot.
     */
    private val networkListeners = CopyOnWriteArrayList<NetworkStatusListener>()

    /**
     * Every listener call is posted here, so listeners run on the main thread whatever thread the
     * system callback uses.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // The transport flags come from the current active network via getNetworkType, not
            // from the network argument; if they cannot be read, both are false.
            val (isWiFi, isCellular) = getNetworkType()
            mainHandler.post {
                networkListeners.forEach { listener ->
                    listener.onNetworkRecovered(isWiFi, isCellular)
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // onLost and onUnavailable both map to onNetworkLost, so listeners cannot tell the two
            // apart.
            mainHandler.post {
                networkListeners.forEach { listener ->
                    listener.onNetworkLost() // 网络断开
                }
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            mainHandler.post {
                networkListeners.forEach { listener ->
                    listener.onNetworkLost() // 无可用网络
                }
            }
        }
    }

    fun registerListener(listener: NetworkStatusListener) {
        // Adding the same listener twice keeps one entry, but the state sync below still runs on
        // each call.
        if (!networkListeners.contains(listener)) {
            networkListeners.add(listener)
        }

        // 注册默认网络回调
        if (!isRegistered && getConnectivityManager() != null) {
            // The system also reports the current default network to a newly registered callback.
            // So the first listener can get onNetworkRecovered twice: once from the callback and
            // once from the sync below.
            getConnectivityManager()?.registerDefaultNetworkCallback(networkCallback)
            isRegistered = true
        }

        // 初始状态同步
        if (isNetworkAvailable()) {
            val (isWiFi, isCellular) = getNetworkType()
            mainHandler.post {
                listener.onNetworkRecovered(isWiFi, isCellular)  // 新监听者立即收到当前状态
            }
        }
    }

    fun unregisterListener(listener: NetworkStatusListener) {
        // Removing an unknown listener changes nothing, and the callback stays registered while
        // any listener remains.
        networkListeners.remove(listener)

        // 只在完全没有监听器时才注销 Callback
        if (networkListeners.isEmpty() && isRegistered && getConnectivityManager() != null) {
            getConnectivityManager()?.unregisterNetworkCallback(networkCallback)
            isRegistered = false
        }
    }

    /**
     * Returns (isWiFi, isCellular): Wi-Fi gives (true, false) and cellular gives (false, true). A
     * missing manager, active network or capabilities gives (false, false).
     */
    private fun getNetworkType(): Pair<Boolean, Boolean> {
        val cm =
            getConnectivityManager() ?: return Pair(false, false)

        val activeNetwork = cm.activeNetwork ?: return Pair(false, false)
        val networkCapabilities =
            cm.getNetworkCapabilities(activeNetwork) ?: return Pair(false, false)

        val isWiFi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        val isCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        return Pair(isWiFi, isCellular)
    }
}
