/*
 * Keeps the app's chosen display language as an integer code in SPUtils preferences and applies it
 * to a Context. languageList is the fixed table of supported beans, and getAppLanguageBean looks
 * the stored code up in it, falling back to the first entry. resetDelLanguage picks the stored
 * bean or, with nothing stored, the bean matching the system locale's language. It hands that bean
 * to initAppLanguage, which stores the code and builds a Context with that locale through
 * createConfiguration. Two lookup methods turn the current code into other codes for outside
 * services.
 */
package com.dorrilix.framework.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.framework.log.LogUtil
import java.util.Locale

object LanguageUtils {
    /**
     * 用于保存本地数据 key
     */
    const val KEY_LANGUAGE = "KEY_LANGUAGE"


    /**
     * 装载所有支持的语言Bean
     */
    private val languageList: MutableList<LanguageBean> = ArrayList()

    /**
     * 使用单例获取语言列表
     */
    fun getLanguageList(): List<LanguageBean> {
        return languageList
    }

    /**
     * 静态块，初始化语言列表
     */
    init {
        // Each bean's first argument is the code stored under KEY_LANGUAGE, and every mapping
        // below switches on these codes.
        languageList.add(LanguageBean(0, Locale.ENGLISH, "English"))
        languageList.add(LanguageBean(1, Locale.CHINA, "简体中文"))
        languageList.add(LanguageBean(2, Locale("es", "ES"), "Español"))
        languageList.add(LanguageBean(4, Locale.FRENCH, "Français"))
        languageList.add(LanguageBean(5, Locale.JAPAN, "日本語"))
        languageList.add(LanguageBean(6, Locale.GERMAN, "Deutsch"))
        languageList.add(LanguageBean(7, Locale.ITALIAN, "Italian"))
        languageList.add(LanguageBean(8, Locale("pt", "BR"), "Português"))
    }


