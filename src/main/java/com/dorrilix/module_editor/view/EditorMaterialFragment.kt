/*
 * Shows a four-column grid of material images for one scene, filled from MaterialViewModel's list
 * LiveData, with pull-to-refresh and load-more. initData first shows a cached list response, then
 * asks the view model for a refresh. The refresh-state LiveData stops whichever indicator is
 * running and sets the no-more-data flag. Tapping an item saves its image as a PNG in a material
 * folder under the external app files path, reusing an existing file. The saved absolute path goes
 * to the listener given to newInstance or setOnItemImageClickListener.
 */
package com.dorrilix.module_editor.view

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dorrilix.framework.databinding.BaseBindingMvvmFragment
import com.dorrilix.framework.utils.ToastUtils
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.Scene
import com.dorrilix.lib_common.bean.Template
import com.dorrilix.lib_common.provider.ModuleMainServiceProvider
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.adapter.MaterialIconAdapter
import com.dorrilix.module_editor.api.params.MaterialListParams
import com.dorrilix.module_editor.bean.RefreshLoadState
import com.dorrilix.module_editor.databinding.ModuleEditorMaterialFragmentBinding
import com.dorrilix.module_editor.viewmodel.MaterialViewModel
import com.dorrilix.network.gson.TemplateDeserializer
import com.dorrilix.network.response.BaseResponse
import com.dorrilix.network.utils.APICacheManger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditorMaterialFragment : BaseBindingMvvmFragment<ModuleEditorMaterialFragmentBinding>() {
    private val viewModel: MaterialViewModel by viewModels()
    private val mAdapter: MaterialIconAdapter by lazy { MaterialIconAdapter() }

    /**
     * Null until set; every ?.invoke below then skips delivering the path, though a tap still
     * downloads and saves the image.
     */
    private var onItemClickListener: ((imageUrl: String) -> Unit)? = null

    /**
     * Resolved once on first use, so the cache lookup in initData and every list request send the
     * same paper type.
     */
    private val paperType: String by lazy { ModuleMainServiceProvider.getPaperAttributeType() }
    /**
     * Is -1 only when there is no arguments bundle; a bundle without the "sceneId" key gives 0
     * from getInt.
     */
    private val sceneId: Int by lazy { arguments?.getInt("sceneId") ?: -1 }


    override fun initView() {
        val layoutManager = QuickGridLayoutManager(requireContext(), 4)
        binding?.rvMaterial?.layoutManager = layoutManager
        binding?.rvMaterial?.adapter = mAdapter
        // This empty-state layout is shown only while isStateViewEnable is true, which the
        // observer below sets whenever the posted list is null or empty.
        mAdapter.setStateViewLayout(requireContext(), R.layout.module_editor_list_empty_view)
        viewModel.materialListLiveData.observe(this) {
            mAdapter.isStateViewEnable = it.isNullOrEmpty()
            mAdapter.submitList(it)
        }
        //列表刷新、加载更多
        binding?.refreshLayout?.setOnRefreshListener {
            // true here and false in the load-more listener tell the view model which kind of load
            // it is doing.
            viewModel.getTemplateContentList(sceneId, paperType, true)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            viewModel.getTemplateContentList(sceneId, paperType, false)
        }
        viewModel.materialRefreshState.observe(this) {
            // The state's kind picks which indicator to finish; isEndMore is applied after either,
            // so a refresh can also mark the end of the data.
            if (it.state == RefreshLoadState.RefreshLoad.Refresh) {
                binding?.refreshLayout?.finishRefresh(it.isSuccess)
            } else binding?.refreshLayout?.finishLoadMore(it.isSuccess)
            binding?.refreshLayout?.setNoMoreData(it.isEndMore)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            lifecycleScope.launch {
                val item = adapter.getItem(position) ?: return@launch
                // Example: item.file "a/b/leaf.jpg" with id 12 gives "leaf_12.png"; the id keeps
                // items whose files share a name from overwriting each other.
                val fileName = "${FileUtils.getFileNameNoExtension(item.file)}_${item.id}.png"
                val directory = File(PathUtils.getExternalAppFilesPath() + File.separator + "material")
                // Creates the folder when it is missing; if that fails, the load-fail toast shows
                // and nothing is downloaded.
                if (!FileUtils.createOrExistsDir(directory)) {
                    ToastUtils.showCenterToast(getString(R.string.module_editor_load_fail))
                    return@launch
                }
                val file = File(directory, fileName)
                //本地有就直接返回
                if (file.exists()) {
                    onItemClickListener?.invoke(file.absolutePath)
                    return@launch
                }

                showLoadDialog()
                // Glide's submit().get() blocks until the image loads, so it runs on the IO
                // dispatcher; any failure becomes null and falls through to the failure toast. The
                // request is made on the application's RequestManager, which the fragment's stop or
                // destroy never pauses or clears, so get() always returns.
                val glide = Glide.with(requireContext().applicationContext)
                val target = glide
                    .asBitmap()
                    .load(item.file)
                    .submit()
                val bitmap = withContext(Dispatchers.IO) {
                    try {
                        target.get()
                    } catch (e: Throwable) {
                        null
                    }
                }
                // A null bitmap and a failed save both give an empty path, which the check after
                // dismissLoadDialog turns into the load-fail toast.
                val imagePath = withContext(Dispatchers.IO) {
                    if (bitmap != null && ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG, false)) {
                        file.absolutePath
                    } else {
                        ""
                    }
                }
                // Clears the request whether or not the load or save succeeded.
                glide.clear(target)
                dismissLoadDialog()
                if (imagePath.isNotEmpty()) {
                    onItemClickListener?.invoke(imagePath)
                } else {
                    ToastUtils.showCenterToast(getString(R.string.module_editor_load_fail))
                }
            }

        }
    }

    override fun initData() {
        // The cached response is looked up by the list path plus params built from this scene and
        // paper type.
        val data = APICacheManger.getPagingResultCache(
            "/tattoo/template/list", MaterialListParams(null, sceneId, paperType, 0)
        )
        // The deserializer is registered for the whole BaseResponse<PagingResult<Template>> type,
        // so Gson hands it the full response rather than each Template.
        val gson = GsonBuilder().registerTypeAdapter(
            object : TypeToken<BaseResponse<PagingResult<Template>>>() {}.type,
            TemplateDeserializer()
        ).create()
        val type = object : TypeToken<BaseResponse<PagingResult<Template>>>() {}.type
        // Gson returns null for a null or empty cache string, so the block below is skipped and
        // only the network request runs.
        val resultDataRes: BaseResponse<PagingResult<Template>>? = gson.fromJson(data, type)
        // The activity check comes before requireActivity, which throws when the fragment is
        // detached.
        if (resultDataRes?.data != null && activity != null) {
            if (!UserARouterManager.isLogin(requireActivity(), false)) {
                //将收藏的置为false
                resultDataRes.data?.data?.forEach {
                    it.favorite = false
                }
            }
            // postValue delivers the cached list on the main thread later; the refresh request
            // that follows then asks the view model for fresh data.
            viewModel.materialListLiveData.postValue(resultDataRes.data?.data)
        }
        viewModel.getTemplateContentList(sceneId, paperType, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.module_editor_material_fragment
    }

    fun setOnItemImageClickListener(listener: ((imageUrl: String) -> Unit)) {
        this.onItemClickListener = listener
    }

    companion object {
        fun newInstance(
            scene: Scene,
            listener: ((imageUrl: String) -> Unit),
        ): EditorMaterialFragment {
            val fragment = EditorMaterialFragment()
            // Only sceneId goes into the arguments bundle; the listener is set directly on this
            // instance.
            fragment.setOnItemImageClickListener(listener)
            val bundle = Bundle()
            bundle.putInt("sceneId", scene.id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
