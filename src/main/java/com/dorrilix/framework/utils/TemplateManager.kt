/*
 * Loads a template image from a URL, renders it into an off-screen share layout with name and size
 * labels, and hands the resulting screen-sized bitmap to a callback on the main thread.
 * shareTemplate drives the flow: the GlideUtils loader calls back with a bitmap, an IO coroutine
 * calls createShareImg to inflate, measure, lay out and draw the layout into a new bitmap, and the
 * result is delivered on Main. shareTemplate calls the callback passed to it, not the one stored
 * through setShareCallback.
 */
package com.dorrilix.framework.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.dorrilix.framework.databinding.ShareLayoutBinding
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.lib_base_res.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TemplateManager {

    private var shareCallback: ShareCallback? = null

    /**
     * 分享模板
     */
    fun shareTemplate(activity: FragmentActivity,templateUrl:String, templateName:String="", templateSize:String="",shareCallback: ShareCallback){
        // Once the load finishes, the work moves into an IO coroutine, so building the share image
        // happens on a background thread and not on the loader's callback thread.
        GlideUtils.loadImageAsBitmapAsync(templateUrl) { bitmap ->
            CoroutineScope(Dispatchers.IO).launch {
                // A null bitmap ends the flow here, and no callback is invoked.
                bitmap?.let {
                    // byteCount is width times height times bytes per pixel. For example, a
                    // 1080x1920 ARGB_8888 image gives 8,294,400. The value is only logged.
                    val size = it.byteCount.toLong()
                    LogUtil.i("图片的大小："+size)

                    val shareBitmap = createShareImg(activity,bitmap,templateName,templateSize)

                    // Delivery switches to Main so that the receiver can work with views directly.
                    withContext(Dispatchers.Main) {
                        shareCallback.onFinishedCreateSharePic(shareBitmap)
                    }
                }
            }
        }
    }

    /**
     * 生成分享的图片
     */
    private suspend fun createShareImg(activity: FragmentActivity,templateBitmap:Bitmap,templateName:String,templateSize:String):Bitmap{
        // The layout is inflated with the application context and no parent, so it is never
        // attached to a window and has to be measured and laid out by hand before it can be drawn.
        val binding = ShareLayoutBinding.inflate(LayoutInflater.from(Utils.getApp()))

        binding.ivSkull.setImageBitmap(templateBitmap)

        binding.tvTemplateNameTitle.text = activity.getString(R.string.template_name)
        binding.tvTemplateName.text = if (TextUtils.isEmpty(templateName)) "" else templateName
        binding.tvTemplateSizeTitle.text = activity.getString(R.string.template_size)
        binding.tvTemplateSize.text = if (TextUtils.isEmpty(templateSize)) "" else templateSize

        // The screen size sets the output size. For example, a 1080x2340 display produces a
        // 1080x2340 bitmap.
        val displayMetrics = Utils.getApp().resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // EXACTLY specs force the root view to the full screen size whatever its layout params
        // say, so measuredWidth and measuredHeight equal the screen dimensions.
        binding.rootLayout.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY))

        // Layout has to follow measure. Without it, the child views keep zero bounds and draw
        // nothing onto the canvas.
        binding.rootLayout.layout(0, 0, screenWidth, screenHeight); // 设置布局的大小和位置

        val bitmap = Bitmap.createBitmap(binding.rootLayout.measuredWidth, binding.rootLayout.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.rootLayout.draw(canvas)

        return bitmap
    }

    /**
     * Drawable 转 Bitmap
     */
    private fun toBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable already holds a bitmap, so that bitmap is returned without drawing.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Any other drawable is drawn at its intrinsic size. If that size is not positive, for
        // example -1 for a drawable with no intrinsic size, createBitmap throws.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun setShareCallback(shareCallback: ShareCallback){
        this.shareCallback = shareCallback
    }

    /**
     * Receives the finished share image. shareTemplate calls it on the main thread.
     */
    interface ShareCallback{
        fun onFinishedCreateSharePic(bitmap: Bitmap)
    }
}
