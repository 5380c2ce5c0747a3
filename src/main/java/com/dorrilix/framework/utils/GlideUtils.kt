/*
 * Wraps Glide so that one call can load an image from a URL, resource id, Bitmap or Drawable into
 * an ImageView or a callback. Each function builds a request and sets placeholder and error images
 * only when they are given. It then chains bitmap transformations in a fixed order, such as a
 * background fill, center crop, rounded corners or a circle crop, and starts the load with into or
 * submit. Requests made with Utils.getApp() follow the application's lifetime, while those given a
 * Context follow that context. The object keeps no state between calls; loadImageWithCorner relies
 * on drawableToBitmap and ImageLoadListener, and checkImageCached asks Glide's caches without
 * fetching.
 */
package com.dorrilix.framework.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.dorrilix.framework.R
import com.dorrilix.framework.ext.getDimenPxById

import java.util.concurrent.TimeUnit

/**
 * 图片加载工具类
 */
object GlideUtils {
    /**
     * 加载在线网络图片
     */
    fun loadImgOnline(url: String, localDirPath: String, onFail: (() -> Unit)? = null, callback: (drawable: Drawable) -> Unit) {
        // Bound to the application context, so the load is not cancelled when a screen goes away.
        // callback runs only on success, once the picture is saved in localDirPath under the URL's
        // file name (where the callers read it); a failure calls onFail.
        Glide.with(Utils.getApp())
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Saving is called before callback, so whatever callback does afterwards
                    // happens only once the save call has returned.
                    FileUtils.saveDrawableToLocal(resource, url, localDirPath)
                    callback(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // With a null onFail a failure is silent, and neither lambda runs.
                    onFail?.invoke()
                }

                // The target keeps no reference of its own to the drawable, so there is nothing to
                // drop when Glide clears it.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }


    /**
     * 加载图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param radius 圆角
     *
     */
    fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = R.mipmap.pic_error,
        bgColorID: Int? = null,
        radius: Int? = null
    ) {
        // Transformations run in list order, so the background is filled before RoundedCorners
        // cuts the corners. For example, with bgColorID and radius = 16 both set, transparent
        // pixels are painted first and then the corners are rounded at 16 px. bgColorID is a color
        // resource id resolved through ContextCompat, while radius is already in pixels.
        val transList = arrayListOf<Transformation<Bitmap>>()
        bgColorID?.let { color ->
            transList.add(BackgroundColorTransformation(ContextCompat.getColor(context, color)))
        }

        radius?.let { radius ->
            transList.add(RoundedCorners(radius))
        }
        // Glide.with(context) ties the request to that context, so a load started for an Activity
        // stops along with it.
        val glide = Glide.with(context)
            .load(url)

        placeholder?.let { glide.placeholder(it) }
        // errorId defaults to R.mipmap.pic_error, so a caller must pass null explicitly to get no
        // error image.
        errorId?.let { glide.error(it) }

        // MultiTransformation does not accept an empty list, so it is only built when at least one
        // step was added; with neither option set the image keeps Glide's default handling.
        if (transList.isNotEmpty()) {
            glide.transform(MultiTransformation(transList))
        }
        glide.into(imageView)
    }

    /**
     * 加载图片
     * @param context 上下文
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param radius 圆角
     *
     */
    fun loadImageWithIntDrawable(
        context: Context,
        drawableId: Int,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = R.mipmap.pic_error,
        bgColorID: Int? = null,
        radius: Int? = null
    ) {
        // Same pipeline as the URL overload of loadImage, with a resource id as the model:
        // background first, then corners in pixels.
        val transList = arrayListOf<Transformation<Bitmap>>()
        bgColorID?.let { color ->
            transList.add(BackgroundColorTransformation(ContextCompat.getColor(context, color)))
        }

        radius?.let { radius ->
            transList.add(RoundedCorners(radius))
        }
        val glide = Glide.with(context).load(drawableId)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }

