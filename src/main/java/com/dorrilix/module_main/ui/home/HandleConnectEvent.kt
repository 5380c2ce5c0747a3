/*
 * Calls goConnect(true) only when the pair's second value is true.
 */
package com.dorrilix.module_main.ui.home

/**
 * 收到需要连接的事件时发起连接
 */
private fun HomeFragment.handleConnectEvent(event: Pair<Boolean, Boolean>) {
    if (event.second) {
        goConnect(true)
    }
}
