package com.dorrilix.module_device.bean

/**
 * SEARCH_SUCCESS means the search finished with no device found; found devices are
 * SEARCHING_HAS_DEVICE.
 */
enum class SearchUIState {
    SEARCHING,//正在搜索
    SEARCHING_HAS_DEVICE,//存在设备
    SEARCH_SUCCESS,//搜索成功此时没有设备
    SEARCH_FAIL//搜索失败
}
