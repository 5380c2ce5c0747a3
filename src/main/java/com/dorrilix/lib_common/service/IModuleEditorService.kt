/*
 * Declares an ARouter provider for picking or capturing media, reading and setting the SizeUnit,
 * and opening the editor. Selection results come back as lists of path strings through onResult
 * callbacks, not as return values.
 */
package com.dorrilix.lib_common.service

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.dorrilix.lib_common.bean.SizeUnit

interface IModuleEditorService : IProvider {

     fun toPictureSelector( context: Context, max:Int,onResult:(List<String>)->Unit)

     fun openPictureCamera( context: Context,onResult:(List<String>)->Unit)

    //获取单位
     fun getSizeUnit(): SizeUnit

    //设置单位
     fun setUnit(sizeUnit: SizeUnit)

     /**
      * The three toEditor overloads take one image path with a paper size, a list with an image
      * size plus channelID, or a list with a row and column grid.
      */
     fun toEditor(context: Context, imagePath:String, paperWidth: Int, paperHeight: Int,channelID: Int)

     fun toEditor(context: Context, imagePaths:List<String>, imageWidth: Int, imageHeight: Int,channelID: Int)

     fun toEditor(context: Context, imagePaths:List<String>, width: Int, height: Int,row: Int,colum: Int)

    fun toPictureSelectorEditor(context: Context, max: Int,width: Int,height: Int)

    /**
     * isSupportImage defaults to true, so callers may omit it and then pass onResult as a trailing
     * lambda.
     */
    fun openPictureOrVideoSelector(context: FragmentActivity, maxSelectCount: Int, isSupportImage: Boolean = true, onResult:(List<String>)->Unit)
}
