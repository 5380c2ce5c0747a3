/*
 * A PictureSelector preview subclass. It sets up the library's config in onAttach, before the
 * superclass builds its views: it swaps the item layout and supplies a Glide engine when none is
 * set. onViewCreated binds this module's controls over the superclass's views and keeps the index
 * text in step with the ViewPager2 through a page callback. download reads the page shown from the
 * same pager and the superclass's mData list.
 */
package com.evvetor.module_tattoo_show.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutPsCustomFragmentPreviewBinding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowPsPreviewImageBinding
import com.evvetor.module_tattoo_show.utils.CachedDownloadUtils
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.config.InjectResourceSource
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener

/**
 * The full-screen picture viewer of a post (TattooShowDetailPicActivity): PictureSelector's preview
 * in this module's layout, with a back button, the "n/N" index, and a download button (hidden when
 * the caller asks) that saves the picture shown to the gallery through CachedDownloadUtils. Pictures
 * load with Glide, a loading animation over each until it is shown.
 */
class MyTattooPreviewFragment : PictureSelectorPreviewFragment() {

    companion object {
        /**
         * Returned by getFragmentTag below.
         */
        val TAG: String = MyTattooPreviewFragment::class.java.simpleName

        fun newInstance() = MyTattooPreviewFragment()
    }

    override fun getFragmentTag(): String = TAG

    override fun getResourceId(): Int = R.layout.module_tattoo_show_layout_ps_custom_fragment_preview

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener below is only consulted when this flag is true; both are set in onAttach so
        // they apply before the superclass inflates anything.
        selectorConfig.isInjectLayoutResource = true
        selectorConfig.onLayoutResourceListener = OnInjectLayoutResourceListener { _, source ->
            if (source == InjectResourceSource.PREVIEW_ITEM_IMAGE_LAYOUT_RESOURCE) {
                // Only the per-picture item layout is swapped; every other source keeps the
                // library default. This layout must hold the progressBar that PreviewImageEngine
                // finds through the ImageView's parent.
                R.layout.module_tattoo_show_ps_preview_image
            } else {
                InjectResourceSource.DEFAULT_LAYOUT_RESOURCE
            }
        }
        // A caller's engine is kept, in which case the loading animation of the swapped layout is
        // not driven by this fragment.
        if (selectorConfig.imageEngine == null) {
            selectorConfig.imageEngine = PreviewImageEngine
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind works because getResourceId returned this same layout for the fragment's view.
        val binding = ModuleTattooShowLayoutPsCustomFragmentPreviewBinding.bind(view)
        binding.ivFinish.clickWithTrigger { requireActivity().finish() }
        binding.picDownload.visibility =
            if (selectorConfig.isHidePreviewDownload) View.GONE else View.VISIBLE
        binding.picDownload.clickWithTrigger { download() }
        // Sets the text once for the page opened on, since the callback only fires on later page
        // changes.
        showIndex(binding, curPosition)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showIndex(binding, position)
            }
        })
    }

    private fun showIndex(binding: ModuleTattooShowLayoutPsCustomFragmentPreviewBinding, position: Int) {
        // Position is zero-based, so page 0 of 5 pictures reads "1/5"; the size is read afresh
        // each call.
        binding.tvIndex.text = "${position + 1}/${mData.size}"
    }

    /** Saves the picture shown; the toast says whether it reached the gallery. */
    private fun download() {
        // Returns with no save and no toast when the list is empty or the current item is past its
        // end.
        val media = mData.getOrNull(viewPager.currentItem) ?: return
        val activity = requireActivity()
        CachedDownloadUtils.saveLocalFileWithCache(
            activity, media.availablePath, media.mimeType,
            OnCallbackListener { path ->
                activity.runOnUiThread {
                    ToastUtils.showCenterToast(
                        activity.getString(
                            if (path.isNullOrEmpty()) com.dorrilix.lib_base_res.R.string.module_tattoo_show_save_fail
                            else com.dorrilix.lib_base_res.R.string.common_save_to_album
                        )
                    )
                }
            })
    }

    /** Loads a preview with Glide, the loading animation of its cell shown until it is done. */
    private object PreviewImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            // If the ImageView has no View parent, progress is null and the visibility calls below
            // do nothing.
            val progress = (imageView.parent as? View)?.let { ModuleTattooShowPsPreviewImageBinding.bind(it).progressBar }
            progress?.visibility = View.VISIBLE
            Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    progress?.visibility = View.GONE
                    // Returning false lets Glide carry on as usual: on failure it shows any error
                    // drawable, and on success it sets the drawable on imageView.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    progress?.visibility = View.GONE
                    return false
                }
            }).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            // maxWidth and maxHeight are ignored; Glide sizes the load from imageView.
            loadImage(context, url, imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun pauseRequests(context: Context) {
            // Pauses the requests of this context's Glide request manager until resumeRequests.
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
