/*
 * Wraps common Glide requests in one singleton so callers can load resource ids or URLs into
 * ImageViews with optional placeholder and error drawables. Each view-loading method starts from
 * Glide.with(context) and adds the placeholder and error only when their ids are non-null. It then
 * applies any size override and transformation before targeting the view. loadImageAsBitmapAsync
 * instead hands a decoded Bitmap, or null on failure, to a callback.
 */
package com.luck.picture.lib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object GlideUtils {

    fun loadImage(
        context: Context,
        drawableId: Int,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = null) {

        // Inside apply the RequestBuilder is the receiver, so placeholder and error are set on the
        // same request that into later starts; a null id skips that option.
        Glide.with(context)
            .load(drawableId).apply {
                placeholder?.let {
                    placeholder(it)
                }
                errorId?.let {
                    error(it)
                }
            }.into(imageView)
    }

    fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = null) {

        // Same as the resource-id overload, but it loads from a URL string.
        Glide.with(context)
            .load(url).apply {
                placeholder?.let {
                    placeholder(it)
                }
                errorId?.let {
                    error(it)
                }
            }.into(imageView)
    }


    /**
     * @param context 上下文
     * @param url 图片的url
     * @param imageView 要显示图片的ImageView
     * @param placeholder 占位图的资源ID（可空）
     * @param errorId 错误时显示的资源ID（可空）
     * @param radius 控制圆角的半径
     */
    fun loadRoundCornerImage(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = null,
        radius: Int
    ) {
        // RoundedCorners takes its radius in pixels, not dp; convert first, for example with
        // DensityUtil.dip2px as the preview adapter does.
        Glide.with(context)
            .load(url).apply {
                placeholder?.let {
                    placeholder(it)
                }
                errorId?.let {
                    error(it)
                }
            }
            .transform(RoundedCorners(radius))
            .into(imageView)
    }

    /**
     * @param context 上下文
     * @param url 图片的url
     * @param imageView 要显示图片的ImageView
     * @param width 图片宽度
     * @param height 图片高度
     * @param placeholder 占位图的资源ID（可空）
     * @param errorId 错误时显示的资源ID（可空）
     * @param radius 控制圆角的半径
     */
    fun loadRoundCornerImage(
        context: Context,
        url: String,
        imageView: ImageView,
        width: Int,
        height: Int,
        placeholder: Int? = null,
        errorId: Int? = null,
        radius: Int
    ) {
        // override makes Glide decode at width x height before the corners are rounded, so the
        // radius is measured against that size.
        Glide.with(context)
            .load(url).apply {
                placeholder?.let {
                    placeholder(it)
                }
                errorId?.let {
                    error(it)
                }
            }
            .override(width, height)
            .transform(RoundedCorners(radius))
            .into(imageView)
    }


    /**
     * @param context 上下文
     * @param iconId 图片的资源ID，例如R.drawable.***
     * @param imageView 要显示图片的ImageView
     * @param placeholder 占位图的资源ID（可空）
     * @param errorId 错误时显示的资源ID（可空）
     */
    fun loadCircleImage(
        context: Context,
        iconId: Int,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = null
    ) {
        // circleCrop center-crops the resource into a circle.
        Glide.with(context)
            .load(iconId)
            .apply {
                placeholder?.let {
                    placeholder(it)
                }
                errorId?.let {
                    error(it)
                }
            }
            .circleCrop()
            .into(imageView)
    }

    /**
     * @param context 上下文
     * @param url 图片的url
     * @param callback 异步加载结果回调
     */
    fun loadImageAsBitmapAsync(
        context: Context,
        url: String,
        callback: (Bitmap?) -> Unit
    ) {
        // A CustomTarget built without a size asks Glide for the image at its original dimensions.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Glide calls this on the main thread once decoding finishes.
                    callback(resource)
                }

                // Left empty, so the callback learns only of success or failure, never that the
                // bitmap was cleared.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // A failed load reports null, so every caller must handle a missing bitmap.
                    callback(null)
                }
            })
    }
}
