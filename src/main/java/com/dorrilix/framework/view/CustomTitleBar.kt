/*
 * Builds a title bar by inflating a layout into this LinearLayout, looking up its left text and
 * image, centre title and right text and image views, and filling them from XML attributes. After
 * construction, the setters change the images, the title text and colour, the right image's
 * visibility and the inner container's top margin. Each click setter hands its listener to
 * clickWithTrigger on the matching child view. Every child reference is assigned in init, so all
 * public methods rely on the inflated layout holding views with these ids and types.
 */
package com.dorrilix.framework.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrilix.framework.R
import com.dorrilix.framework.utils.clickWithTrigger

class CustomTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inner container from the inflated layout. Outside code can read it, but only this class
     * assigns it, and setTitleTopMargin replaces its layout params.
     */
    lateinit var titleBg: LinearLayout
        private set
    private lateinit var leftTextView: TextView
    private lateinit var leftImageView: ImageView
    private lateinit var centerTitleTextView: TextView
    private lateinit var rightTextView: TextView
    private lateinit var rightImageView: ImageView


    init {
        // Passing true attaches the layout's root to this title bar, so the findViewById lookups
        // below search it. A missing id or a view of the wrong type throws at the cast.
        LayoutInflater.from(context).inflate(R.layout.custom_title_bar, this, true)
        titleBg = findViewById<View>(R.id.llTitle) as LinearLayout
        titleBg.setBackgroundResource(R.color.color_00FFFFFF)
        leftTextView = findViewById<View>(R.id.left_text) as TextView
        leftImageView = findViewById<View>(R.id.left_image) as ImageView
        centerTitleTextView = findViewById<View>(R.id.center_title) as TextView
        rightTextView = findViewById<View>(R.id.right_text) as TextView
        rightImageView = findViewById<View>(R.id.right_image) as ImageView
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar)
        // A value of 0 means no leftImage attribute was given, so the left image keeps the
        // background from the layout.
        val leftImage = array.getResourceId(R.styleable.CustomTitleBar_leftImage, 0)
        if (leftImage != 0) {
            leftImageView.setBackgroundResource(leftImage)
        }
        titleBg.setBackgroundResource(R.color.color_00FFFFFF)
        leftTextView.setText(array.getString(R.styleable.CustomTitleBar_leftText))
        centerTitleTextView.setText(array.getString(R.styleable.CustomTitleBar_centerTitle))
        rightTextView.setText(array.getString(R.styleable.CustomTitleBar_rightText))
        // Unlike the left image, this sets the image content rather than the background, and it
        // runs even when the attribute is absent, passing 0.
        rightImageView.setImageResource(array.getResourceId(R.styleable.CustomTitleBar_rightImage, 0))
        // Recycle only after every attribute is read, because the TypedArray must not be used
        // afterwards.
        array.recycle()
    }

    fun setTitleTopMargin(topMargins: Int) {
        // These are fresh params with MATCH_PARENT width and WRAP_CONTENT height, so they replace
        // any other size or margin the container had, not only the top margin.
        val lp = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        lp.topMargin = topMargins
        titleBg.layoutParams = lp
    }

    fun setLeftTextClickListener(listener: OnClickListener) {
        leftTextView.clickWithTrigger { listener.onClick(it) }
    }

    fun setLeftImage(res: Int) {
        leftImageView.setBackgroundResource(res)
    }

    fun setLeftImageClickListener(listener: OnClickListener) {
        leftImageView.clickWithTrigger { listener.onClick(it) }
    }

    fun setRightTextClickListener(listener: OnClickListener) {
        rightTextView.clickWithTrigger { listener.onClick(it) }
    }

    fun setRightImageVisible(isVisible: Boolean) {
        rightImageView.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setRightImage(res: Int) {
        rightImageView.setImageResource(res)
    }

    fun setRightImageClickListener(listener: OnClickListener) {
        rightImageView.clickWithTrigger { listener.onClick(it) }
    }

    fun setCenterTitle(title: String) {
        centerTitleTextView.setText(title)
    }

    fun setCenterTitleColor(color: Int) {
        // color is a colour resource id that is resolved through the context, not an ARGB value.
        // An unknown id throws.
        centerTitleTextView.setTextColor(context.getColor(color))
    }
}
