/*
 * Shows a print file as a vertical list of bitmaps that FilePreviewVM produces, with the view
 * model's LiveData streams driving the screen. initView prepares the view model, the title bar and
 * the storage read permission. initData has the view model load the file, then wires the list, the
 * title bar clicks and the observers. A download error replaces the list with an empty state and
 * hides the right title icon that leads to the PDF parse step.
 */
package com.dorrilix.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrilix.lib_common.constant.Module_Mine_Activity_File_Preview
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.adapter.FileBitmapAdapter
import com.dorrilix.module_mine.databinding.ModuleMineActivityPrintHistoryFilePreviewBinding
import com.dorrilix.module_mine.viewmodel.FilePreviewVM

/**
 * 打印文件预览类
 */
@Route(path = Module_Mine_Activity_File_Preview)
class FilePreviewActivity : BaseBindingMvvmActivity<ModuleMineActivityPrintHistoryFilePreviewBinding>() {

    private val viewModel: FilePreviewVM by viewModels()
    private val adapter: FileBitmapAdapter by lazy {
        FileBitmapAdapter()
    }
    
    override fun initView() {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(
            Color.TRANSPARENT, Color.TRANSPARENT)
        )

        // The view model receives the activity before getTitle is read; a null title falls back to
        // an empty string through orEmpty.
        viewModel.init(this)

        binding.ctbTitle.setCenterTitle(viewModel.getTitle().orEmpty())
        binding.ctbTitle.setRightImageVisible(true)

        // checkPermission returns true when the permission is missing, so the system request is
        // shown only in that case.
        if (checkPermission()) {
            requestPermission()
        }
    }

    override fun initData() {
        viewModel.initFile(this)

        initList()
        initListener()
        initObserve()
    }

    private fun initList() {
        binding.rvFilePreview.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvFilePreview.adapter = adapter
    }

    private fun initObserve() {
        viewModel.loadingLivedata.observe(this) {
            if (it) {
                showLoadDialog("", false, false)
            } else {
                dismissLoadDialog()
            }
        }

        // This stream and loadingLivedata drive the same dialog, so a false from either one
        // dismisses it. Bitmaps reach the adapter only in the hidden state, once loading has
        // finished.
        viewModel.getProgressLiveData().observe(this) {
            if (it.isShow) {
                showLoadDialog(it.loadingText, false, false)
            } else {
                dismissLoadDialog()
                adapter.submitList(it.bmps)
            }
        }

        viewModel.errorDownloadFileLivedata.observe(this) {
            ToastUtils.showCenterImgToast(it)
            // The list is emptied before the state view is enabled, so the empty layout is what
            // remains on screen.
            adapter.submitList(mutableListOf())

            adapter.isStateViewEnable = true
            adapter.setStateViewLayout(this, com.dorrilix.framework.R.layout.layout_list_empty_c)

            // Hiding the right icon removes the entry to goToPDFParse when there is no file to
            // parse.
            binding.ctbTitle.setRightImageVisible(false)
        }
    }

    private fun initListener() {
        binding.ctbTitle.setLeftImageClickListener {
            finish()
        }

        binding.ctbTitle.setRightImageClickListener {
            viewModel.goToPDFParse(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_print_history_file_preview
    }

    /**
     * Matched against requestCode in onRequestPermissionsResult to tell this request apart from
     * others.
     */
    private val REQUEST_CODE_PERMISSION = 1001

    /** Returns true when the storage read permission is not yet granted. */
    private fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CODE_PERMISSION
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // grantResults is checked for emptiness before index 0 is read, because an interrupted
        // request can deliver an empty array.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.isNotEmpty()) {
            when (grantResults[0]) {
                PackageManager.PERMISSION_GRANTED -> {

                }
            }
        }
    }
}
