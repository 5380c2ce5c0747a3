/*
 * Shows each TattooShow as a banner card through data binding and writes its creation time into
 * the card's date field. A click on the rl_recommend child opens PreviousRecommendationActivity
 * with that item. bindTattooTime2 reads the stored time as UTC in the form "yyyy-MM-dd HH:mm:ss".
 * It then writes it as month/day plus weekday in the device time zone, using the app language's
 * locale and falling back to the device locale.
 */
package com.evvetor.module_tattoo_show.adapter

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutRecommendTattooShowBinding
import com.evvetor.module_tattoo_show.ui.PreviousRecommendationActivity
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.network.utils.LanguageUtils
import java.util.Date
import java.util.Locale

class RecommendTattooShowBannerAdapter : BaseQuickAdapter<TattooShow, DataBindingHolder<ModuleTattooShowLayoutRecommendTattooShowBinding>>() {

    init {
        // 注册整个item的点击事件
        addOnItemChildClickListener(R.id.rl_recommend) { _, _, position ->
            getItem(position)?.let {
                PreviousRecommendationActivity.launch(context, it)
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleTattooShowLayoutRecommendTattooShowBinding>,
        position: Int,
        item: TattooShow?
    ) {
        item ?: return
        holder.binding.tattooShow = item

        val tvDate = holder.binding.tvDate
        // A null createtime becomes the text "null" here, so parsing fails and the date field is
        // left empty rather than showing the current day.
        bindTattooTime2(tvDate, "${item.createtime}")


        // Applies the new binding values at once, so a recycled card does not briefly show the
        // previous item.
        holder.binding.executePendingBindings()

    }

    fun bindTattooTime2(view: TextView, createtime: String?) {

        val dstFormate = "MM/dd EEE"
        var newDstTime = ""

        try {
            val currentLocale: Locale =
                LanguageUtils.getAppLanguageBean()?.locale ?: Locale.getDefault()
            // 创建 UTC 时区的日期格式器
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", currentLocale).apply {
                // The stored string has no zone, so it is read as UTC; for example 23:30 UTC on a
                // device at UTC+2 is printed as the next day.
                timeZone = TimeZone.getTimeZone("UTC")
            }

            // 解析时间字符串
            val date = createtime?.let { dateFormat.parse(it) } ?: Date()
            // 转换到默认时区
            dateFormat.timeZone = TimeZone.getDefault()

            // 转换目标格式
            val dstSdf = SimpleDateFormat(dstFormate, currentLocale)

            // dstSdf uses the device default zone, so the printed month, day and weekday are local
            // even though the input was UTC.
            newDstTime = dstSdf.format(date)

        } catch (e: Exception) {
            // Any failure, such as a parse error on a malformed string, leaves the date field
            // blank instead of crashing the bind.
            newDstTime = ""
        }
        view.text = newDstTime

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleTattooShowLayoutRecommendTattooShowBinding> {

        return DataBindingHolder(
            R.layout.module_tattoo_show_layout_recommend_tattoo_show,
            parent
        )
    }
}
