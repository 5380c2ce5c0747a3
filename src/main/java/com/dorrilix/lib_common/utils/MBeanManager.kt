/*
 * Stores one consume-info object as a single JSON string in the default SPUtils preferences under
 * a fixed key, and parses it back on demand.
 */
package com.dorrilix.lib_common.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.lib_common.bean.MBeanConsumeInfo

object MBeanManager {

    /**
     * 保存或更新M豆消耗信息
     * @param mBeanConsumeInfo
     */
    fun saveMBeanConsumeInfo(mBeanConsumeInfo: MBeanConsumeInfo) {
        // Each call overwrites the earlier value, so only the latest info is kept.
        SPUtils.getInstance().put("KEY_M_BEAN_CONSUME_JSON", GsonUtils.toJson(mBeanConsumeInfo))
    }

    /**
     * 获取M豆消耗信息
     * @return MBeanConsumeInfo?
     */
    fun getMBeanConsumeInfo(): MBeanConsumeInfo? {
        val jsonString = SPUtils.getInstance().getString("KEY_M_BEAN_CONSUME_JSON")
        return jsonString?.let {
            GsonUtils.fromJson(it, MBeanConsumeInfo::class.java)
        }
    }
}
