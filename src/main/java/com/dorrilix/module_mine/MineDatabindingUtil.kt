/*
 * Supplies static data-binding adapters that layouts call by attribute name to fill this module's
 * views: visibility, images, bean prices and backgrounds, the recharge agreement link, and bean
 * detail titles, amounts and dates. Each adapter takes the bound view and a value. With a null or
 * empty value, it falls back to a default, hides the view or leaves it unchanged. JvmStatic makes
 * each function a static method, which data-binding needs in order to call adapters declared on an
 * object.
 */
package com.dorrilix.module_mine

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.dorrilix.framework.ext.invisible
import com.dorrilix.framework.ext.visible
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.framework.utils.TimeUtils
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_mine.entity.InAppProductBean
import com.dorrilix.module_mine.entity.MBeanDetailBean
import kotlin.jvm.JvmStatic

object MineDatabindingUtil {

    @JvmStatic
    @BindingAdapter("setVisibility")
    fun setVisibility(view: View, isVisibility: Boolean) {
        // GONE rather than INVISIBLE, so a false value also frees the view's layout space.
        view.visibility = if (isVisibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(view: ImageView, url: String) {
        // An empty url returns before loading, so the view keeps whatever image it already showed.
        if (TextUtils.isEmpty(url)) return
        GlideUtils.loadImage(url, view)
    }

    @JvmStatic
    @BindingAdapter("loadImageId")
    fun loadImageId(view: ImageView, drawableId: Int) {
         // The drawable is resolved from the resource id through the view's context and then
         // handed to Glide to display.
         Glide.with(view.context).load(view.context.getDrawable(drawableId)).into(view)
    }

    @JvmStatic
    @BindingAdapter("setMBeansBg")
    fun setMBeansBg(view: View, isSelect: Boolean?) {
        // Null counts as not selected, so it gets the plain beans background.
        if (isSelect ==true) {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.module_mine_bg_beans_selected)
        } else {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.module_mine_bg_beans)
        }
    }

    @JvmStatic
    @BindingAdapter("setMBeanPrice")
    fun setMBeanPrice(view: TextView, money: String?) {
        // Null or empty money shows as "$0.0"; otherwise the string is shown as given after a
        // dollar sign, e.g. "4.99" becomes "$4.99".
        var realMoney: String = "0.0"
        if (null != money && money.isNotEmpty() && money.isNotEmpty()) {
            realMoney = money
        }
        view.text = "$$realMoney"
    }

    @JvmStatic
    @BindingAdapter("setMBeanExcell")
    fun setMBeanExcell(view: TextView, item: InAppProductBean?) {
        // With no item or no original price, INVISIBLE keeps the view's space so the surrounding
        // layout does not shift.
        if (null == item || item.originalPrice.isNullOrEmpty()) {
            view.invisible()
            return
        }
        view.visible()
        // ORs the strike-through flag into the existing paint flags, so the original price appears
        // crossed out, e.g. "$9.99".
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        view.text = "$${item.originalPrice}"
    }

    @JvmStatic
    @BindingAdapter("setMbeanAgreementTip")
    fun setMbeanAgreementTip(view: TextView, text: String?) {
        val agree = view.context.getString(com.dorrilix.lib_base_res.R.string.user_recharge_agree_tip_single)
        val content = view.context.getString(com.dorrilix.lib_base_res.R.string.user_recharge_agree_tip)
        // The full tip is the content string with the agree text substituted into its format
        // placeholder.
        val tip = String.format(content, agree)
        val spanString = SpannableString(tip)
        spanString.apply {
            // Only the agree text's range inside the tip becomes clickable; end is start plus its
            // length, so the span covers exactly that text.
            val start = tip.indexOf(agree)
            val end = start + agree.length
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //content click
                    UserARouterManager.jumpToMBeanRecharge(widget.context)
                }

                // Colors the link with the theme color and removes the default link underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = view.context.getColor(com.dorrilix.framework.R.color.color_main_theme)
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = spanString
        // Without LinkMovementMethod the ClickableSpan would get no clicks; the transparent
        // highlight avoids a colored box when it is pressed.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
    }

    @JvmStatic
    @BindingAdapter("setMbeanDetailTitle")
    fun setMbeanDetailTitle(textView: TextView, item: MBeanDetailBean?) {
        // consumeWay 0 is the case shown with a plus sign in the amount adapter, and its title
        // comes from gainWay 1, 2 or 3. Any other gainWay gives an empty title; e.g. consumeWay 0
        // with gainWay 3 shows the recharge string.
        textView.text = if(item?.consumeWay == 0) {
            when(item.gainWay) {
                1-> textView.context.getString(com.dorrilix.lib_base_res.R.string.payment_record_gain_register)
                2-> textView.context.getString(com.dorrilix.lib_base_res.R.string.user_release_tattoo)
                3 -> textView.context.getString(com.dorrilix.lib_base_res.R.string.user_recharge)
                else -> ""
            }
        }else {
            // A null item also lands here, since null is not 0, and falls to the empty else
            // branch; consumeWay 1 to 3 maps to its own strings.
            when(item?.consumeWay) {
                1 -> textView.context.getString(com.dorrilix.lib_base_res.R.string.user_ai_template)
                2 -> textView.context.getString(com.dorrilix.lib_base_res.R.string.ai_cut_out)
                3 -> textView.context.getString(com.dorrilix.lib_base_res.R.string.ai_filter)
                else -> ""
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setMbeanDetailAmount")
    fun setMbeanDetailAmount(textView: TextView, item: MBeanDetailBean?) {
        // Uses the same split as the title: consumeWay 0 prefixes a plus, e.g. amount 50 gives
        // "+50", and any other value prefixes a minus, giving "-50".
        textView.text = if(item?.consumeWay == 0) {
            "+${item.amount}"
        }else {
            "-${item?.amount}"
        }
    }

    @BindingAdapter("formatData")
    @JvmStatic
    fun formatData(textView: TextView, date: String?) {
        // A null date leaves the text unchanged; otherwise TimeUtils parses the string to a
        // timestamp and formats it back for display.
        date?.run {
            textView.text = TimeUtils.timestampToDate(TimeUtils.dateToTimestamp(date))
        }
    }
}
