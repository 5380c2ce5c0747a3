/*
 * Shows the stored file records of one MyFileType in a RecyclerView and keeps that list in step
 * with events from an activity-scoped FileControlViewModel. create puts the type and an import
 * flag into the arguments. currentType reads the type back from them. initView wires
 * pull-to-refresh, the adapter and the event observers. initData observes the list and toast
 * LiveData, starts the first load and registers a parse callback that drives a second, separate
 * loading dialog. Clear and delete events act only when their payload equals currentType, while
 * manage and import events are handled by every instance.
 */
package com.dorrilix.module_main.file_manager

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.framework.dialog.LottieAnimLoadingDialog
import com.dorrilix.framework.ext.showWarnToast
import com.dorrilix.module_main.bean.MyFileType
import com.dorrilix.module_main.databinding.ModuleMainLayoutFragmentMyPdfBinding
import com.dorrilix.module_main.viewmodel.MyPdfViewModel
import kotlinx.coroutines.launch

class MyPdfFragment constructor() : BaseBindingMvvmFragment<ModuleMainLayoutFragmentMyPdfBinding>() {

    companion object {

        /**
         * The bundle keys "type" and "import_file" must match the keys read in currentType and
         * initData.
         */
        fun create(type: MyFileType, import_file: Boolean): MyPdfFragment {
            return MyPdfFragment().apply {
                this.arguments = Bundle().apply {
                    putInt("type", type.type)
                    putBoolean("import_file", import_file)
                }
            }
        }
    }

    /**
     * Scoped to the activity, so every fragment of this kind in the same activity observes the
     * same event LiveData.
     */
    private val fileControlViewModel by activityViewModels<FileControlViewModel>()
    internal val viewModel by viewModels<MyPdfViewModel>()
    internal val pdfAdapter = MyPdfAdapter()

    /**
     * Computed once, on first use; missing arguments or an int that matches no MyFileType entry
     * both give PDF.
     */
    internal val currentType by lazy {
        arguments?.let {
            MyFileType.entries.firstOrNull { type ->
                type.type == it.getInt("type")
            } ?: MyFileType.PDF
        } ?: MyFileType.PDF
    }
    /**
     * Holds the builder from the latest showParseLoadDialog call, which replaces it; parseLoading
     * and dismissParseLoadDialog act on that builder.
     */
    private var parseProgress: LottieAnimLoadingDialog.Builder? = null

    fun dismissParseLoadDialog() {
        // Runs on the UI thread whatever thread calls it, and skips the dismissal once the
        // activity is gone or finishing.
        ThreadUtils.runOnUiThread {
            parseProgress?.let {
                if (activity != null && !requireActivity().isFinishing) {
                    it.dismissDialog()
                }
            }
        }
    }

    fun showParseLoadDialog() {
        parseProgress = LottieAnimLoadingDialog.Builder(requireActivity()).apply {
            // Starts with empty text; parseLoading later fills in the progress count.
            setLoadingContent("")
            this.setCancelableBackProcess(false)
            this.setCancelableTouch(false)
        }
        parseProgress?.show()
    }

    internal suspend fun loadRecordByType() {
        // 获取文件
        viewModel.loadRecordByType(currentType)
    }

