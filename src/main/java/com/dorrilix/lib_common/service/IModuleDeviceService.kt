/*
 * Declares an ARouter provider through which other modules read the printer model as a string and
 * get or show printer connection dialogs.
 */
package com.dorrilix.lib_common.service

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * createDisconnectDialog returns an AppCompatDialog to the caller, whereas showConnectDialog
 * returns nothing and takes a dismissCall callback instead.
 */
interface IModuleDeviceService : IProvider {

    //获取打印机型号
    fun getPrinterModel(): String

    //创建断开连接弹框
    fun createDisconnectDialog(activity: FragmentActivity, isShowSelectModel:Boolean): AppCompatDialog

    //显示打印机连接弹框
    fun showConnectDialog(activity: FragmentActivity, isShowSelectModel:Boolean, dismissCall:()->Unit)
}
