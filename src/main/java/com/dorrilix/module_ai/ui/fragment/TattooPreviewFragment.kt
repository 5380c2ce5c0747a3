/*
 * Shows one picture out of a list, picked by the position stored in the arguments, and asks the
 * hosting TattooPreviewActivity to show a loading dialog while an uncached picture downloads.
 * initView starts two loads at once: a background cache check that may open the dialog, and a
 * bitmap load whose callback marks the picture loaded, closes the dialog and puts the bitmap into
 * the view. The bitmapLoaded flag lets the cache check skip the dialog when the bitmap has already
 * arrived, and onDestroyView cancels a check still pending.
 */
package com.dorrilix.module_ai.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.module_ai.R
import com.dorrilix.module_ai.databinding.ModuleAiFragmentTattooPreviewBinding
import com.dorrilix.module_ai.ui.activity.TattooPreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TattooPreviewFragment() : BaseBindingMvvmFragment<ModuleAiFragmentTattooPreviewBinding>() {
    // The page and the pictures travel in the arguments, which the system hands back to a page it
    // re-creates (through the constructor without arguments) after a rotation or a restore.
    constructor(pos: Int, picList: List<String>) : this() {
        arguments = Bundle().apply {
            putInt("pos", pos)
            putStringArrayList("picList", ArrayList(picList))
        }
    }
    // The hosting activity, set on attach.
    private lateinit var tattooPreviewActivity: TattooPreviewActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException under any other activity, so this page can only be
        // hosted by TattooPreviewActivity.
        tattooPreviewActivity = context as TattooPreviewActivity
    }
    /**
     * Read from the arguments on every access; requireArguments throws if the page was built
     * without them.
     */
    private val pos get() = requireArguments().getInt("pos")
    private val picList get() = requireArguments().getStringArrayList("picList")!!
    private var cacheCheckJob: Job? = null
    private var bitmapLoaded = false

    override fun initView() {
        // Throws IndexOutOfBoundsException when pos lies outside the list.
        val url = picList[pos]
        GlideUtils.loadImage(url,binding.photoView)
        // The dialog opens only if the picture is not cached, the url is not empty and the bitmap
        // has not arrived yet, so a cached picture never shows it.
        cacheCheckJob = CoroutineScope(Dispatchers.IO).launch {
            // 检查图片是否已缓存
            val isCached = GlideUtils.checkImageCached(url)
            if (!isCached) {
                LogUtil.d("正在加载的url:$url")
                if(!TextUtils.isEmpty(url)){
                    withContext(Dispatchers.Main) {
                        if (!bitmapLoaded) {
                            tattooPreviewActivity.showLoadDialog()
                        }
                    }
                }
            }
        }

        if(!TextUtils.isEmpty(url)){
            GlideUtils.loadImageAsBitmapAsync(url, 0, callback = {
                bitmapLoaded = true
                tattooPreviewActivity.dismissLoadDialog()
                // The view may be gone by the time the download finishes; binding throws then.
                if (view != null) binding.photoView?.setImageBitmap(it)
            })
        }


    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.module_ai_fragment_tattoo_preview
    }

    override fun onDestroyView() {
        // Cancelling here keeps a late cache check from opening the dialog after the view is gone.
        cacheCheckJob?.cancel()
        super.onDestroyView()
    }

    fun onDestroyActivity() {}
}
