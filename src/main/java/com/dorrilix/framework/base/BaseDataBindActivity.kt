/*
 * Inflates the binding class named by the subclass's generic argument through a reflective call to
 * its inflate(LayoutInflater), then sets the binding's root as the content view.
 */
package com.dorrilix.framework.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dorrilix.framework.ext.saveAsUnChecked
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseDataBindActivity<DB : ViewBinding > : BaseActivity()  {

    lateinit var mBinding: DB

    override fun getLayoutResId(): Int = 0

    override fun setContentLayout() {
        // 获取序列化泛型对象
        val type: Type? = javaClass.genericSuperclass
        // This works only when the runtime class extends this one directly with a concrete binding
        // class; otherwise these casts throw.
        val clazz: Class<*> =
            (type as ParameterizedType).actualTypeArguments[0] as Class<*>

        // 获取inflate方法
        val inflate: Method =
            clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)

        // 去执行方法
        mBinding = inflate.invoke(this, layoutInflater).saveAsUnChecked()
        setContentView(mBinding.root)
    }
}
