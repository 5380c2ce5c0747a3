/*
 * Wraps ARouter navigation so that each target gets its arguments as one nested Bundle under
 * KEY_PAGE_DATA. The receiving Activity reads that Bundle back through getPageDataBundle.
 * initARouter initialises ARouter with the Application, as ARouter requires before any navigation
 * through ARouter.getInstance().
 */
package com.dorrilix.lib_common

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils

object ARouterManager {
    /**
     * goToPage, goToWebPage and goToPayPalPage all put their Bundle under this one extra.
     */
    const val KEY_PAGE_DATA = "key_page_data"
    /**
     * Keys inside the nested Bundle that the web and PayPal methods fill.
     */
    const val WEB_PAGE_TYPE = "WEB_PAGE_TYPE"
    const val WEB_PAGE_TITLE = "WEB_PAGE_TITLE"
    const val WEB_PAGE_URL = "WEB_PAGE_URL"
    /**
     * Values passed as webType.
     */
    const val WEB_PAGE_CUSTOMER_SERVICE = 0
    const val WEB_PAGE_HELP_CENTER = 1
    const val WEB_PAGE_ABOUT = 2
    const val WEB_PAGE_PAYPAL = 3
    fun initARouter(application: Application) {
        ARouter.init(application)
        LogUtils.d("MyApplication ARouter initialized")
    }
    /**
     * 跳转页面
     * @param route 页面路由地址
     * @param bundle 传参
     * @param flag 路由跳转配置（如添加flag直接清空task中所有activity到启动的activity）
     */
    fun goToPage(route: String, bundle: Bundle = Bundle(), flag: Int = 0) {
        // The default flag 0 adds no intent flags. An empty Bundle is still attached, so the
        // target's getPageDataBundle returns non-null.
        ARouter.getInstance().build(route)
            .withBundle(KEY_PAGE_DATA, bundle)
            .withFlags(flag)
            .navigation()
    }
    /**
     * 跳转页面（startActivityForResult方式）
     * @param context 当前 activity
     * @param requestCode 请求码
     * @param route 页面路由地址
     * @param bundle 传参
     * @param flag 路由跳转配置（如添加flag直接清空task中所有activity到启动的activity）
     */
    fun goToPage(context: Activity, requestCode: Int, route: String, bundle: Bundle = Bundle(), flag: Int = 0) {
        // Starts the target for a result, so the answer comes back to context under requestCode.
        ARouter.getInstance().build(route).withBundle(KEY_PAGE_DATA, bundle).withFlags(flag).navigation(context, requestCode)
    }
    /**
     * 跳转web页
     * @param context 当前 activity
     * @param route 页面路由地址
     * @param webType web界面模式
     * @param title webPageTitle
     * @param webUrl webPageUrl
     */
    fun goToWebPage(
        context: Activity,
        route: String,
        webType: Int,
        title: String,
        webUrl: String,
        requestCode: Int = 0
    ) {
        val bundle = Bundle()
        bundle.putInt(WEB_PAGE_TYPE, webType)
        bundle.putString(WEB_PAGE_TITLE, title)
        bundle.putString(WEB_PAGE_URL, webUrl)
        // Unlike goToPage, no flags are applied here.
        ARouter.getInstance().build(route).withBundle(KEY_PAGE_DATA, bundle).navigation(context, requestCode)
    }
    fun goToPayPalPage(
        context: Activity,
        route: String,
        webType: Int,
        title: String,
        orderInfoJson: String,
        requestCode: Int = 0
    ) {
        val bundle = Bundle()
        bundle.putInt(WEB_PAGE_TYPE, webType)
        bundle.putString(WEB_PAGE_TITLE, title)
        // The order JSON goes under the URL key, so the receiving page reads it from the same key
        // as a web URL.
        bundle.putString(WEB_PAGE_URL, orderInfoJson)
        ARouter.getInstance().build(route)
            .withBundle(KEY_PAGE_DATA, bundle)
            .navigation(context, requestCode)
    }
    /**
     * 获取 activity 传参
     * @param intent 跳转页面传递的参数，activity.getIntent()
     */
    fun getPageDataBundle(intent: Intent): Bundle? {
        // Returns null when the Intent has no extra under KEY_PAGE_DATA.
        return intent.getBundleExtra(KEY_PAGE_DATA)
    }
}
