/*
 * Supplies the Android data-binding adapters that home and print-preview layouts call through
 * custom XML attributes. Each adapter maps a bean or flag onto a view's image, text, color,
 * background, visibility or enabled state. Images load through GlideUtils or Glide with
 * placeholder and error drawables. Size text reads UnitUtils.getSizeUnit() on every call, so it
 * follows the current unit setting. The paging adapters share a 1-based currentIndex that is
 * compared against PrinterSettingInfo.originPaths.size, and many adapters leave the view untouched
 * when their bean is null, so it keeps what it last showed.
 */
package com.dorrilix.module_main.ui

import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.evvetor.lib_device.bean.PrinterDevice
import com.evvetor.lib_device.bean.PrinterState
import com.ruffian.library.widget.RImageView
import com.dorrilix.framework.ext.toInch
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_base_res.R
import com.dorrilix.lib_common.bean.PaperType
import com.dorrilix.lib_common.bean.SizeUnit
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.lib_common.utils.UnitUtils
import com.dorrilix.module_main.bean.BigImageCutItem
import com.dorrilix.module_main.bean.PaperAttribute
import com.dorrilix.module_main.bean.PaperSize
import com.dorrilix.module_main.bean.PrinterSettingInfo
import kotlin.jvm.JvmStatic

object HomeDataBindingUtils {

