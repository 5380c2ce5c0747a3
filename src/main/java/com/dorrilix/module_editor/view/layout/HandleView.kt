/*
 * An image view used as an editing handle, which passes its HandleElementType to a callback when a
 * touch starts; init supplies both the type and the callback.
 */
package com.dorrilix.module_editor.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.dorrilix.module_editor.HandleElementType

/**
 * 缩放/旋转/等控制手柄
 */
class HandleView : AppCompatImageView {
    private var type: HandleElementType = HandleElementType.DEFAULT
    var click: (HandleElementType) -> Unit = {}

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Until this is called, the type is DEFAULT and the callback does nothing.
     */
    fun init(type: HandleElementType,click: (HandleElementType) -> Unit) {
        this.click = click
        this.type = type
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.action?.let {
            // Runs on each ACTION_DOWN, before any other handling, so the callback fires when a
            // press starts rather than on release.
            if (it == MotionEvent.ACTION_DOWN) {
                click.invoke(this.type)
            }
        }
        // 如果是删除按钮直接消费掉点击事件，防止触发组合内容编辑
        if (type == HandleElementType.DELETE){
            return true
        }
        // Other handle types keep the image view's normal touch handling and return value.
        return super.onTouchEvent(event)
    }
}
