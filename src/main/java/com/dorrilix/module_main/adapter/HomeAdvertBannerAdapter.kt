/*
 * Shows each advert as one banner page by loading its picture into the holder's image view,
 * cropped to fill it.
 */
package com.dorrilix.module_main.adapter

import android.widget.ImageView
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.module_main.bean.HomeAdvertBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The home page's top banner: one picture per advert, filling the page.
 */
class HomeAdvertBannerAdapter(list: List<HomeAdvertBean>) : BannerImageAdapter<HomeAdvertBean>(list) {

    override fun onBindView(holder: BannerImageHolder, data: HomeAdvertBean, position: Int, size: Int) {
        // CENTER_CROP scales the picture to cover the whole view and trims whatever overflows.
        holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtils.loadImageWithBg(holder.itemView.context, data.pic, holder.imageView)
    }
}
