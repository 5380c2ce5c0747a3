/*
 * Shows a list of Media items as center-cropped images, loaded by URL through GlideUtils with this
 * module's placeholder and error drawables. One optional callback, set with setItemClickListener,
 * receives the position of the tapped image. The callback is read when the click happens, so it
 * can be set before or after items are bound.
 */
package com.evvetor.module_tattoo_show.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutItemTattooShowImgBinding
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.lib_common.bean.Media

class ImagePagerAdapter(
    private val images: List<Media>,
) : RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

    /**
     * Null until setItemClickListener is called, so taps before that do nothing.
     */
    private var itemClickCall: ((Int) -> Unit)? = null

    inner class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ModuleTattooShowLayoutItemTattooShowImgBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return ImageViewHolder(binding.iv)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The lambda keeps the position passed to this bind, so the callback gets the index the
        // holder was last bound to.
        holder.imageView.setOnClickListener {
            this.itemClickCall?.invoke(position)
        }
        GlideUtils.loadImageWithBgCenterCrop(
            holder.imageView.context,
            images[position].url,
            holder.imageView,
            R.mipmap.module_tattoo_show_icon_placeholder_01,
            R.mipmap.module_tattoo_show_icon_error_01
        )
    }

    fun setItemClickListener(listener: (Int) -> Unit) {
        this.itemClickCall = listener
    }

    override fun getItemCount() = images.size


}
