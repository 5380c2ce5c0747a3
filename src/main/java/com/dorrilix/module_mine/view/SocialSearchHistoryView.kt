/*
 * Shows search-history keywords as tappable tags in a flow layout, with the list reversed and
 * capped at eight. setData rebuilds every tag from the given list and keeps a copy of it. Each tag
 * reads the shared delete-mode flag when it is tapped, and that flag decides whether its keyword
 * goes to the click listener or the delete listener. The header delete icon either toggles that
 * flag or clears the history and then notifies the clear callback.
 */
package com.dorrilix.module_mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_mine.R

class SocialSearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Shared by init and createTagView; tags are inflated against flowLayout without attaching,
     * and setData adds them afterwards.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val flowLayout: FlowLayout
    private var contentList: MutableList<String> = mutableListOf()
    /**
     * Read on each tag tap rather than when the tag is built, so flipping it changes the behaviour
     * of every existing tag without rebuilding them.
     */
    private var isShowDelete: Boolean = false
    private var onItemClickListener: ((String) -> Unit)? = null
    private var onItemDeleteListener: ((String) -> Unit)? = null
    private var clearDataCallback: (() -> Unit)? = null
    private val maxShowSize = 8 // 最多展示条数

    init {
        val rootView = inflater.inflate(R.layout.module_mine_view_search_history, this, true)
        flowLayout = rootView.findViewById(R.id.flowLayout)
        rootView.findViewById<TextView>(R.id.tvHistoryTitle)?.setTextColor(context.getColor(com.dorrilix.framework.R.color.color_575B63))
        // A tap on an empty history flips the delete mode, which decides whether a later tag tap reports
        // a click or a delete. A non-empty history is cleared at once, delete mode is left off, and the
        // clear callback fires.
        rootView.findViewById<ImageView>(R.id.ivDelete).clickWithTrigger {
            isShowDelete = !isShowDelete
            if (contentList.isNotEmpty()) {
                isShowDelete = false
                setData(mutableListOf())
                clearDataCallback?.invoke()
            }
        }
    }

    /**
     * Replaces the stored list and all tags. Walking indices from last to first puts the list's
     * last entry first on screen. Example with 10 items and maxShowSize 8: the check keeps i > 1,
     * so indices 9 down to 2 are shown, while items 0 and 1 stay in contentList but get no tag.
     */
    fun setData(data: List<String>) {
        contentList = data.toMutableList()
        flowLayout.removeAllViews()
        for (i in data.indices.reversed()) {
            val item = data[i]
            // 超出了maxShowSize则只展示最后的maxShowSize条数据
            if (data.size >= maxShowSize) {
                if (i > data.size - maxShowSize - 1) {
                    val tagView = createTagView(item)
                    flowLayout.addView(tagView)
                }
            } else {
                val tagView = createTagView(item)
                flowLayout.addView(tagView)
            }
        }
    }

    private fun createTagView(keyword: String): View {
        val tagView = inflater.inflate(R.layout.module_mine_item_search_history, flowLayout, false)
        val tvKeyword = tagView.findViewById<TextView>(R.id.tvKeyword)
        val llKeyword = tagView.findViewById<LinearLayout>(R.id.llKeyword)
        tvKeyword.text = keyword
        tvKeyword.setTextColor(context.getColor(com.dorrilix.framework.R.color.color_1B1C1E))
        llKeyword.background = context.getDrawable(com.dorrilix.framework.R.drawable.shape_f5f6f6_corner_25)
        // In delete mode this only reports the keyword; the tag stays until the caller passes new
        // data to setData.
        tagView.setOnClickListener {
            if (!isShowDelete) {
                onItemClickListener?.invoke(keyword)
            } else {
                onItemDeleteListener?.invoke(keyword)
            }
        }
        return tagView
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        this.onItemClickListener = listener
    }

    fun setOnItemDeleteListener(listener: (String) -> Unit) {
        this.onItemDeleteListener = listener
    }

    /**
     * Invoked after the view has already emptied its tags and stored list, so the receiver only
     * needs to clear its own copy.
     */
    fun setClearCallback(clearDataCallback: () -> Unit) {
        this.clearDataCallback = clearDataCallback
    }
}
