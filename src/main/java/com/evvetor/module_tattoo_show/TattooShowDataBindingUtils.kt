/*
 * Data binding adapters for tattoo-show screens. Each static function turns one nullable model
 * value (URLs, media lists, flags, text or timestamps) into an image load, a visibility change,
 * text, an enabled state or pressed-state styling on one view. Images load through GlideUtils with
 * resource placeholders. A media image also gets a click that opens TattooShowDetailPicActivity
 * with the whole list. The adapters share no state, and generated binding code calls each one when
 * its attribute values change.
 */
package com.evvetor.module_tattoo_show

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity

import com.evvetor.module_tattoo_show.ui.TattooShowDetailPicActivity
import com.luck.picture.lib.entity.LocalMedia
import com.ruffian.library.widget.RConstraintLayout
import com.ruffian.library.widget.RTextView
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.bean.Media
import com.dorrilix.lib_common.bean.TattooShow

import java.util.ArrayList
import java.util.Date
import java.util.Locale

object TattooShowDataBindingUtils {

    /**
     * A null URL is passed as an empty string, and the default avatar serves as both the
     * placeholder and the error image.
     */
    @JvmStatic
    @BindingAdapter("loadTattooUserImage")
    fun loadTattooUserImage(view: ImageView, url: String?) {
        GlideUtils.loadRoundUserImageWithBg(
            view.context,
            url?:"",
            view,
            com.dorrilix.framework.R.mipmap.icon_default_avatar,
            com.dorrilix.framework.R.mipmap.icon_default_avatar
        )
    }

    /**
     * Picks placeholder and error artwork from the number of images in the post, loads the image
     * at position, and makes a tap open the full gallery at that index.
     */
    @JvmStatic
    @BindingAdapter(value = ["setTattooShowImage", "setTattooShowImagePosition"])
    fun setTattooShowImage(
        view: ImageView,
        media: List<Media>?,
        position: Int = 0
    ) {
        
        if (media == null) {
            return
        }
        // This is the dimension resource id, not a pixel value; GlideUtils receives the id itself.
        val radius = com.dorrilix.lib_base_res.R.dimen.dp_8
        // Example mappings: one image uses the 01 set and two images use the 02 set. With three
        // images, position 0 uses the 02 set and positions 1 and 2 use the 03 set. Four or more
        // use the 03 set. An empty list also falls to the 03 set, but getOrNull then yields null,
        // so nothing loads.
        val (placeholderRes, errorRes) = when (media.size) {
            1 -> Pair(
                com.dorrilix.lib_base_res.R.mipmap.base_res_icon_placeholder_tattoo_01,
                com.dorrilix.lib_base_res.R.mipmap.base_res_icon_error_tattoo_01
            )
            2 -> Pair(
                com.dorrilix.lib_base_res.R.mipmap.base_res_icon_placeholder_tattoo_02,
                com.dorrilix.lib_base_res.R.mipmap.base_res_icon_error_tattoo_02
            )
            3 -> {
                if (position == 0) {
                    Pair(
                        com.dorrilix.lib_base_res.R.mipmap.base_res_icon_placeholder_tattoo_02,
                        com.dorrilix.lib_base_res.R.mipmap.base_res_icon_error_tattoo_02
                    )
                } else {
                    Pair(
                        com.dorrilix.lib_base_res.R.mipmap.base_res_icon_placeholder_tattoo_03,
                        com.dorrilix.lib_base_res.R.mipmap.base_res_icon_error_tattoo_03
                    )
                }
            }
            else -> {
                Pair(
                    com.dorrilix.lib_base_res.R.mipmap.base_res_icon_placeholder_tattoo_03,
                    com.dorrilix.lib_base_res.R.mipmap.base_res_icon_error_tattoo_03
                )
            }
        }

        // getOrNull avoids an index exception; for example, position 4 in a four-item list leaves
        // the view untouched and only logs.
        val safeUrl = media.getOrNull(position)
        if (safeUrl != null) {
            GlideUtils.loadImageWithBg(
                view.context,
                safeUrl.url,
                view,
                placeholderRes,
                errorRes,
                radius = radius
            )

            // Every item is converted, not just the one shown, so the viewer can page through all
            // images; an entry's index here matches its index in media.
            val mediaList = arrayListOf<LocalMedia>()
            media.forEach { item ->
                mediaList.add(LocalMedia.generateHttpAsLocalMedia(item.url))

            }

            // The click captures this bind's position and mediaList, so it opens the gallery at
            // the tapped image.
            view.clickWithTrigger {
                TattooShowDetailPicActivity.launch(
                    view.context as FragmentActivity,
                    position,
                    mediaList
                )
            }
        }else {
            Log.e("HHDDDD>>", "loadSocialFeedImage: media is null or position out of bounds")
        }
    }