    /**
     * 初始化重新应用的语言
     */
    @TargetApi(Build.VERSION_CODES.N)
    fun resetDelLanguage(context: Context?) {
        try {
            // -1 means no code has been stored yet.
            val spLanguage = SPUtils.getInstance()
                .getInt(KEY_LANGUAGE, -1)

            // With no stored code, the system locale's language picks the bean. For example, a
            // device in "es" resolves to code 2, and initAppLanguage then stores that code, so the
            // next call takes the else branch. With a null context this branch only logs, even
            // when a code is stored.
            if (context == null || spLanguage == -1) {
                val language = Locale.getDefault().language
                val languageBeanByString = getLanguageBeanByString(language)
                if (languageBeanByString != null) {
                    LogUtil.e("Language 默认语言：${languageBeanByString.text}")
                    // The returned Context is discarded here; what remains is the stored code and
                    // the process default LocaleList set in createConfiguration.
                    context?.let { initAppLanguage(it, languageBeanByString) }
                }
            } else {
                // A stored code missing from languageList still yields English through the
                // fallback in getAppLanguageBean.
                val appLanguageBean = getAppLanguageBean()
                LogUtil.e("Language 已存储语言：${appLanguageBean.text}")
                initAppLanguage(context, appLanguageBean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e("Language language init fail context is null : ${(context == null).toString()}")
        }
    }


    /**
     * 获取直播SDK语言代码，未匹配的语言当做英语处理
     */
    fun getLiveServiceLanguageCode(): String =
        when (getAppLanguageBean().code) {
            // Code 0, and any code not listed here, gives "en"; an unknown stored code has already
            // become English in getAppLanguageBean.
            1 -> {
                "zh"
            }
            2 -> {
                "es"
            }
            4 -> {
                "fr"
            }
            5 -> {//日语
                "ja"
            }
            6 -> {//德语
                "de"
            }
            7 -> {
                "it"
            }
            8 -> {
                "pt"
            }
            else -> {
                "en"
            }
        }


    /**
     * 获取图片Type类型
     */
    fun getPictureLanguageCode(): Int =
        when (getAppLanguageBean().code) {
            // Code 8 is not listed and, like code 0, returns 2 from the else branch; code 7
            // returns -1.
            1 -> {
                //中国
                0
            }
            2 -> {
                //西班牙
                8
            }
            4 -> {
                //法国
                5
            }
            5 -> {
                //日本
                6
            }
            6 -> {
                //德国
                4
            }
            7 -> {
                //意大利
                -1
            }
            else -> {//默认英语
                2
            }
        }



    /**
     * 通过语言简写获取语言Bean
     *
     * @param language 语言简写
     * @return LanguageBean
     */
    private fun getLanguageBeanByString(language: String): LanguageBean? {
        // Only the language part is compared, so the country is ignored: pt_PT or es_MX still
        // match codes 8 and 2, and any "zh" locale matches code 1. A language not in the list,
        // e.g. "ru", gives null.
        for (languageBean in languageList) {
            if (languageBean.locale.language == language) {
                return languageBean
            }
        }
        return null
    }

    /**
     * [获取应用程序内的语言]
     */
    fun getAppLanguageBean(): LanguageBean {
        var languageBean: LanguageBean? = null
        val spLanguage = SPUtils.getInstance()
            .getInt(KEY_LANGUAGE, -1)

        // This is a linear scan by code. A stored -1, or a code absent from the list, leaves
        // languageBean null, so languageList[0] (English) is returned.
        for (lb in languageList) {
            if (lb.code == spLanguage) {
                languageBean = lb
                break
            }
        }
        LogUtil.i("获取语言${languageBean?.code}")
        return languageBean ?: languageList[0]
    }

    /**
     * [设置应用程序语言代码]
     *
     * @param language [语言]
     */
    fun setAppLanguageCode(language: LanguageBean) {
        var languageBean: LanguageBean? = null
        // Only codes present in languageList are stored; an unknown code is ignored and the
        // previous value is kept. Matching is by code only, so the locale of the passed bean is
        // not checked.
        for (lb in languageList) {
            if (lb.code == language.code) {
                languageBean = lb
                break
            }
        }
        if (languageBean != null) {
            LogUtil.i("存储语言${language.code}")
            SPUtils.getInstance()
                .put(KEY_LANGUAGE, language.code)
        }
    }


    /**
     * [初始化应用语言]
     *
     * @param context  [上下文]
     * @param language [语言]
     */
    fun initAppLanguage(context: Context?, language: LanguageBean?): Context? =
        if (language != null && context != null) {
            // The code is persisted first, and the new locale is carried by the Context this call
            // returns.
            setAppLanguageCode(language)
            //7.0及以上
            LogUtil.e("LanguageUtil7.0及以上$language")
            createConfiguration(context, language.locale)
        } else {
            // If either argument is null, nothing is stored and the given context, possibly null,
            // is returned as is.
            context
        }

    /**
     *
     * @param context Context
     * @param language Locale 更改Context 语言（支持7.0 或以上）
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun createConfiguration(context: Context, language: Locale): Context {
        Log.e("当前系统语言", language.language)
        // createConfigurationContext returns a new Context whose resources use this configuration,
        // while LocaleList.setDefault also changes the process-wide default list. LocaleList needs
        // API 24, hence the TargetApi annotation.
        val configuration = context.resources.configuration
        configuration.setLocale(language)
        val localeList = LocaleList(language)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        return context.createConfigurationContext(configuration)
    }

    /**
     *
     * @param context Context 更改Context 语言（支持9.0以下）
     */
    private fun updateConfiguration(context: Context, language: Locale) {
        Log.e("当前系统语言", language.language)
        // Unlike createConfiguration, this changes the given context's Resources in place and sets
        // the JVM default Locale, returning nothing.
        val resources = context.resources
        Locale.setDefault(language)
        val config = resources.configuration
        config.setLocale(language)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