    override fun initView() {
        setHideStateBar()
        binding.syzRefreshLayout.setEnableLoadMore(false)
        // A pull reloads the records; the pdfListLiveData observer ends the refresh indicator once
        // the new list arrives.
        binding.syzRefreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                loadRecordByType()
            }
        }
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = pdfAdapter
        pdfAdapter.setViewModel(viewModel)
        pdfAdapter.setLifecycleOwner(this)
        // The adapter shows this empty-state view whenever it holds no items.
        pdfAdapter.stateView = binding.inEmpty.layoutEmptyView
        pdfAdapter.isStateViewEnable = true
        lifecycleScope.launch {
            viewModel.isLoading().observe(this@MyPdfFragment) {
                if (it) {
                    showLoadDialog2("", false, false)
                } else {
                    dismissLoadDialog()
                }

            }
            // 清空
            fileControlViewModel.clearEvent.observe(this@MyPdfFragment) {
                if (currentType == it) {
                    Log.d("清空", "clearEvent=${it}")
                    // Clearing deletes every listed record through the view model, then removes
                    // those items from the adapter in the completion callback; an empty list only
                    // shows a warning toast.
                    pdfAdapter.items.let { list ->

                        if (list.isNotEmpty()) {
                            lifecycleScope.launch {
                                viewModel.deleteRecord(
                                    list.map {
                                        it.value
                                    }.toMutableList(),
                                    requireContext()
                                ) {
                                    // Iterates over a copy because remove changes the adapter's
                                    // list while the loop runs.
                                    list.toList().forEach {
                                        pdfAdapter.remove(it)
                                    }
                                }
                            }

                        } else {
                            requireContext().showWarnToast(com.dorrilix.lib_base_res.R.string.user_no_data)
                        }
                    }
                }
            }
            // 删除选中
            fileControlViewModel.deleteEvent.observe(this@MyPdfFragment) {
                if (currentType == it) {
                    Log.d("删除", "deleteEvent=${it}")
                    pdfAdapter.items.let { list ->
                        if (list.isNotEmpty()) {
                            // Only the selected items are deleted; a null or empty selection shows
                            // the select-first warning instead.
                            pdfAdapter.getSelectItems().let { select ->
                                if (!select.isNullOrEmpty()) {
                                    // 清空选中的
                                    lifecycleScope.launch {
                                        viewModel.deleteRecord(
                                            select.map {
                                                it.value
                                            }.toMutableList(),
                                            requireContext()
                                        ) {
                                            select.toList().forEach {
                                                pdfAdapter.remove(it)
                                            }

                                        }
                                    }

                                } else {
                                    requireContext().showWarnToast(com.dorrilix.lib_base_res.R.string.file_manager_select_tips_01)
                                }
                            }
                        } else {
                            requireContext().showWarnToast(com.dorrilix.lib_base_res.R.string.user_no_data)
                        }
                    }


                }

            }
            // 管理点击切换
            fileControlViewModel.manageEvent.observe(this@MyPdfFragment) {
                Log.d("管理", "currentType=${currentType}==${it}")
                // There is no type check here, so every instance switches its manage mode on each
                // event.
                pdfAdapter.setManageMode(it)
            }
            // 新增
            fileControlViewModel.fileImportEvent.observe(this@MyPdfFragment) {
                lifecycleScope.launch {
                    // 取最新一个添加到列表
                  val bean= viewModel.readAtLeastRecord(currentType)
                    bean?.let {
                        pdfAdapter.add(0,it)
                        pdfAdapter.recyclerView.smoothScrollToPosition(0)
                    }

                }

            }
        }

    }

    override fun getLayoutId(): Int {

        return com.dorrilix.module_main.R.layout.module_main_layout_fragment_my_pdf
    }

    override fun initData() {
        val import_file = arguments?.getBoolean("import_file", false)
        lifecycleScope.launch {
            viewModel.toastTipsLiveData.observe(this@MyPdfFragment) {
                // A toast is shown only when the pair's first value is false; the second value is
                // the message.
                if (!it.first) {
                    requireContext().showWarnToast(it.second)
                }
            }
            viewModel.pdfListLiveData.observe(this@MyPdfFragment) {
                // Replaces the whole adapter list; finishRefresh is also called after the first
                // load, when no refresh is running.
                pdfAdapter.submitList(it)
                binding.syzRefreshLayout.finishRefresh(true)
            }
            // 获取文件
            loadRecordByType()
        }
        viewModel.setParseFileCall(object : ParseFileToBitmapCall {
            override fun startParseFile() {
                Log.d("GFDDDD", "startParseFile")
                showParseLoadDialog()

            }

            // For example, startCount 3 and totalCount 10 set the text to the prefix string
            // followed by "(3/10)"; the count is shown as given, with no offset.
            override fun parseLoading(startCount: Int, totalCount: Int) {
                Log.d("GFDDDD", "parseLoading=${startCount}/${totalCount}")
                parseProgress?.setLoadingContent(
                    requireContext().getString(com.dorrilix.lib_base_res.R.string.pdf_loading_prefix) + "(" + (startCount) + "/" + totalCount + ")"
                )

            }

            // Closes the parse dialog through dismissParseLoadDialog, which also works when this
            // callback arrives off the main thread.
            override fun parseEnd() {
                Log.d("GFDDDD", "parseEnd")
                dismissParseLoadDialog()

            }


        })

    }
}
