/*
 * Shows search keywords as tag views in an inflated FlowLayout. It lists at most the last eight
 * entries of the given list, in reverse order. Tapping a tag passes its keyword to the click
 * listener. The delete icon clears the whole list and then runs the clear callback.
 */
package com.dorrilix.module_mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_mine.R

class SearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Holds a copy of everything passed to setData, including entries beyond the eight shown. The
     * delete icon checks it for emptiness.
     */
    private var contentList= mutableListOf<String>()

    private val maxShowSize = 8

    private val flowLayout: FlowLayout
    private var onItemClickListener: ((String) -> Unit)? = null
    private var onItemDeleteListener: ((String) -> Unit)? = null

    private var isShowDelete = false

    private var clearDataCallback:(()-> Unit)? = null

    init {
        val view = inflater.inflate(R.layout.module_mine_view_search_history, this, true)
        flowLayout = view.findViewById(R.id.flowLayout)
        val deleteIcon: ImageView = view.findViewById(R.id.ivDelete)

        // A tap on an empty history toggles isShowDelete. A non-empty history is cleared, delete
        // mode is left off, and the callback runs.
        deleteIcon.clickWithTrigger {
            isShowDelete = !isShowDelete
            if(contentList.isNotEmpty()){
                isShowDelete = false
                setData(mutableListOf())
                clearDataCallback?.invoke()
            }
        }
    }

    fun setData(data: List<String>) {
        contentList = data.toMutableList()
        flowLayout.removeAllViews()
        // With 10 entries the condition is index > 1, so indices 9 down to 2 are added: eight
        // tags, entry 9 first. With 5 entries all are added, entry 4 first.
        data.indices.reversed().forEach { index ->
            val keyword = data[index]
            if(data.size>=maxShowSize){
                if(index> data.size-maxShowSize-1){
                    val itemView = createTagView(keyword)
                    flowLayout.addView(itemView)
                }
            }else{
                val itemView = createTagView(keyword)
                flowLayout.addView(itemView)
            }
        }
    }

    private fun createTagView(keyword: String): View {
        // Inflating with flowLayout as parent but without attaching gives the tag
        // MarginLayoutParams from FlowLayout, so its XML margins take effect.
        val itemView = inflater.inflate(R.layout.module_mine_item_search_history, flowLayout, false)
        val tvKeyword: TextView = itemView.findViewById(R.id.tvKeyword)

        tvKeyword.text = keyword

        // 点击关键字
        itemView.setOnClickListener {
            onItemClickListener?.invoke(keyword)
        }

        return itemView
    }

    // 点击关键字回调
    fun setOnItemClickListener(listener: (String) -> Unit) {
        this.onItemClickListener = listener
    }

    // 删除关键字回调
    fun setOnItemDeleteListener(listener: (String) -> Unit) {
        this.onItemDeleteListener = listener
    }

    /**
     * The callback fires after the list and tags are already cleared.
     */
    fun setClearCallback(clearDataCallback:()-> Unit){
        this.clearDataCallback = clearDataCallback
    }

}
