/*
 * Hosts the app's main screen: a four-page ViewPager2 driven by a bottom TabLayout, with pages for
 * home, templates, a discovery page from another module and the mine page. initView builds the
 * tabs, starts paper and device-model sync, and checks the privacy agreement. Once the agreement
 * is accepted, initAppData emits either a guide event or an update-check pair on
 * MainControlViewModel, and initData collects that pair to run checkAppUpdate. initData also
 * reconnects the last printer and routes files shared through the launch intent or later intents.
 * Bus events can restart the app or start a Google purchase, and cutout or filter results are
 * forwarded to the home page.
 */
package com.dorrilix.module_main.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Main_MainActivity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evvetor.lib_device.PrinterManager
import com.evvetor.lib_device.utils.DevicePermissionUtils
import com.dorrilix.framework.AppExit
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.flowbus.observeEventOnce
import com.dorrilix.lib_common.bean.GooglePayBean
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.lib_common.provider.ModuleMineServiceProvider
import com.dorrilix.lib_common.provider.ModuleTattooShowServiceProvider
import com.dorrilix.module_main.R
import com.dorrilix.module_main.adapter.MainTabViewPager
import com.dorrilix.module_main.databinding.ModuleMainActivityMainBinding
import com.dorrilix.module_main.databinding.ModuleMainLayoutTabItemBinding
import com.dorrilix.module_main.dialog.PrivacyPolicyDialog
import com.dorrilix.module_main.file_manager.MainControlViewModel
import com.dorrilix.module_main.file_manager.MyFileActivity
import com.dorrilix.module_main.ui.home.HomeFragment
import com.dorrilix.module_main.ui.mine.MineFragment
import com.dorrilix.module_main.ui.template.TemplateFragment
import com.dorrilix.module_main.util.MainCache
import com.dorrilix.module_main.viewmodel.MainViewModel
import com.dorrilix.module_main.viewmodel.MyFileViewModel
import com.dorrilix.mprint.CommonDebug
import com.dorrilix.network.helper.AppHelper
import com.dorrilix.network.toast.TipsToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.dorrilix.framework.constant.MODULE_MAIN_RESTART_APP
import com.dorrilix.module_main.adapter.MyShortCutAdapter

/**
 * Registered with ARouter under Module_Main_MainActivity, so other modules can open this screen by
 * that path.
 */
@Route(path = Module_Main_MainActivity)
class MainActivity : BaseBindingMvvmActivity<ModuleMainActivityMainBinding>() {
    private val mViewModel: MainViewModel by viewModels()
    private val controlViewModel: MainControlViewModel by viewModels()

    // 主页fragment
    private val fragments: List<Fragment> by lazy {
        // The order here must match titleList and iconList by index. A null from
        // goToTattooShowFind is replaced by a blank Fragment, which keeps the count at four so the
        // tab positions stay aligned. The lazy value is read during construction by
        // mainTabViewPager's initializer, so goToTattooShowFind receives this activity before
        // onCreate.
        mutableListOf(
            HomeFragment(),
            TemplateFragment(),
            ModuleTattooShowServiceProvider.goToTattooShowFind(this) ?: Fragment(),
            MineFragment()
        )
    }

    /**
     * onActivityResult casts getFragment(0) to HomeFragment, so HomeFragment must stay first in
     * fragments.
     */
    val mainTabViewPager = MainTabViewPager(fragments, this)


