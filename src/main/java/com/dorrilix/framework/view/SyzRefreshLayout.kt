/*
 * Sets up a SmartRefreshLayout that installs the custom Lottie header and footer in its
 * constructor, so every instance gets them without extra setup.
 */
package com.dorrilix.framework.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dorrilix.framework.R

class SyzRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    init {
        setRefreshHeader(SyzRefreshHeader(context))

        setRefreshFooter(SyzRefreshFooter(context))

        // Keeps the footer following the content after setNoMoreData(true), so its no-more-data
        // panel stays in view.
        setEnableFooterFollowWhenNoMoreData(true)

        // Spring-back animations run for 1000 ms.
        setReboundDuration(1000)
    }

    private fun createCustomHeader(): ClassicsHeader {
        return ClassicsHeader(context).apply {
            setPrimaryColorId(R.color.color_A28867)
            setAccentColorId(android.R.color.black)
            setTextSizeTitle(14f)
            setTextSizeTime(10f)
            setFinishDuration(500)
        }
    }

    private fun createCustomFooter(): ClassicsFooter {
        return ClassicsFooter(context)
    }
}
