/*
 * Implements PictureSelector's ImageEngine on top of Glide as one lazily created shared instance.
 * Both full-size loadImage variants call showLoading on the set MyGlideLoadingCall before the
 * request. They attach a listener that hides the loading state and, on failure, reports a message.
 * Album covers and grid thumbnails skip those callbacks. Every method first checks the context
 * with ActivityCompatHelper and does nothing if that check fails. Because the callback lives on
 * the shared instance, whichever caller set it last receives later loads' events.
 */
package com.dorrilix.module_mine.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * PictureSelector's image engine for this module's previews: loads through Glide and reports the
 * load's progress and failure to the MyGlideLoadingCall that is set.
 */
class MyGlideEngine private constructor() : ImageEngine {

    /**
     * A single slot for the shared instance; setting it to null stops the reporting.
     */
    private var loadingCall: MyGlideLoadingCall? = null

    fun setLoadingCall(call: MyGlideLoadingCall?) {
        loadingCall = call
    }

    /**
     * Each request gets a fresh listener. It reads loadingCall when Glide calls back, not when the
     * load started.
     */
    private fun listener() = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            loadingCall?.hideLoading()
            // Uses the exception's message, falling back to the model's text, such as the URL
            // string. If the model is null as well, that text is "null".
            loadingCall?.loadFail(e?.message ?: model.toString())
            // Returning false lets Glide go on with its normal failure handling on the target.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            loadingCall?.hideLoading()
            return false
        }
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        loadingCall?.showLoading()
        Glide.with(context).load(url).listener(listener()).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        loadingCall?.showLoading()
        // Requests the image at the given width and height instead of the view's measured size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).listener(listener()).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Album covers are decoded as a 180×180 centre-cropped bitmap, with no loading callbacks.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }

    companion object {
        private var instance: MyGlideEngine? = null

        /**
         * Double-checked creation. The outer check skips the lock once the instance exists. The
         * check inside the lock stops two threads that both saw null from creating two instances.
         */
        fun createGlideEngine(): MyGlideEngine? {
            if (instance == null) {
                synchronized(MyGlideEngine::class.java) {
                    if (instance == null) instance = MyGlideEngine()
                }
            }
            return instance
        }
    }
}
