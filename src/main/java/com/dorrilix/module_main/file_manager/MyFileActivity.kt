/*
 * Hosts a file list in a ViewPager2 with a toolbar that drives the activity-scoped
 * FileControlViewModel. Toolbar taps post manage, clear and delete events tagged with the current
 * page's MyFileType. MyFileViewModel supplies toast text and a loading flag, and parses import
 * Intents into fileControlViewModel.fileImportEvent. Files are imported either from the local
 * picker opened through ImportFileBottomPop, or from this activity's own Intent once the database
 * load reports ready for PDF. The "import_file" extra set by the companion launchers is read in
 * initView and passed to every created fragment.
 */
package com.dorrilix.module_main.file_manager

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.ext.showToast
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_main.R
import com.dorrilix.module_main.bean.MyFileType
import com.dorrilix.module_main.databinding.ModuleMainLayoutActivityMyFileBinding
import com.dorrilix.module_main.viewmodel.MyFileViewModel
import kotlinx.coroutines.launch

class MyFileActivity : BaseBindingMvvmActivity<ModuleMainLayoutActivityMyFileBinding>() {

    companion object {
        /**
         * Sets "import_file" to false, so isImportFile stays false and the fragments are created
         * in plain mode.
         */
        fun launch(from: Context) {
            with(Intent(from, MyFileActivity::class.java)) {
                putExtra("import_file", false)
                from.startActivity(this)
            }
        }

        /**
         * Sets "import_file" to true, so isImportFile becomes true in initView and each fragment
         * is created with it.
         */
        fun launchForResult(from: Context) {
            with(Intent(from, MyFileActivity::class.java)) {
                putExtra("import_file", true)
                from.startActivity(this)
            }
        }

    }

    /**
     * Read from the "import_file" extra in initView; it is false when the extra is absent.
     */
    private var isImportFile = false //外部导入pdf

    private val viewModel: MyFileViewModel by viewModels()
    /**
     * Scoped to this activity by viewModels(); its LiveData carry the manage, clear, delete,
     * import and ready events used below.
     */
    private val fileControlViewModel: FileControlViewModel by viewModels()

    /**
     * The tag sent with clear and delete events; it starts as PDF to match page 0 and is updated
     * by pageCall.
     */
    private var currentPageType: MyFileType = MyFileType.PDF

    //ViewPager页面切换监听
    private val pageCall = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Position 0 maps to PDF and any other position maps to OTHER.
            if (position == 0) {
                currentPageType = MyFileType.PDF
            } else {
                currentPageType = MyFileType.OTHER
            }
        }
    }


    override fun initView() {

        isImportFile = intent.getBooleanExtra("import_file", false)

        //提示文本显示：成功、失败
        viewModel.toastTipsLiveData.observe(this) {
            // The pair's first value is a success flag, with true giving a normal toast and false
            // a warning; the second value is the text.
            if (it.first) {
                showToast(it.second)
            } else {
                showWarnToast(it.second)
            }
        }

        //加载Dialog，用于导入过程文件解析
        viewModel.isLoading.observe(this) {
            if (it) {
                showLoadDialog("", false, false)
            } else {
                dismissLoadDialog()
            }
        }

        enableEdgeToEdge(SystemBarStyle.light(Color.WHITE, Color.TRANSPARENT))

        // The layout binds to this LiveData, and lifecycleOwner is set next so the layout follows
        // its changes.
        binding.isManager = fileControlViewModel.manageEvent
        binding.lifecycleOwner = this

        binding.tvManager.clickWithTrigger {
            // A null value counts as not managing, so the first tap enters manage mode; a tap
            // while managing posts a clear for the current page instead.
            if (fileControlViewModel.manageEvent.value != true) {
                //打开管理模式
                fileControlViewModel.manageEvent.postValue(true)
            } else {
                //通知当前页清空
                fileControlViewModel.clearEvent.postValue(currentPageType)
            }
        }

        binding.tvCancel.clickWithTrigger {
            fileControlViewModel.manageEvent.postValue(false)
        }

        binding.tvFinish.clickWithTrigger {
            finish()
        }

        binding.tvImport.clickWithTrigger {
            showFileImportDialog()
        }

        binding.tvDelete.clickWithTrigger {
            // Uses setValue rather than postValue, so observers receive the page type right away
            // on the main thread.
            fileControlViewModel.deleteEvent.value = currentPageType
            if (isImportFile) {
                //todo 外部导入的文件，删除到x页，需要回到阅读页刷新条数
            }
        }

        lifecycleScope.launch {
            //数据库数据加载完成后，处理外部导入的PDF
            fileControlViewModel.isLoadDataFromDbReadyEvent.observe(this@MyFileActivity) {
                // Only a ready pair of PDF with true triggers the import; OTHER or false is
                // ignored.
                if (it.first == MyFileType.PDF && it.second) {
                    Log.d("文件管理>>>", "initView: 外部导入PDF")

                    intent?.let { itn ->
                        //外部导入PDF
                        itn.action = "android.intent.action.VIEW"
                        lifecycleScope.launch {
                            viewModel.analysisIntentFile(itn, this@MyFileActivity, fileControlViewModel.fileImportEvent) {

                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        binding.vp2.adapter = ViewPagerAdapter(this)
        // Swiping is turned off, so the page changes only from code; offscreenPageLimit 1 keeps
        // one neighbouring page alive.
        binding.vp2.isUserInputEnabled = false
        binding.vp2.offscreenPageLimit = 1
        binding.vp2.registerOnPageChangeCallback(pageCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initData so the pager no longer holds it.
        binding.vp2.unregisterOnPageChangeCallback(pageCall)
    }

    override fun getLayoutId(): Int {
        return R.layout.module_main_layout_activity_my_file
    }

    private fun showFileImportDialog() {
        XPopup.Builder(this)
            .enableDrag(false)
            .dismissOnTouchOutside(false)
            .asCustom(ImportFileBottomPop(this).apply {
                // The pop receives the launcher, so a file picked from it comes back into
                // localFileImportLauncher.
                setActivityResultLauncher(localFileImportLauncher)
            }).show()

    }

    /**
     * 本地文件导入
     */
    private val localFileImportLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK with non-null data is parsed; a cancelled pick is ignored.
            if (it.resultCode == RESULT_OK) {
                it.data?.let { intent ->
                    //本地文件读取转为VIEW
                    intent.action = "android.intent.action.VIEW"
                    lifecycleScope.launch {
                        viewModel.analysisIntentFile(intent, this@MyFileActivity, fileControlViewModel.fileImportEvent) {
                        }
                    }
                }
            }
        }


    /**
     * ViewPager列表
     */
    private inner class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        /**
         * With a count of 1, only position 0 is ever requested, which gives the PDF page.
         */
        override fun getItemCount() = 1

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                MyPdfFragment.create(MyFileType.PDF, isImportFile)
            } else {
                MyPdfFragment.create(MyFileType.OTHER, isImportFile)
            }
        }

    }

}
