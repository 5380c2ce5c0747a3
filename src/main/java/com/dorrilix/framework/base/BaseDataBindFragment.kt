package com.dorrilix.framework.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dorrilix.framework.ext.saveAsUnChecked
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A fragment counterpart that reflectively calls the binding's three-argument inflate with
 * attachToParent set to false. It returns the binding's root as the fragment's view and drops the
 * binding when that view is destroyed.
 */
abstract class BaseDataBindFragment<DB : ViewBinding> : BaseFragment() {

    /**
     * This is nullable because the binding lives only between getContentView and onDestroyView;
     * reading it outside that span gives null.
     */
    var mBinding: DB? = null

    override fun getLayoutResId(): Int = 0

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // 获取序列化泛型对象
        val type: Type? = javaClass.genericSuperclass
        val clazz: Class<*> =
            (type as ParameterizedType).actualTypeArguments[0] as Class<*>

        // 获取inflate方法
        val inflate: Method =
            clazz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )

        // 去执行方法
        mBinding = inflate.invoke(this, layoutInflater, container, false).saveAsUnChecked()

        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding on to views after they are
        // destroyed.
        mBinding = null
    }
}
