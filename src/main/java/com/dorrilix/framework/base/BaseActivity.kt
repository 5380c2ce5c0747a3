package com.dorrilix.framework.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity whose content comes from getLayoutResId(), or from setContentLayout() where a
 * subclass builds it itself.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutResId(): Int

    open fun setContentLayout() {
        setContentView(getLayoutResId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout()
    }
}
