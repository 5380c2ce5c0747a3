/*
 * Shows a dialog docked at the bottom of the screen that lists material categories, with one pager
 * page and one tab per scene, and passes a picked material's path to a listener the caller
 * supplies. When the view is created, the tabs are first wired to the pager. Then any cached
 * filter response is decrypted from disk and shown at once, and a fresh list from the view model
 * later replaces it. The `scenes` list is shared: the loader fills it, the adapter receives it,
 * and the tab mediator reads titles from it by position.
 */
package com.dorrilix.module_editor.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.lib_common.bean.Scene
import com.dorrilix.lib_common.bean.TemplateTypeListBean
import com.dorrilix.module_editor.R
import com.dorrilix.module_editor.adapter.MaterialViewPagerAdapter
import com.dorrilix.module_editor.databinding.ModuleEditorMaterialDialogBinding
import com.dorrilix.module_editor.viewmodel.MaterialViewModel
import com.dorrilix.network.manager.HttpManager
import com.dorrilix.network.response.BaseResponse
import com.dorrilix.network.utils.APICacheManger
import com.dorrilix.network.utils.HttpUtils
import com.dorrilix.network.utils.SecurityUtils
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File

class EditorMaterialDialog : AppCompatDialogFragment() {

    private val viewModel by viewModels<MaterialViewModel>()

    private val binding by lazy { ModuleEditorMaterialDialogBinding.inflate(layoutInflater) }

    /**
     * The stored lambda is read at click time, so a listener set after the dialog is shown still
     * gets clicks. The default does nothing.
     */
    private var onItemClickListener: (path: String) -> Unit = {}

    private val mAdapter by lazy {
        // Pager clicks go through the private onItemClickListener function, which calls whatever
        // lambda is stored at that moment.
        MaterialViewPagerAdapter(requireActivity()) {
            onItemClickListener(it)
        }
    }

    /**
     * This list is refilled in place with clear then addAll, so the adapter and the tab titles
     * share one list instance.
     */
    private val scenes = mutableListOf<Scene>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the custom style applies to it.
        setStyle(STYLE_NORMAL, R.style.module_editor_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. It stretches the window to
        // full width, wraps its height, docks it at the bottom and uses the bottom animation.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = BaseDialog.AnimStyle.BOTTOM
        dialog?.window?.attributes = params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initTab runs first, so the pager already has its adapter when cached or fetched scenes
        // are pushed into it.
        initTab()
        initLoadCache()
    }

    private fun initLoadCache() {
        val type = object : TypeToken<BaseResponse<TemplateTypeListBean>?>() {}.type
        // Read the cached response of the filter request, if one was stored
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), "")
        // This empty JSON POST to the filter endpoint is built only so HttpUtils.getCacheKey can
        // compute a cache key. It is not sent here.
        val request = Request.Builder()
            .url(HttpManager.baseUrl + "/tattoo/template/filter")
            .post(body)
            .build()
        val cacheKey = HttpUtils.getCacheKey(request)
        val file = File(HttpUtils.getCacheFile(Utils.getApp()), cacheKey)
        // Yields null if the file is missing or empty, if the decrypted text does not start with
        // "{" and end with "}", or if Gson throws. Any of these just skips the cached display.
        val cacheData: TemplateTypeListBean? = if (file.exists() && file.length() > 0L) {
            val content = SecurityUtils.decryptContent(file.readText(), APICacheManger.KEY)
            if (content.isNotEmpty() && content.startsWith("{") && content.endsWith("}")) {
                runCatching {
                    Gson().fromJson<BaseResponse<TemplateTypeListBean>>(content, type).data
                }.getOrNull()
            } else {
                null
            }
        } else {
            null
        }
        // Cached scenes are shown at once, so the tabs have content while the request runs.
        cacheData?.let {
            scenes.clear()
            scenes.addAll(it.scene)
            mAdapter.updateScene(scenes)
        }
        // Registered before getMaterialType is called. Each delivery replaces whatever scenes are
        // shown, cached or earlier, with the new list.
        viewModel.materialTypeLiveData.observe(this) {
            lifecycleScope.launch {
                scenes.clear()
                scenes.addAll(it.scene)
                mAdapter.updateScene(scenes)
            }
        }
        viewModel.getMaterialType()
    }

    private fun initTab() {
        lifecycleScope.launch {
            binding.viewPager.adapter = mAdapter
            // The callback runs once per tab with its position. For example, with three scenes and
            // current item 0, tab 0 gets a visible indicator and the main theme color, while tabs
            // 1 and 2 get the lowlight color.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                val contentView = LayoutInflater.from(Utils.getApp())
                    .inflate(R.layout.module_editor_material_tab_layout, null)
                val tabTextView = contentView.findViewById<TextView>(R.id.tabTextView)
                // The pager's current tab starts in the selected style. The listener below handles
                // every later change.
                contentView.findViewById<View?>(R.id.tabIndicate)?.isVisible = position == binding.viewPager.currentItem
                // Titles come from `scenes` by position, so this list must hold at least as many
                // entries as the pager has pages.
                tabTextView.text = scenes[position].name
                tab.customView = contentView
                // Text stays bold and 14sp in both branches, so only the color marks the selected
                // tab.
                tabTextView.setTypeface(null, Typeface.BOLD)
                if (position == binding.viewPager.currentItem) {
                    tabTextView.textSize = 14f
                    tabTextView.setTextColor(
                        ContextCompat.getColor(Utils.getApp(), com.dorrilix.framework.R.color.color_main_theme)
                    )

                } else {
                    tabTextView.textSize = 14f
                    tabTextView.setTextColor(
                        ContextCompat.getColor(Utils.getApp(), com.dorrilix.framework.R.color.color_main_theme_lowlight_text)
                    )

                }
            }.attach()
            // Keeps the indicator and color in step with later selections, in the same way as the
            // initial styling in the mediator callback.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<View?>(R.id.tabIndicate)?.isVisible = true
                    tab?.customView?.findViewById<TextView?>(R.id.tabTextView)?.run {
                        setTypeface(null, Typeface.BOLD)
                        setTextColor(
                            ContextCompat.getColor(requireActivity(), com.dorrilix.framework.R.color.color_main_theme)
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<View?>(R.id.tabIndicate)?.isVisible = false
                    tab?.customView?.findViewById<TextView?>(R.id.tabTextView)?.run {
                        setTypeface(null, Typeface.BOLD)
                        setTextColor(
                            ContextCompat.getColor(requireActivity(), com.dorrilix.framework.R.color.color_main_theme_lowlight_text)
                        )
                    }
                }

                // Reselecting a tab leaves its styling unchanged.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun onItemClickListener(path: String) {
        onItemClickListener.invoke(path)
    }

    /**
     * Replaces any earlier listener. It can be called before or after the dialog is shown.
     */
    fun setSelectedMaterialIconListener(listener: (path: String) -> Unit) {
        this.onItemClickListener = listener
    }
}
