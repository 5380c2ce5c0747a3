/*
 * Keeps the app's language choice as an integer code in SPUtils storage and turns it into a
 * localized Context. Codes are resolved against the fixed languageList, and getAppLanguageBean
 * falls back to the first entry when nothing valid is stored. resetDelLanguage chooses between the
 * stored code and the device default language, then passes the chosen entry to initAppLanguage.
 * That method saves the code through setAppLanguageCode before building a configuration context.
 * The locale step also replaces the process-wide default locale list.
 */
package com.dorrilix.network.utils

import android.content.Context
import android.os.LocaleList
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import java.util.Locale

object LanguageUtils {

    // 存入语言字段的key
    const val KEY_LANGUAGE = "KEY_LANGUAGE"

    /**
     * Lookup table for stored codes; code 3 is absent, so a stored 3 resolves to the first entry
     * through getAppLanguageBean.
     */
    val languageList: List<LanguageBean> = mutableListOf(
        LanguageBean(0, Locale.ENGLISH, "English"),
        LanguageBean(1, Locale.CHINA, "简体中文"),
        LanguageBean(2, Locale("es", "ES"), "Español"),
        LanguageBean(4, Locale.FRENCH, "Français"),
        LanguageBean(5, Locale.JAPAN, "日本語"),
        LanguageBean(6, Locale.GERMAN, "Deutsch"),
        LanguageBean(7, Locale.ITALIAN, "Italian"),
        LanguageBean(8, Locale("pt", "BR"), "Português")
    )

    fun resetDelLanguage(context: Context?) {
        try {
            val languageType = SPUtils.getInstance().getInt(KEY_LANGUAGE, -1)
            // With no stored code (-1), the device language is matched by language only, so a
            // default of pt_PT finds the pt_BR entry; with no match the method returns without
            // changing anything.
            if (context == null || languageType == -1) {
                val localLanguage = Locale.getDefault().language
                val local = getLanguageBeanByString(localLanguage)
                local ?: return
                // When context is null, this branch only looks the entry up; nothing is applied or
                // stored.
                context?.let {
                    initAppLanguage(it, local)
                }
            } else if (context != null) {
                // A stored code always wins over the device language here, and initAppLanguage
                // saves it again.
                val languageBean = getAppLanguageBean()
                initAppLanguage(context, languageBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Language", "language init fail context is null : " + (context == null))
        }

    }

    fun getPictureLanguageCode(): Int {
        // Maps the stored language code to a second numbering: stored 1 gives 0, stored 7 gives
        // -1, and stored 8 or any unlisted code gives 2, the same as code 0.
        return when (getAppLanguageBean().code) {
            0 -> 2
            1 -> 0
            2 -> 8
            4 -> 5
            5 -> 6
            6 -> 4
            7 -> -1
            else -> 2
        }
    }

    private fun getLanguageBeanByString(language: String): LanguageBean? {
        // Returns the first entry whose language matches, ignoring country, or null when none
        // does.
        return languageList.find { it.locale.language == language }
    }

    // 获取APP存储的语言
    fun getAppLanguageBean(): LanguageBean {
        // A missing key gives -1, which matches no entry; that case and unknown codes such as 3
        // fall back to English at index 0.
        val languageCode = SPUtils.getInstance().getInt(KEY_LANGUAGE, -1)
        val languageBean = languageList.find {
            it.code == languageCode
        }
        languageBean?.let {
            return languageBean
        }
        val languageBeanDefault = languageList[0]
        return languageBeanDefault
    }


    // APP内切换改变语言标识
    fun setAppLanguageCode(language: LanguageBean) {
        // Only codes present in languageList are stored; an unknown code is silently ignored and
        // the earlier stored value stays.
        languageList.find {
            language.code == it.code
        }?.also {
            Log.i("切换语言-存储", language.code.toString())
            SPUtils.getInstance().put(KEY_LANGUAGE, language.code)
        }
    }

    fun initAppLanguage(context: Context?, language: LanguageBean?): Context? {
        var context = context
        // Returns the given context unchanged if either argument is null; otherwise the code is
        // stored first, so getAppLanguageBean reflects it, and a new context built for the locale
        // is returned.
        if (language != null && context != null) {
            setAppLanguageCode(language)
            Log.e("LanguageUtil", "7.0及以上" + language)
            context = createConfiguration(context, language.locale)
        }
        return context
    }

    private fun createConfiguration(context: Context, language: Locale): Context {
        Log.e("当前系统语言", language.language)
        val configuration = context.resources.configuration
        // Sets the locale on the resources' configuration and makes a one-entry LocaleList the
        // process-wide default before deriving a new context from that configuration.
        configuration.setLocale(language)
        val list = LocaleList(language)
        LocaleList.setDefault(list)
        configuration.setLocales(list)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Applies the locale to the existing Resources in place instead of creating a new context, and
     * also replaces the JVM default Locale.
     */
    private fun updateConfiguration(context: Context, language: Locale) {
        Log.e("当前系统语言", language.language)
        val resources = context.resources
        Locale.setDefault(language)
        val configuration = resources.configuration
        configuration.setLocale(language)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