        if (transList.isNotEmpty()) {
            glide.transform(MultiTransformation(transList))
        }
        glide.into(imageView)
    }


    /**
     * 加载图片: 圆形
     * @param context 上下文
     * @param url 图片地址
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param bgColor 背景色
     *
     */
    fun loadRoundUserImageWithBg(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = R.mipmap.pic_error,
        bgColor: Int = R.color.color_F5F6F6
    ) {
        // Order matters here: CenterCrop fills the view's bounds, the background then covers
        // transparent pixels, and CircleCrop cuts last so the area outside the circle stays
        // transparent instead of taking bgColor.
        val multi = MultiTransformation(
            CenterCrop(),
            BackgroundColorTransformation(
                ContextCompat.getColor(
                    context,
                    bgColor
                )
            ), CircleCrop()
        )
        val glide = Glide.with(context).load(url)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        // DiskCacheStrategy.ALL keeps both the downloaded data and the transformed circle on disk,
        // so a later load of the same URL at the same size can skip decoding and transforming.
        glide.diskCacheStrategy(DiskCacheStrategy.ALL).transform(multi).into(imageView)
    }


    /**
     * 加载图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     *
     */
    fun loadRoundUserImage(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = R.mipmap.pic_error
    ) {
        // No transformation is set here, so the picture is shown as decoded and shaped only by the
        // ImageView's own scale type.
        val glide = Glide.with(context).load(url)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        glide.into(imageView)
    }

    /**
     * 加载图片: 居中裁剪，带背景色和圆角
     * @param context 上下文
     * @param imageUrl 图片地址
     * @param img imageView
     * @param placeholderRes 占位图
     * @param errorRes 错误图
     * @param bgColor 背景色
     * @param radius 圆角尺寸资源id
     *
     */
    fun loadImageWithBg(
        context: Context,
        imageUrl: String,
        img: ImageView,
        placeholderRes: Int? = null,
        errorRes: Int? = R.mipmap.pic_error,
        bgColor: Int = R.color.color_F5F6F6,
        radius: Int
    ) {
        val glide = Glide.with(context).load(imageUrl)
        placeholderRes?.let { glide.placeholder(it) }
        errorRes?.let { glide.error(it) }
        // Applied in order: CenterCrop, then background, then rounded corners. radius is a
        // resource id passed to getDimenPxById, not a pixel radius.
        glide.diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(
                CenterCrop(), MultiTransformation(
                    BackgroundColorTransformation(
                        ContextCompat.getColor(
                            context,
                            bgColor
                        )
                    ), RoundedCorners(context.getDimenPxById(radius))
                )
            )
            .into(img)
    }

    /**
     * 加载图片: 带背景色
     * @param context 上下文
     * @param url 图片地址
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param bgColor 背景色
     *
     */
    fun loadImageWithBg(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = R.mipmap.pic_error,
        bgColor: Int = R.color.color_F5F6F6
    ) {
        // Only the background step runs, with no crop or scale transformation, so transparent
        // regions get bgColor (a color resource id, defaulting to R.color.color_F5F6F6).
        val glide = Glide.with(context).load(url)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        glide.diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(
                BackgroundColorTransformation(
                    ContextCompat.getColor(
                        context,
                        bgColor
                    )
                )
            )
            .into(imageView)
    }


    /**
     * 加载图片: 带背景色，限定尺寸
     * @param context 上下文
     * @param url 图片地址
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param bgColor 背景色
     *
     */
    fun loadImageWithBgMax(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = R.mipmap.pic_error,
        bgColor: Int = R.color.color_F5F6F6,
        maxWidth: Int,
        maxHeight: Int
    ) {
        // override makes Glide size the request for maxWidth × maxHeight instead of measuring the
        // view. For example, 400 and 300 request a 400×300 target, and the transformed result
        // cached on disk is keyed to that size.
        val glide = Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        glide.diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(
                BackgroundColorTransformation(
                    ContextCompat.getColor(
                        context,
                        bgColor
                    )
                )
            )
            .into(imageView)
    }

    /**
     * 加载图片: 居中裁剪，带背景色
     * @param context 上下文
     * @param url 图片地址
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param bgColor 背景色
     *
     */
    fun loadImageWithBgCenterCrop(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = R.mipmap.pic_error,
        bgColor: Int = R.color.color_F5F6F6
    ) {
        // CenterCrop runs before the background, so the background only fills transparency left
        // inside the cropped frame.
        val glide = Glide.with(context).load(url)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        glide.diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(
                CenterCrop(),
                BackgroundColorTransformation(
                    ContextCompat.getColor(
                        context,
                        bgColor
                    )
                )
            )
            .into(imageView)
    }

    /**
     * 加载图片
     * @param drawableId 图片资源id
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     *
     */
    fun loadImage(
        @DrawableRes drawableId: Int,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = null
    ) {
        // Uses the application context, so the load is not tied to the screen that owns imageView.
        // Here errorId defaults to null, unlike the overloads that take a Context.
        val glide = Glide.with(Utils.getApp()).load(drawableId)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        glide.into(imageView)
    }


    /**
     * 加载图片
     * @param url 图片地址
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param requestListener 加载完成监听器
     *
     */
    fun loadImage(
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = null,
        requestListener: RequestListener<Drawable>? = null
    ) {
        val glide = Glide.with(Utils.getApp()).load(url)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        // The listener is set even when null, which leaves the request without one. A listener
        // that returns true from its callbacks takes over setting imageView from Glide.
        glide.listener(requestListener).into(imageView)
    }


    /**
     * 加载图片 带圆角
     * @param url 图片地址
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param radius 圆角弧度
     *
     */
    fun loadRoundCornerImage(
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = null,
        radius: Int
    ) {
        // radius is in pixels of the decoded bitmap, and with no crop step before it the corners
        // are cut on the image as decoded.
        val glide = Glide.with(Utils.getApp()).load(url)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        glide.transform(RoundedCorners(radius)).into(imageView)
    }

    /**
     * 加载Bitmap 图片 带圆角
     * @param bmp bitmap
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param radius 圆角弧度
     *
     */
    fun loadRoundCornerImage(
        bmp: Bitmap,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = null,
        radius: Int
    ) {
        // A Bitmap already in memory still goes through Glide so that RoundedCorners can be
        // applied. Glide does not write such in-memory models to its disk cache.
        val glide = Glide.with(Utils.getApp()).load(bmp)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        glide.transform(RoundedCorners(radius)).into(imageView)
    }

    /**
     * 加载Drawable 图片 带圆角
     * @param drawable drawable
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param radius 圆角弧度
     *
     */
    fun loadRoundCornerImage(
        drawable: Drawable,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = null,
        radius: Int
    ) {
        // As with the Bitmap overload, the Drawable is rounded by Glide and is not kept in the
        // disk cache.
        val glide = Glide.with(Utils.getApp()).load(drawable)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        glide.transform(RoundedCorners(radius)).into(imageView)
    }

    /**
     * 加载图片 带圆角,居中裁剪，圆角，宽度充满，高度自适应
     * @param url 图片地址
     * @param imageView imageView
     * @param radius 圆角弧度
     *
     */
    fun loadRoundCornerImageCenterCrop(
        url: String,
        imageView: ImageView,
        radius: Int
    ) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped frame that
        // fills the view; radius is in pixels.
        Glide.with(Utils.getApp()).load(url)
            .transform(CenterCrop(), RoundedCorners(radius)).override(-1, -2)
            .into(imageView)
    }


    /**
     * 加载图片，圆形
     * @param url 图片地址
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param callback image drawable 加载完成回调
     *
     */
    fun loadRoundImage(
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = null,
        callback: ((d: Drawable) -> Unit)
    ) {
        val glide = Glide.with(Utils.getApp()).load(url)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        // circleCrop makes the result round, and callback receives the already circle-cropped
        // drawable, not the source image.
        glide.circleCrop().listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on to show errorId, or nothing, in imageView;
                // callback is never called on failure.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // RequestListener runs before the target is filled, so callback sees the drawable
                // just before imageView shows it.
                callback(resource)
                // Returning false keeps Glide's normal path, so the drawable is still set into
                // imageView after callback has run.
                return false
            }
        }).into(imageView)
    }

    /**
     * 加载应用icon ，圆形
     * @param iconId 图片id
     * @param imageView imageView
     * @param placeholder 占位图
     * @param errorId 错误图
     * @param callback image drawable 加载完成回调
     *
     */
    fun loadRoundImage(
        iconId: Int,
        imageView: ImageView,
        placeholder: Int? = null,
        errorId: Int? = null,
        callback: ((d: Drawable) -> Unit)
    ) {
        // Same flow as the URL version: circle crop, callback with the cropped drawable on
        // success, and Glide still fills imageView because both listener methods return false.
        val glide = Glide.with(Utils.getApp()).load(iconId)
        placeholder?.let { glide.placeholder(it) }
        errorId?.let { glide.error(it) }
        glide.circleCrop().listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                callback(resource)
                return false
            }
        }).into(imageView)
    }

    /**
     * 异步加载图片到Bitmap
     * @param url 图片地址
     * @param radius 圆角半径，0表示不添加圆角
     * @param callback 加载完成回调，返回Bitmap
     */
    fun loadImageAsBitmapAsync(
        url: String,
        radius: Int = 0,
        callback: (bitmap: Bitmap) -> Unit
    ) {
        // A radius of 0 loads the bitmap untouched, and any other value takes the RoundedCorners
        // branch. Each CustomTarget is created without a size, so Glide loads the image at its
        // original dimensions.
        if (radius == 0) {
            Glide.with(Utils.getApp())
                .asBitmap()
                .load(url)
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Called on the main thread once decoding finishes. A failed load
                            // never reaches callback, because onLoadFailed is not overridden here.
                            callback(resource)
                        }

                        // Nothing is kept by this target, so clearing has nothing to release.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    }
                )
        } else {
            Glide.with(Utils.getApp())
                .asBitmap()
                .load(url)
                .transform(RoundedCorners(radius))
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The bitmap received here already has its corners rounded by radius
                            // pixels.
                            callback(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    }
                )
        }

    }

    /**
     * 加载图片
     * @param imageUrl 图片url
     * @param imageView  ImageView 控件
     * @param cornerRadius 圆角弧度
     * @param placeholder 占位图
     * @param errorRes 错误图
     * @param listener 图片加载 监听器
     */
    fun loadImageWithCorner(
        imageUrl: String,
        imageView: ImageView,
        cornerRadius: Int,
        placeholder: Int = 0,
        errorRes: Int = 0,
        listener: ImageLoadListener? = null
    ) {
        // 创建请求选项
        val requestBuilder = Glide.with(Utils.getApp())
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        // 添加圆角变换
        if (cornerRadius > 0) {
            // A cornerRadius of 0 or less adds no rounding, since RoundedCorners only accepts a
            // positive radius.
            requestBuilder.transform(RoundedCorners(cornerRadius))
        }

        // 设置占位图
        if (placeholder != 0) {
            // 0 is the "no placeholder" default, so a real resource id must be passed to get one;
            // errorRes below works the same way.
            requestBuilder.placeholder(placeholder)
        }

        // 设置错误图
        if (errorRes != 0) {
            requestBuilder.error(errorRes)
        }

        // 使用自定义监听器包装原始监听器
        requestBuilder.listener(object : RequestListener<Drawable> {
            // Both callbacks return false, so Glide still shows the error image or sets the loaded
            // image (with the cross-fade) after listener has been told.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // e can be null when Glide has no exception to report; a null listener is simply
                // skipped.
                listener?.onLoadFailed(e)
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The drawable is turned into a Bitmap before it reaches listener. For a
                // BitmapDrawable this is the very Bitmap that Glide is displaying, not a copy, so
                // listener must not recycle or change it.
                listener?.onLoadSuccess(drawableToBitmap(resource))
                return false
            }
        })

        // 加载图片
        requestBuilder.into(imageView)
    }


    /**
     * 将Drawable 转bitmap
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            // The backing bitmap is returned directly, so the caller shares it with the drawable.
            return drawable.bitmap
        }

        // 处理其他Drawable类型
        val bitmap = createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1)
        )
        // Other drawables are drawn onto a new bitmap of their intrinsic size. A drawable that
        // reports -1 for a dimension gets 1 px there because of coerceAtLeast(1); for example, -1
        // × 40 becomes 1 × 40.
        val canvas = Canvas(bitmap)
        // Bounds must be set because a Drawable draws into its bounds; without this call it would
        // use whatever bounds it had before, which may be empty.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }


    /**
     * 检查图片是否有本地缓存
     * @param url 图片url
     */
    suspend fun checkImageCached(
        url: String?
    ): Boolean {
        // onlyRetrieveFromCache makes the request fail on a miss instead of going to the network.
        // submit() returns a future rather than filling a view.
        val futureTarget: FutureTarget<Bitmap> = Glide.with(Utils.getApp())
            .asBitmap()
            .load(url)
            .onlyRetrieveFromCache(true) // 关键：仅尝试从缓存读取
            .submit()

        // get waits on the calling thread for at most 100 ms. A cache miss, a null url, a timeout
        // or an interruption all throw and leave status false.
        var status = false
        try {
            // 设置超时，防止无限等待
            val bitmap: Bitmap? = futureTarget.get(100, TimeUnit.MILLISECONDS)

            // 重要：清除 FutureTarget，释放资源
            Glide.with(Utils.getApp()).clear(futureTarget)

            // 检查返回的 Bitmap 是否有效
            status = bitmap != null
        } catch (e: Exception) {
        }
        // True only when a bitmap came back within the time limit.
        return status
    }


    /**
     * 按指定规则加载图片（若尺寸不对，需要按比例进行裁剪）
     * @param isCenterCrop true: CenterCrop | false: FitCenter
     * @param  isAddBackground 是否添加背景(默认false)
     * @param radius 圆角大小
     * @param isCircle 是否需要添加圆形效果
     */
    fun loadEffectImage(
        context: Context,
        url: String? = null,
        imageView: ImageView,
        isAddBackground: Boolean = false,
        radius: Int = 0,
        placeholder: Int = 0,
        errorRes: Int = 0,
        isCenterCrop: Boolean = true,
        isCircle: Boolean = false
    ) {


        // Glide.with throws for an Activity that is already destroyed, so a finishing or destroyed
        // FragmentActivity returns before any request is built. Other Context types are not
        // checked.
        try {
            if (context is FragmentActivity) {
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
            }
            // With a null url nothing happens at all: no placeholder or error image is set on
            // imageView.
            url?.let { mUrl ->
                // 获取imageView真实宽高
                val imageViewWidth = imageView.width
                // This is the view's current size, which is 0 before layout. Because
                // apply(options) runs after override(Target.SIZE_ORIGINAL) below, this view size
                // is the one that takes effect.
                val imageViewHeight = imageView.height
                val options = RequestOptions()
                    .override(imageViewWidth, imageViewHeight)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                val transList = arrayListOf<BitmapTransformation>()
                // The scale step always comes first, so transList holds CenterCrop or FitCenter
                // before anything else is added.
                if (isCenterCrop) {
                    //按比例缩放充满整个控件，超出部分会被裁剪
                    transList.add(CenterCrop())
                } else {
                    //会按照比例完全显示全部，不会进行裁剪
                    transList.add(FitCenter())
                }
                //添加背景（透明区域需要添加背景）
                if (isAddBackground) {
                    // The color is fixed to R.color.color_F5F6F6, read from the application
                    // context; callers cannot pass in a background color.
                    val bgColor = ContextCompat.getColor(Utils.getApp(), R.color.color_F5F6F6)
                    transList.add(BackgroundColorTransformation(bgColor))
                }
                // isCircle wins over radius: isCircle = true with radius = 12 gives CircleCrop
                // only, while radius 0 with isCircle false adds no shape step.
                val lastImgTrans: BitmapTransformation? =
                    if (isCircle) {
                        CircleCrop()
                    } else if (radius > 0) {
                        RoundedCorners(radius)
                    } else {
                        null
                    }

                // The final order is scale, then optional background, then optional shape. For
                // example, isCenterCrop = false, isAddBackground = true and radius = 8 yield
                // FitCenter, background, RoundedCorners(8). The list is never empty, because the
                // scale step is always present.
                val transformations: MutableList<Transformation<Bitmap>> = mutableListOf()
                transformations.addAll(transList)
                lastImgTrans?.let {
                    transformations.add(it)
                }

                if (transformations.isNotEmpty()) {
                    options.transform(
                        MultiTransformation<Bitmap>(
                            transformations
                        )
                    )
                }

                // Bound to context's lifecycle. placeholder and errorRes default to 0, which Glide
                // treats as no image. skipMemoryCache(false) and onlyRetrieveFromCache(false) keep
                // both caches and the network in use.
                Glide.with(context)
                    .load(mUrl)
                    .override(Target.SIZE_ORIGINAL)
                    .apply(options)
                    .skipMemoryCache(false)
                    .onlyRetrieveFromCache(false)
                    .placeholder(placeholder)
                    .error(errorRes)
                    .into(imageView)

            }
        } catch (e: Exception) {
            // Only errors raised while building and starting the request land here and get
            // printed; failures of the load itself go through Glide and show errorRes.
            e.printStackTrace()
        }

    }


    /**
     * 图片加载监听器接口
     */
    interface ImageLoadListener {
        /**
         * Receives the result of drawableToBitmap from loadImageWithCorner's success path, before
         * Glide sets the image into the view.
         */
        fun onLoadSuccess(drawable: Bitmap)
        /**
         * Called with Glide's exception, which may be null, before the error image is shown.
         */
        fun onLoadFailed(e: GlideException?)
    }

}