    private val myFileViewModel: MyFileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any non-null state, including recreation after a configuration change, triggers a
        // restart. super.onCreate has already run at this point, and the new start's
        // FLAG_ACTIVITY_CLEAR_TASK removes this instance along with the rest of the task.
        if (savedInstanceState != null) {
            // 进程被杀重启，重启当前活动
            restartApp()
        }
    }

    private fun restartApp() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task and makes
        // a fresh MainActivity the root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * The paper and device sync and generateOrder run whether or not the privacy dialog is later
     * accepted. Only initAppData waits for acceptance.
     */
    override fun initView() {
        setHideStateBar()

        initFragmentPager()
        checkPrivacyDialog()
        checkPaperListSync()
        checkDeviceListSync()
        //初始化订单信息
        ModuleMineServiceProvider.generateOrder()
        if (AppHelper.isDebug()) CommonDebug.showFloatPopup(this)

        lifecycleScope.launch {
            // Collects every bus event for the activity's lifecycleScope and acts only on
            // MODULE_MAIN_RESTART_APP.
            observeEvent {
                //重启APP
                if (it.key == MODULE_MAIN_RESTART_APP) {
                    restartApp()
                }
            }
        }
        launch {
            // Because the subscription is sticky, an event posted before this activity subscribed
            // is still delivered, once. The message is cast to GooglePayBean without a type check.
            observeEventOnce(isSticky = true) {
                //google内购
                if (it.key == 100044) {
                    val info = it.message as GooglePayBean
                    ModuleMineServiceProvider.gotoPay(info)
                }
            }
        }
    }

    /**初始化底部导航栏**/
    private fun initFragmentPager() {
        binding.viewPagerMain.adapter = mainTabViewPager
        val titleList = mutableListOf(
            getString(com.dorrilix.lib_base_res.R.string.main_tab_main_page),
            getString(com.dorrilix.lib_base_res.R.string.main_tab_template),
            getString(com.dorrilix.lib_base_res.R.string.main_tab_discovery),
            getString(com.dorrilix.lib_base_res.R.string.main_tab_mine)
        )

        val iconList = mutableListOf<Drawable?>(
            ContextCompat.getDrawable(this@MainActivity, R.drawable.module_main_ic_navi_home),
            ContextCompat.getDrawable(this@MainActivity, R.drawable.module_main_ic_navi_categories),
            ContextCompat.getDrawable(this@MainActivity, R.drawable.module_main_ic_navi_find),
            ContextCompat.getDrawable(this@MainActivity, R.drawable.module_main_ic_navi_mine)
        )

        //禁用viewpager左右滑动
        binding.viewPagerMain.isUserInputEnabled = false
        // Setting the limit to the page count (four) keeps every page's fragment alive, so
        // switching tabs never recreates them. The callback below then only has to move their
        // lifecycle between STARTED and RESUMED.
        binding.viewPagerMain.offscreenPageLimit = fragments.size
        //让内容延伸到系统栏后面
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        // A custom tab view is inflated for each position, with its text and icon looked up by
        // that position in titleList and iconList.
        val tabLayoutMediator =
            TabLayoutMediator(
                binding.tabLayoutMain,
                binding.viewPagerMain
            ) { tab, position ->
                var item = ModuleMainLayoutTabItemBinding.inflate(layoutInflater)
                item.tabText.text = titleList[position]
                item.tabIcon.setImageDrawable(iconList[position])
                tab.customView = item.root
            }
        // attach builds the tabs from the adapter, so it must come after the adapter is set.
        tabLayoutMediator.attach()
        binding.viewPagerMain.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //识别哪些有变化，有变化才更新
                //其中一种方法：遍历出 viewPager 正在显示的 Fragment，如果不是选中的 fragment 就直接改为 STARTED 状态
                val fragmentManager = supportFragmentManager
                // For example, selecting position 2 caps fragment 2 at RESUMED and fragments 0, 1
                // and 3 at STARTED. The indexOf check skips fragments not yet added to
                // supportFragmentManager, because setMaxLifecycle needs an added fragment.
                // commitNow applies each change before the loop continues.
                for ((index, fragment) in fragments.withIndex())
                {
                    val maxLifecycle = if (index == position) {
                        Lifecycle.State.RESUMED
                    } else {
                        Lifecycle.State.STARTED
                    }

                    // 当前需要设置的状态与 ViewPager 之前设置的不一样
                    if (fragmentManager.fragments.indexOf(fragment) != -1
                        && fragment.lifecycle.currentState != maxLifecycle) {
                        fragmentManager.beginTransaction()
                            .setMaxLifecycle(fragment, maxLifecycle).commitNow()
                    }
                }
            }
        })
        // 配置监听
        binding.tabLayoutMain.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    val pos = this.position
                    // Swiping is disabled, so tab selection is the only way pages change. Passing
                    // false jumps straight to the page without a scroll animation.
                    binding.viewPagerMain.setCurrentItem(pos, false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 检查纸张列表更新
     */
    private fun checkPaperListSync() {
        lifecycleScope.launch {
            mViewModel.getPaperAttributeList()
        }
    }

    /**
     * 同步设备型号信息
     */
    private fun checkDeviceListSync() {
        lifecycleScope.launch {
            mViewModel.syncDeviceModelInfo()
        }
    }

    /**
     * Results arrive through a callback and are handled on the UI thread. A null body does
     * nothing, and update=false only logs. A true flag shows the dialog only when body is present,
     * with an empty string when appUrl is null. isFromGuide is used only in the log, and the
     * failure callback is empty.
     */
    fun checkAppUpdate(isFromGuide: Boolean) {
        lifecycleScope.launch {
            mViewModel.getAppVersionInfo({ appUpdateBody ->
                runOnUiThread {
                    if(appUpdateBody == null){

                    }else if(appUpdateBody.update){
                        appUpdateBody.body?.let {
                            Log.d("APP更新", "有版本checkAppUpdate: $it")
                            showAppUpdateDialog(
                                it.appVersion,
                                it.content,
                                it.appUrl ?: ""
                            ) {

                            }
                        }
                    }else{
                        Log.d("APP更新", "没有版本checkAppUpdate" + isFromGuide)
                    }
                }
            }, {

            })
        }
    }




    //检查隐私政策
    private fun checkPrivacyDialog() {
        // A dialog result of 1 continues into initAppData, and any other value finishes the
        // activity.
        if (!MainCache.getIsAgreePrivacy()) {
            runOnUiThread {
                PrivacyPolicyDialog(this) {
                    if (it == 1) {//确定
                        initAppData()
                    } else {//退出程序
                        finish()
                    }
                }.show("")
            }
        } else {
            initAppData()
        }
    }

    /**
     * The pair emitted here is (isFromGuide=false, doCheck=true), so initData's collector runs
     * checkAppUpdate(false). When the guide has not been shown yet, only the guide event is sent.
     */
    private fun initAppData() {
        lifecycleScope.launch {
            if (!MainCache.getIsShowGuide()) {//引导页
                controlViewModel.showGuildViewEvent.emit(true)
            } else {//检查更新
                controlViewModel.isCheckUpdateEvent.emit(false to true)
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // collectLatest cancels the handling of the previous pair when a new one arrives.
            // Pairs whose second value is false are ignored.
            controlViewModel.isCheckUpdateEvent.collectLatest {
                if (it.second) {
                    Log.d("GGHHJJ", "initData: 检查更新=${it.first}===${it.second}")
                    checkAppUpdate(it.first)
                }
            }
        }

        if (DevicePermissionUtils.checkDevicePermission(this)){
            //连接保存的打印机
            val printerManager = PrinterManager.instance
            // Auto-connect runs only when the printer is not connected and isActiveDisconnected is
            // false. Both checks sit inside the device-permission check.
            if (!printerManager.isConnected() && !printerManager.isActiveDisconnected()) {
                printerManager.autoConnectLastPrinter()
            }
        }

        //获取M豆消耗信息
        mViewModel.getMBeanConsumeInfo()

        // This covers the intent that launched the activity; onNewIntent routes later intents
        // through the same path.
        val intent = getIntent()
        sharedToPage(intent)
    }


    override fun getLayoutId(): Int {
        return R.layout.module_main_activity_main
    }

    override fun onBackPressed() {
        // The lambda passed to AppExit shows the exit hint toast when AppExit invokes it.
        AppExit.onBackPressed(this, {//点击返回
            TipsToast.showTips(getString(R.string.module_main_app_exit_press))
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        sharedToPage(intent)
    }

    /**
     * Shared-file routing steps: a failed getSelectFileUri stops here. Otherwise
     * checkImageFileValid either succeeds, in which case the file is copied and compressed and its
     * path opens the editor, or fails, in which case analysisIntentFile2 runs and its callback
     * opens MyFileActivity for a result. A Result is either success or failure, so exactly one of
     * the two branches runs.
     */
    private fun sharedToPage(intent: Intent) {
        lifecycleScope.launch {
            val bean = myFileViewModel.getSelectFileUri(intent)
            if (bean.isFailure) return@launch
            val type = bean.getOrNull()!!
            val content = myFileViewModel.checkImageFileValid(intent, type, this@MainActivity)
            if(content.isSuccess) {
                val triple = content.getOrNull()!!
                myFileViewModel.copyImageAndCompress(
                    triple.second,
                    triple.third,
                    this@MainActivity,
                    {
                        if (it.isSuccess) {
                            // The success value is cast to String without a null check before it
                            // is passed to the editor.
                            val filePath = it.getOrNull()
                            ModuleEditorServiceProvider.toEditor(
                                this@MainActivity,
                                filePath as String
                            )
                        }
                    })
            }
            if(content.exceptionOrNull() != null) {
                myFileViewModel.analysisIntentFile2(intent, this@MainActivity,  {
                    MyFileActivity.launchForResult(this@MainActivity)
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, and other request codes are left to super.
        if(resultCode == RESULT_OK){
            // The cutout and filter codes are forwarded to the Home page. Cutout passes true to
            // goToAICutoutOrFilter and filter passes false.
            if(requestCode == MyShortCutAdapter.KEY_AI_CUTOUT_CALLBACK || requestCode == MyShortCutAdapter.KEY_AI_FILTER_CALLBACK){
                (mainTabViewPager.getFragment(0) as HomeFragment).goToAICutoutOrFilter(requestCode == MyShortCutAdapter.KEY_AI_CUTOUT_CALLBACK)
            }
        }
    }
}
