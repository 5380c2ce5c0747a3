/*
 * Declares an ARouter provider for opening the AI cutout and AI filter screens from a
 * FragmentActivity with a requestCode, optionally with an image path, plus one entry with no
 * parameters.
 */
package com.dorrilix.lib_common.service

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider

interface IModuleAIService : IProvider {

    //AICutOut 模块
    fun goToAICutout(activity: FragmentActivity, requestCode: Int)

    //AICutOut 模块
    fun goToAICutout(activity: FragmentActivity, path: String, requestCode: Int)

    //AIFilter 模块
    fun goToAIFilter(activity: FragmentActivity, requestCode: Int)

    //AIFilter 模块
    fun goToAIFilter(activity: FragmentActivity, path: String, requestCode: Int)

    //AICommunication 模块
    fun goToAICommunicationCreation()
}