    @JvmStatic
    @BindingAdapter("loadRecommendTattooShow")
    fun loadRecommendTattooShow(view: ImageView, tattooShow: TattooShow?) {
        // Inside apply, `this` is the TattooShow, so the click lambda hands that same item to
        // homeTattooMorePage; a null item sets neither image nor click handler.
        tattooShow?.apply {
            GlideUtils.loadImageWithBg(view.context, getHomePageRecommendTattooShow(), view, R.mipmap.base_res_icon_placeholder_tattoo_03, R.mipmap.base_res_icon_error_tattoo_03, radius = R.dimen.dp_8)
            view.clickWithTrigger {
                //点击事件
                ModuleTattooShowServiceProvider.homeTattooMorePage(view.context, this)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("loadRecommendTattooShowUserImg")
    fun loadRecommendTattooShowUserImg(view: ImageView, tattooShow: TattooShow?) {
        tattooShow?.apply {
            Log.i("HHDDDD>>", "loadRecommendTattooShow: ${this.getHomePageRecommendTattooShow()}")
            // A null avatar is passed as an empty string so GlideUtils receives a non-null String,
            // and the default avatar serves as both placeholder and error image.
            GlideUtils.loadRoundUserImageWithBg(
                view.context,
                avatar?:"",
                view,
                com.dorrilix.framework.R.mipmap.icon_default_avatar,
                com.dorrilix.framework.R.mipmap.icon_default_avatar
            )
        }
    }


    @JvmStatic
    @BindingAdapter("setImageResource")
    fun setImageResource(view: ImageView, src: Int) {
        view.setImageResource(src)
    }

    @JvmStatic
    @BindingAdapter("setPrintImage")
    fun setPrintImage(view: ImageView, printer: PrinterDevice?) {
        printer?.apply {
            // With no picture URL the printer model's bundled image resource is shown instead; pic
            // cannot be smart-cast inside apply, so `!!` is used after this emptiness check has
            // already excluded null.
            if (pic.isNullOrEmpty()) {
                view.setImageResource(printerModel.imgRes)
            } else {
                GlideUtils.loadImage(pic!!, view)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("connectStateBackground")
    fun setConnectStateBackground(view: View, isConnect: Boolean) {

        // The background drawable is swapped on every binding, so the view always matches the
        // latest connection flag.
        if (!isConnect) {
            view.background = ContextCompat.getDrawable(
                view.context,
                com.dorrilix.module_main.R.drawable.module_main_solid_000000_r40
            )
        } else {
            view.background = ContextCompat.getDrawable(
                view.context,
                com.dorrilix.module_main.R.drawable.module_main_solid_3a3c3f_r40
            )
        }
    }

    @JvmStatic
    @BindingAdapter("connectStateImage")
    fun setConnectStateImageView(view: ImageView, isConnect: Boolean) {
        if (!isConnect) {
            view.setImageResource(com.dorrilix.module_main.R.mipmap.module_main_bluetooth_not_connect)
        } else {
            view.setImageResource(com.dorrilix.module_main.R.mipmap.module_main_bluetooth_connected)
        }
    }

    @JvmStatic
    @BindingAdapter("printerConnectState", "printerDeviceState")
    fun setPrinterDeviceState(textView: TextView, isConnect: Boolean, state: PrinterState?) {
        // When disconnected, the printer state is ignored entirely and the not-connected text is
        // shown in the main theme color.
        if (!isConnect) {
            textView.setTextColor(ColorUtils.getColor(com.dorrilix.framework.R.color.color_main_theme))
            textView.text = textView.context.getString(com.evvetor.lib_device.R.string.lib_device_state_not_connect)
        } else {
            // Only the overheat, low battery and open states get their own text in the theme
            // color; any other value, null included, is shown as NORMAL in color_7FE640.
            when (state) {
                PrinterState.HIGH_TEMPERATURE, PrinterState.BATTERY_LOW, PrinterState.OPEN -> {
                    textView.setTextColor(ColorUtils.getColor(com.dorrilix.framework.R.color.color_main_theme))
                    textView.text = state.toStateString(textView.context)
                }

                else -> {
                    textView.setTextColor(ColorUtils.getColor(com.dorrilix.framework.R.color.color_7FE640))
                    textView.text = PrinterState.NORMAL.toStateString(textView.context)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["paperWidth", "paperHeight", "cutRow", "cutColum"],
        requireAll = true
    )
    /**
     * requireAll = true means binding calls this only when all four attributes are set. The sheet
     * size is divided by columns and rows to give the size of one cut piece, and a row or column
     * count of zero or less shows the whole sheet, which also avoids dividing by zero. Example in
     * millimetres: width 210, height 300, row 3, colum 4 gives 210/4 = 52.5 → 52 and 300/3 = 100,
     * so the text ends in "52*100" followed by SizeUnit.MM.unitName.
     */
    fun setPaperWidth(textView: TextView, width: Float, height: Float, row: Int, colum: Int) {
        // In the inch branch the same quotients are passed through toInch instead of being
        // truncated with toInt.
        if (UnitUtils.getSizeUnit() == SizeUnit.IN) {
            if (row > 0 && colum > 0) {
                textView.text =
                    textView.context.getString(com.dorrilix.module_main.R.string.module_main_print_preview_paper_size) + " : ${
                        (width / colum).toInch()
                    }*${
                        (height / row).toInch()
                    }${SizeUnit.IN.unitName}"
            } else {
                textView.text =
                    textView.context.getString(com.dorrilix.module_main.R.string.module_main_print_preview_paper_size) + " : ${
                        (width).toInch()
                    }*${
                        (height).toInch()
                    }${SizeUnit.IN.unitName}"
            }
        } else {
            if (row > 0 && colum > 0) {
                textView.text =
                    textView.context.getString(com.dorrilix.module_main.R.string.module_main_print_preview_paper_size) + " : ${
                        (width / colum).toInt()
                    }*${
                        (height / row).toInt()
                    }${SizeUnit.MM.unitName}"
            } else {
                textView.text =
                    textView.context.getString(com.dorrilix.module_main.R.string.module_main_print_preview_paper_size) + " : ${
                        (width).toInt()
                    }*${
                        (height).toInt()
                    }${SizeUnit.MM.unitName}"
            }
        }
    }

    @JvmStatic
    @BindingAdapter("connectStateIcon")
    fun setConnectStateIcon(imageView: ImageView, isConnected: Boolean) {
        if (isConnected) {
            imageView.setImageResource(com.dorrilix.module_main.R.mipmap.mm_ic_connect_success)
        } else {
            imageView.setImageResource(com.dorrilix.module_main.R.mipmap.mm_ic_connect_failed)
        }
    }

    @JvmStatic
    @BindingAdapter("printViewVisible")
    fun setViewVisible(view: View, isPrinting: Boolean) {
        // INVISIBLE keeps the view's layout space while printing, unlike isShowPrintingLoad below,
        // which uses GONE to drop the loading view from layout when idle.
        if (isPrinting) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("isShowPrintingLoad")
    fun isShowPrintingLoad(view: View, isPrinting: Boolean) {
        if (isPrinting) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("spannableString")
    fun setSpannableString(textView: TextView, builder: SpannableStringBuilder?) {
        // A null builder returns early, so the previous text stays.
        builder ?: return
        textView.text = builder
    }


    // 根据纸张类型设置图片
    @JvmStatic
    @BindingAdapter("setPaperTypeImage")
    fun setPaperTypeImage(view: ImageView, paperAttribute: PaperAttribute?) {
        paperAttribute?.apply {
            // The numeric type code is mapped through PaperType.fromCode; a code that matches none
            // of the four types falls to the empty else and leaves the current image unchanged.
            when (PaperType.fromCode(type)) {
                PaperType.SINGLE -> {
                    view.setImageResource(com.dorrilix.module_main.R.mipmap.module_main_ic_paper_single)
                }

                PaperType.TATTOO -> {
                    view.setImageResource(com.dorrilix.module_main.R.mipmap.module_main_ic_paper_tattoo)
                }

                PaperType.ROLL -> {
                    view.setImageResource(com.dorrilix.module_main.R.mipmap.module_main_ic_paper_roll)
                }

                PaperType.FOLD -> {
                    view.setImageResource(com.dorrilix.module_main.R.mipmap.module_main_ic_paper_fold)
                }

                else -> {}
            }
        }
    }


    // 根据纸张类型设置名称
    @JvmStatic
    @BindingAdapter("setPaperTypeName")
    fun setPaperTypeName(view: TextView, paperAttribute: PaperAttribute?) {
        paperAttribute?.apply {
            when (PaperType.fromCode(type)) {
                PaperType.SINGLE -> {
                    view.text = view.context.getString(com.dorrilix.module_main.R.string.module_main_paper_type_single)
                }

                PaperType.TATTOO -> {
                    view.text = view.context.getString(com.dorrilix.module_main.R.string.module_main_paper_type_tattoo)
                }

                PaperType.ROLL -> {
                    view.text = view.context.getString(com.dorrilix.module_main.R.string.module_main_paper_type_roll)
                }

                PaperType.FOLD -> {
                    view.text = view.context.getString(com.dorrilix.module_main.R.string.module_main_paper_type_fold)
                }

                else -> {}
            }

            // Text color depends only on the selection flag and is applied even when the type code
            // matched nothing above.
            if (selected) {
                view.setTextColor(ColorUtils.getColor(com.dorrilix.framework.R.color.color_main_theme))
            } else {
                view.setTextColor(ColorUtils.getColor(com.dorrilix.framework.R.color.color_main_theme_highlight_text))
            }
        }
    }

    // 根据选中状态设置背景
    @JvmStatic
    @BindingAdapter("setPaperTypeBackground")
    fun setPaperTypeBackground(view: View, paperAttribute: PaperAttribute?) {
        paperAttribute?.apply {
            // Selected and unselected paper types use the same active and inactive drawables that
            // setPaperSizeContent uses.
            if (selected) {
                view.background =
                    view.context.getDrawable(com.dorrilix.module_main.R.drawable.module_main_paper_type_select_active)
            } else {
                view.background =
                    view.context.getDrawable(com.dorrilix.module_main.R.drawable.module_main_paper_type_select_inactive)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setPaperSizeContent")
    fun setPaperSizeContent(view: TextView, paperSize: PaperSize?) {
        paperSize?.apply {
            val sizeUnit = UnitUtils.getSizeUnit()
            //背景
            if (paperSize.selected) {
                view.background =
                    AppCompatResources.getDrawable(
                        view.context,
                        com.dorrilix.module_main.R.drawable.module_main_paper_type_select_active
                    )
                view.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        com.dorrilix.framework.R.color.color_main_theme
                    )
                )
            } else {
                view.background =
                    AppCompatResources.getDrawable(
                        view.context,
                        com.dorrilix.module_main.R.drawable.module_main_paper_type_select_inactive
                    )
                view.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        com.dorrilix.framework.R.color.color_main_theme_highlight_text
                    )
                )
            }
            // The label is width*height, then the unit name, then the size name in brackets.
            // Example: width 100, height 150, name "X" in millimetre mode gives "100*150" +
            // SizeUnit.MM.unitName + "(X)". In inch mode each side goes through toInch first.
            view.text = if (sizeUnit == SizeUnit.IN)
                "${paperSize.width.toInch()}*${paperSize.height.toInch()}${SizeUnit.IN.unitName}($name)"
            else
                "${paperSize.width}*${paperSize.height}${SizeUnit.MM.unitName}($name)"
        }
    }

    @JvmStatic
    @BindingAdapter("loadHomeBannerImage")
    fun loadHomeBannerImage(view: RImageView, url: String?) {
        // The URL is passed to Glide unchecked; Glide treats a null model as a failed load, so the
        // error drawable is shown in that case.
        Glide.with(view.context)
            .load(url)
            .placeholder(R.mipmap.base_res_placeholder_01)
            .error(R.mipmap.base_res_error_01)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("bigImageCutSize")
    fun setBigImageCutSize(textView: TextView, bigImageCutItem: BigImageCutItem?) {
        bigImageCutItem?.apply {
            // Row and column both being -1 marks the custom-cut entry. Any other item shows rows x
            // columns with the piece count, e.g. row 2, column 3 gives "2x3(6" + the copies unit +
            // ")".
            if (row == -1 && column == -1) {
                textView.text =
                    textView.context.getString(com.dorrilix.module_main.R.string.module_main_big_image_cut_custom)
            } else {
                textView.text = "${row}x${column}(${row * column}${
                    textView.context.getString(
                        com.dorrilix.module_main.R.string.module_main_print_preview_paper_copies_unit
                    )
                })"
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bigImageCutDes")
    fun setBigImageCutDes(textView: TextView, bigImageCutItem: BigImageCutItem?) {
        bigImageCutItem?.apply {
            // The same -1/-1 sentinel switches the description to the create-position prompt;
            // other items show their own des text.
            if (row == -1 && column == -1) {
                textView.text = textView.context.getString(com.dorrilix.module_main.R.string.module_main_big_image_cut_position_create)
            } else {
                textView.text = bigImageCutItem.des
            }
        }
    }

    @JvmStatic
    @BindingAdapter("isConnected", "checkCutItemSize", "printerSettingInfo")
    fun checkPrintBtnActive(
        textView: View,
        isConnected: Boolean?,
        checkCutItemSize: Int,
        printerSettingInfo: PrinterSettingInfo?
    ) {
        // The button is enabled only when isConnected is exactly true, so null counts as
        // disconnected. isEnabled and isClickable are always set together.
        if (isConnected == true) {
            textView.isEnabled = true
            textView.isClickable = true
            printerSettingInfo?.apply {
                // In cut-print mode at least one cut item must be checked, so a count of zero or
                // less disables the button again; a null printerSettingInfo skips this check and
                // leaves the button enabled.
                if (printerSettingInfo.isCutPrint && checkCutItemSize <= 0) {
                    textView.isEnabled = false
                    textView.isClickable = false
                }
            }
        } else {
            textView.isEnabled = false
            textView.isClickable = false
        }

    }

    @JvmStatic
    @BindingAdapter("isVisiblePageIndex")
    fun isVisiblePageIndex(view: View, info: PrinterSettingInfo?) {
        // A null info hides the page indicator instead of leaving its old visibility.
        info ?: run {
            view.visibility = View.GONE
            return
        }
        // The page indicator appears only when there is more than one source path, since a single
        // page needs no paging.
        if (info.originPaths.size > 1) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }



    @JvmStatic
    @BindingAdapter("updateTextPageCurrentIndex", "updateTextPageSettingInfo")
    fun updateTextPageIndex(view: TextView, currentIndex: Int, info: PrinterSettingInfo?) {
        // An index of 0 means no page is current yet, so the text is left as it was. Otherwise it
        // reads current/total, e.g. index 2 with five paths gives "2/5".
        if (currentIndex != 0) {
            info?.apply {
                view.text = "$currentIndex" + "/" + originPaths.size
            }
        }
    }

    @JvmStatic
    @BindingAdapter("isShowLeftForCurrentIndex", "isShowLeftForSettingInfo")
    fun isVisibleLeftPageArrow(view: ImageView, currentIndex: Int, info: PrinterSettingInfo?) {
        // With 1-based pages the left arrow appears from page 2 onward and is hidden on page 1 or
        // when info is null.
        if (currentIndex > 1 && info != null) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("isShowRightForCurrentIndex", "isShowRightForSettingInfo")
    fun isVisibleRightPageArrow(view: ImageView, currentIndex: Int, info: PrinterSettingInfo?) {
        // The right arrow is hidden on the last page, where currentIndex equals the path count.
        // With three paths it shows on pages 1 and 2 and hides on page 3; index 0 or null info
        // also hides it.
        if (currentIndex > 0 && info != null) {
            if (currentIndex == info.originPaths.size) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("isVisibleCutPageIndex")
    fun isVisibleCutPageIndex(textView: TextView, info: PrinterSettingInfo?) {
        info ?: run {
            textView.visibility = View.GONE
            return
        }
        // The cut-piece page index is shown only in cut-print mode; null info hides it.
        if (info.isCutPrint) {
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }




}