    @JvmStatic
    @BindingAdapter("setTattooShowImageMore")
    fun setTattooShowImageMore(
        view: TextView,
        media: List<Media>?
    ) {
        // Shows how many images exceed the first four; for example, 6 images give "+2", and 4 or
        // fewer hide the label.
        if (media != null && media.size > 4) {
            view.text = "+"+(media.size - 4)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("loadRecommendTattooShow")
    fun loadRecommendTattooShow(view: ImageView, tattooShow: TattooShow?) {
        // A null TattooShow skips the load and leaves whatever image the view already held.
        tattooShow?.let {
            GlideUtils.loadImageWithBg(
                context = view.context,
                imageUrl = it.getHomePageRecommendTattooShow(),
                img = view,
                placeholderRes = com.dorrilix.lib_base_res.R.mipmap.base_res_placeholder_02,
                errorRes = com.dorrilix.lib_base_res.R.mipmap.base_res_icon_error_02,
                radius = com.dorrilix.lib_base_res.R.dimen.dp_8,
            )
        }
    }

    @JvmStatic
    @BindingAdapter("loadRecommendTattooShowUserImg")
    fun loadRecommendTattooShowUserImg(view: ImageView, tattooShow: TattooShow?) {
        tattooShow?.let {
            Log.i("HHDDDD>>", "loadRecommendTattooShow: ${it.getHomePageRecommendTattooShow()}")
            // A null avatar is passed as an empty string, with the launcher background as both the
            // placeholder and the error image.
            GlideUtils.loadRoundImage(
                url = it.avatar ?: "",
                imageView = view,
                placeholder = R.drawable.ic_launcher_background,
                errorId = R.drawable.ic_launcher_background
            ) { }
        }
    }

    @JvmStatic
    @BindingAdapter("tattooContentLimit")
    fun tattooContentLimit(view: TextView, content: String?) {

        // Text longer than 200 characters returns early and leaves the counter at its last value.
        // Otherwise, "abc" shows "3/200" and null shows "0/200".
        if (content != null) {
            if (content.length > 200) {
                return
            }
        }
        when (content) {
            null -> view.text = "0/200"
            else -> {
                view.text = "${content.length}/200"
            }
        }
    }

    @JvmStatic
    @BindingAdapter("tattooSend")
    fun tattooSend(view: TextView, picList: ArrayList<String>?) {

        // The button is enabled only for a non-null, non-empty list; null and empty both disable
        // it.
        picList?.let {
            if (it.isNotEmpty()) {
                view.isEnabled = true
            } else {
                view.isEnabled = false
            }
        } ?: run {
            view.isEnabled = false
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["isViewSelectBg", "isViewUnSelectBg"])
    fun isViewSelectBg(view: RTextView, isViewUnSelectBg: Drawable, isViewSelectBg: Drawable) {
        if (view.isSelected)
            view.helper.setBackgroundDrawablePressed(isViewUnSelectBg)
        else
            view.helper.setBackgroundDrawablePressed(isViewSelectBg)
    }

    @JvmStatic
    @BindingAdapter(value = ["isShowFollowBtn", "isHasFollow"])
    fun isShowFollowBtn(view: RConstraintLayout, isShowFollowBtn: Boolean, isHasFollow: Boolean) {
        // Visibility comes only from isShowFollowBtn, while the colors and the selected state come
        // from isHasFollow.
        if (isShowFollowBtn) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
        // Followed uses the dark fill, and not followed uses the accent fill; the border below
        // follows the same split.
        view.helper.setBackgroundColorPressed(
            if (isHasFollow)
                view.getContext().getColor(com.dorrilix.framework.R.color.color_1B1C1E)
            else
                view.getContext().getColor(com.dorrilix.framework.R.color.color_FE4713)
        )
        view.helper.setBorderColorPressed(
            if (isHasFollow)
                view.getContext().getColor(com.dorrilix.framework.R.color.color_99ffffff)
            else
                view.getContext().getColor(com.dorrilix.framework.R.color.color_FE4713)
        )
        // The selected state is set last and mirrors isHasFollow.
        view.setSelected(isHasFollow)
    }

    @JvmStatic
    @BindingAdapter(value = ["isShowFollowImg"])
    fun isShowFollowImg(view: ImageView, isHasFollow: Boolean) {
        // Followed shows the gray tick, and not followed shows the add icon.
        if (isHasFollow) {
            view.setImageResource(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_tick_gray)
        } else {
            view.setImageResource(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_add_write)
        }

    }

    @JvmStatic
    @BindingAdapter(value = ["isShowFollowTxt"])
    fun isShowFollowTxt(view: TextView, isHasFollow: Boolean) {
        // The label and color switch between the followed and follow strings.
        if (isHasFollow) {
            view.text = view.context.getString(com.dorrilix.lib_base_res.R.string.user_followed)
            view.setTextColor(view.resources.getColor(com.dorrilix.framework.R.color.color_99ffffff))
        } else {
            view.text = view.context.getString(com.dorrilix.lib_base_res.R.string.user_follow)
            view.setTextColor(view.resources.getColor(com.dorrilix.framework.R.color.color_FFF4ED))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["isShowDeleteBtn"])
    fun isShowDeleteBtn(view: ImageView, isShowDeleteBtn: Boolean) {
        if (isShowDeleteBtn) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["judgeTattooLegal"])
    fun judgeTattooLegal(view: ConstraintLayout, auditStatus: Boolean?) {
        // Only an explicit true hides the layout; false and null both leave it visible.
        if (auditStatus == true) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["tattooInLegalText"])
    fun tattooInLegalText(view: TextView, auditReason: String?) {
        try {
            val notPassTxt = view.context.resources.getString(com.dorrilix.lib_base_res.R.string.tattoo_movement_not_pass)
            // Replaces the literal "%@" marker in the resource string with the reason; a null
            // reason inserts nothing. Any exception is swallowed and leaves the previous text.
            view.text = notPassTxt.replace("%@", auditReason ?: "")
        } catch (_: Throwable) {
        }
    }


    @JvmStatic
    @BindingAdapter(value = ["bindTattooTime"])
    fun bindTattooTime(view: TextView, createtime: String?) {
        var resultTime = ""
        try {
            // The input is read as UTC "yyyy-MM-dd HH:mm:ss", and a null value means the current
            // time. outputFormat uses the device time zone, so 12:00:00 UTC shows as 20:00 on a
            // UTC+8 device. A parse failure results in empty text.
            val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")

            val date: Date = createtime?.let {
                utcFormat.parse(it)
            } ?: Date()

            utcFormat.timeZone = TimeZone.getDefault()

            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            resultTime = outputFormat.format(date)
        } catch (_: Exception) {
        }
        view.text = resultTime
    }

    @JvmStatic
    @BindingAdapter(value = ["bindTattooTime2"])
    fun bindTattooTime2(view: TextView, createtime: String?) {
        var resultTime = ""
        try {
            // Parsing works as in bindTattooTime, but the output is month/day plus the abbreviated
            // weekday in the default locale.
            val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")

            val date: Date = createtime?.let {
                utcFormat.parse(it)
            } ?: Date()

            utcFormat.timeZone = TimeZone.getDefault()

            val outputFormat = SimpleDateFormat("MM/dd EEE", Locale.getDefault())
            resultTime = outputFormat.format(date)
        } catch (_: Exception) {
        }
        view.text = resultTime
    }

    @JvmStatic
    @BindingAdapter(value = ["tattooPraise"])
    fun tattooPraise(view: ImageView, isPraise: Boolean) {
        // Picks the filled or outline praise icon.
        if (isPraise) {
            view.setImageResource(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_praise)
        } else {
            view.setImageResource(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_unpraise)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["tattooFavorite"])
    fun tattooFavorite(view: ImageView, isFavorite: Boolean) {
        // Picks the filled or outline favorite icon.
        if (isFavorite) {
            view.setImageResource(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_favorite)
        } else {
            view.setImageResource(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_unfavorite)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["tattooContent"])
    fun tattooContent(view: TextView, content: String?) {
        // Null or empty content hides the view, but the text is still set so it stays current.
        if (content.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        view.text = content ?: ""
    }

    @JvmStatic
    @BindingAdapter(value = ["tattooPersonalSign"])
    fun tattooPersonalSign(view: TextView, personalSign: String?) {
        // Null or empty content shows the empty-signature hint string instead.
        if (personalSign.isNullOrEmpty()) {
            view.text = view.context.resources.getString(com.dorrilix.lib_base_res.R.string.user_person_sign_empty_tip)
        } else {
            view.text = personalSign ?: ""
        }
    }

    @JvmStatic
    @BindingAdapter("loadSocialFeedImage")
    fun loadSocialFeedImage(view: ImageView, url: String?) {
    }
}
