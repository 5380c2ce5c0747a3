/*
 * Base activity that styles the status and navigation bars, registers with EventBus, sets the
 * content view, and optionally attaches a ViewModel before calling the subclass hooks. The hooks
 * run in the order initView, initData, startObserve, so a ViewModel set up in initVM is already
 * available to all of them. onDestroy undoes the EventBus registration and the ViewModel's
 * lifecycle observation. Subclasses supply the layout through either getLayoutRoot or
 * getLayoutResId.
 */
package com.dorrilix.debug

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import org.simple.eventbus.EventBus

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {
    private val TAG = "BaseActivity"

    val CODE_SUCCESS = "200"

    abstract
    fun getLayoutResId(): Int

    open fun getLayoutRoot(): View? {
        return null
    }

    protected lateinit var mViewModel: VM
    private var mImmersionBar: ImmersionBar? = null

    /**
     * initStateBar runs before super.onCreate but only configures the bar; the styling takes
     * effect only when initImmersionBar() calls init().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initStateBar()
        super.onCreate(savedInstanceState)
        //eventbus注册
        EventBus.getDefault().register(this);
        // getLayoutRoot() is called again for fitsSystemWindows, so an override must return the
        // same View each time for that flag to reach the content view.
        if(getLayoutRoot() != null){
            setContentView(getLayoutRoot())
        }else{
            setContentView(getLayoutResId())
        }
        getLayoutRoot()?.fitsSystemWindows = true
        initVM()
        initView()
        initData()
        startObserve()
    }

    private fun initStateBar() {
        mImmersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .statusBarColor(com.dorrilix.framework.R.color.color_FFFFFFFF)
            .navigationBarColor(com.dorrilix.framework.R.color.color_FFFFFFFF)

    }

    /**
     * Changes the configured bar and applies it at once. It does nothing if called before
     * onCreate, because mImmersionBar is still null then.
     */
    fun initImmersionBar(isDarkFont: Boolean, statusBarColor: Int) {
        mImmersionBar?.statusBarDarkFont(isDarkFont)
        mImmersionBar?.statusBarColor(statusBarColor)
        initImmersionBar()
    }

    fun initImmersionBar() {
        mImmersionBar?.init()
    }


    /**
     * When providerVMClass() returns null, mViewModel stays uninitialized, and reading it throws
     * UninitializedPropertyAccessException. The isInitialized check keeps any ViewModel assigned
     * earlier.
     */
    private fun initVM() {
        val vmClass = providerVMClass()
        if (vmClass != null) {
            if (::mViewModel.isInitialized == false) mViewModel = ViewModelProvider(this).get(vmClass)
            lifecycle.addObserver(mViewModel)
        }
    }

    /**
     * This is a plain string comparison, so a code of "200 " or 200 sent as any other string
     * counts as a failure.
     */
    fun <T> isSuccess(response: LoanResponse<out T>): Boolean {
        return response.code == CODE_SUCCESS
    }

    abstract fun initView()

    abstract fun initData()

    open fun startObserve() {

    }

    /**
     * 提供当前的ViewModel
     */

    open fun providerVMClass(): Class<VM>? = null


    /**
     * The isInitialized guard avoids a crash for activities that never obtained a ViewModel.
     */
    override fun onDestroy() {
        super.onDestroy()
        //eventbus解注册
        EventBus.getDefault().unregister(this);
        if (::mViewModel.isInitialized)
            lifecycle.removeObserver(mViewModel)
    }

}
