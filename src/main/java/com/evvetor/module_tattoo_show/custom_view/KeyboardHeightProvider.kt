package com.evvetor.module_tattoo_show.custom_view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window that rootView sits in and reports the soft keyboard's height and whether it
 * is open (it covers more than a seventh of the screen) each time that changes. It stops watching
 * when rootView leaves the window.
 */
class KeyboardHeightProvider(private val rootView: View) {

    private var listener: ((height: Int, isOpen: Boolean) -> Unit)? = null
    private var lastHeight = -1

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = rootView.rootView.height
        val height = (screenHeight - visible.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener?.invoke(height, height > screenHeight / 7)
        }
    }

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                v.removeOnAttachStateChangeListener(this)
            }
        })
    }

    fun setKeyboardHeightListener(listener: (height: Int, isOpen: Boolean) -> Unit) {
        this.listener = listener
    }
}
