/*
 * Stores two boolean flags, privacy agreement and guide shown, in SPUtils' default preferences;
 * each getter returns false until its matching save call has stored a value.
 */
package com.dorrilix.module_main.util

import com.blankj.utilcode.util.SPUtils

object MainCache {
    fun saveIsAgreePrivacy(value: Boolean) {
        SPUtils.getInstance().put("KEY_IS_AGREE_PRIVACY_TATTOO", value)
    }

    fun getIsAgreePrivacy() = SPUtils.getInstance().getBoolean("KEY_IS_AGREE_PRIVACY_TATTOO", false)

    fun getIsShowGuide() = SPUtils.getInstance().getBoolean("KEY_IS_SHOW_GUIDE", false)
    fun saveIsShowGuide(value: Boolean) {
        SPUtils.getInstance().put("KEY_IS_SHOW_GUIDE", value)
    }
}
