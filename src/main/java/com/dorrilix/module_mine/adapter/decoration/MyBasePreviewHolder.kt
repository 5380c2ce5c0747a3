package com.dorrilix.module_mine.adapter.decoration

import android.view.View
import com.luck.picture.lib.adapter.holder.BasePreviewHolder

/**
 * The base of this module's preview pages (MyPreviewImageHolder), in PictureSelector's
 * BasePreviewHolder role: the page's PhotoView is `coverImageView` (id preview_image), and
 * bindData(media, position) sizes the page and calls the subclass's loadImage and listeners.
 */
abstract class MyBasePreviewHolder(itemView: View) : BasePreviewHolder(itemView)
