/*
 * Shows template scenes as tabs over a ViewPager2, with one content fragment per scene. The shared
 * scenes list feeds the tab titles, the search click and the adapter. The adapter keeps its own
 * copy of that list, so every change to scenes is followed by updateScene. On start the fragment
 * fills scenes from a locally cached, encrypted filter response so tabs can appear at once. It
 * then asks the view model for fresh data, which replaces the list through the observer. A
 * flow-bus event triggers that fetch again, and tabPos records the selected tab for styling and
 * search.
 */
package com.dorrilix.module_main.ui.template

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrilix.framework.databinding.BaseBindingLazyMvvmFragment
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.observeEvent
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.lib_common.bean.Scene
import com.dorrilix.lib_common.bean.TemplateTypeListBean
import com.dorrilix.module_main.R
import com.dorrilix.module_main.databinding.ModuleMainFragmentTemplateBinding
import com.dorrilix.network.manager.HttpManager
import com.dorrilix.network.response.BaseResponse
import com.dorrilix.network.utils.APICacheManger
import com.dorrilix.network.utils.HttpUtils
import com.dorrilix.network.utils.SecurityUtils
import java.io.File
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import com.dorrilix.framework.constant.MODULE_MAIN_UPDATE_SCENE_LIST

class TemplateFragment : BaseBindingLazyMvvmFragment<ModuleMainFragmentTemplateBinding>() {

    /**
     * Supplies template types through templateTypeLiveData and handles navigation to the search
     * and collect-record pages.
     */
    private val viewModel: TemplateVM by viewModels()

    /**
     * Starts at 0, so the first tab gets the selected style when the mediator first builds the
     * tabs.
     */
    private var tabPos = 0
    private var scenes: MutableList<Scene> = mutableListOf()//各 tab 对应的场景
    /**
     * Created on first use, which is initTabLayout because initData calls it before initLoadCache.
     */
    private val templateAdapter by lazy {
        TemplateAdapter(requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.module_main_fragment_template

    /**
     * The pager is attached before the cache is read, so cached scenes show through it at once.
     * The network request goes last, and its result overwrites the cached list.
     */
    override fun initData() {
        initListener()
        initTabLayout()
        initObverse()
        initLoadCache()
        viewModel.getTemplateType(requireActivity())
    }

    override fun initView() {

    }

    private fun initLoadCache() {
        // 读取本地缓存的模板类型接口数据
        val type: Type = object : TypeToken<BaseResponse<TemplateTypeListBean>>() {}.type
        // This request with an empty JSON body is built only to derive the cache key, and it is
        // not executed here.
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), "")
        val request = Request.Builder()
            .url("${HttpManager.baseUrl}/tattoo/template/filter")
            .post(body)
            .build()
        val cacheKey = HttpUtils.getCacheKey(request)
        val file = File(HttpUtils.getCacheFile(Utils.getApp()), cacheKey)
        var cache: TemplateTypeListBean? = null
        // A missing or empty file leaves cache null, so the tabs stay empty until the network
        // result arrives.
        if (file.exists() && file.length() > 0L) {
            val content = SecurityUtils.decryptContent(file.readText(), APICacheManger.KEY)
            // The brace check rejects decrypted text that is not a JSON object. runCatching turns
            // any Gson failure into null instead of a crash.
            if (content.isNotEmpty() && content.startsWith("{") && content.endsWith("}")) {
                cache = runCatching {
                    val response: BaseResponse<TemplateTypeListBean> = Gson().fromJson(content, type)
                    response.data
                }.getOrNull()
            }
        }

        if (cache != null) {
            scenes.clear()
            scenes.addAll(cache.scene)
            templateAdapter.updateScene(scenes)
        }
    }

    private fun initListener() {
        binding.llSearch.clickWithTrigger {
            // Before any scene has loaded, the click does nothing rather than index an empty list.
            if (scenes.isNotEmpty()) {
                viewModel.goToSearchPage(tabPos, scenes[tabPos])
            }
        }

        // 收藏历史
        binding.ivCollectRecord.clickWithTrigger {
            // When isLogin returns false, the click is ignored.
            if (!UserARouterManager.isLogin(requireActivity(), true)) {
                return@clickWithTrigger
            }
            viewModel.goToCollectRecordPage()
        }
    }


    private fun initObverse() {
        // Each emission replaces the whole list. notifyDataSetChanged then makes the attached
        // mediator rebuild every tab.
        viewModel.templateTypeLiveData.observe(this) {
            scenes.clear()
            scenes.addAll(it.scene)
            templateAdapter.updateScene(scenes)
        }
        // Only MODULE_MAIN_UPDATE_SCENE_LIST is handled, and any other key falls through without
        // effect.
        launch {
            observeEvent { message: EventMessage ->
                when (message.key) {
                    // 收到事件 10020 时重新拉取模板类型
                    MODULE_MAIN_UPDATE_SCENE_LIST -> {
                        viewModel.getTemplateType(requireActivity())
                    }
                }
            }
        }
    }

    private fun initTabLayout() {
        binding.viewPager.adapter = templateAdapter

        // Called once per position each time tabs are rebuilt. It indexes scenes directly, so
        // scenes must match the adapter's list in size.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = scenes[position].name
            // A fresh custom view is inflated for every tab.
            val customTabView = LayoutInflater.from(Utils.getApp())
                .inflate(R.layout.module_main_custom_tab, null)
            val tabTextView = customTabView.findViewById<TextView>(R.id.tabTextView)

            tabTextView.text = tab.text // 设置Tab文本
            tab.customView = customTabView

            val indicate = customTabView.findViewById<View>(R.id.tabIndicate)
            // Styling depends on tabPos at build time. For example, after a refresh with tabPos 2,
            // the third tab gets the indicator and theme color.
            indicate?.visibility = if (position == tabPos) View.VISIBLE else View.GONE
            tabTextView.setTypeface(null, Typeface.BOLD)

            // 设置Tab文本颜色
            if (position == tabPos) {
                tabTextView.textSize = 14f
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        Utils.getApp(),
                        com.dorrilix.framework.R.color.color_main_theme
                    )
                )
            } else {
                tabTextView.textSize = 14f
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        Utils.getApp(),
                        com.dorrilix.framework.R.color.color_FFFFFFFF
                    )
                )
            }

        }.attach()

        // The mediator only styles tabs when it builds them, so this listener restyles them when
        // the selection changes.
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Recorded so that search opens the scene of the visible tab and rebuilt tabs keep
                // the highlight.
                tabPos = tab.position
                val tabTextView = tab.customView?.findViewById<TextView>(R.id.tabTextView)
                val indicate = tab.customView?.findViewById<View>(R.id.tabIndicate)
                indicate?.visibility = View.VISIBLE
                tabTextView?.apply {
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            com.dorrilix.framework.R.color.color_main_theme
                        )
                    )
                }
            }

            // Undoes the selected styling by hiding the indicator and restoring the other color.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabTextView = tab.customView?.findViewById<TextView>(R.id.tabTextView)
                val indicate = tab.customView?.findViewById<View>(R.id.tabIndicate)
                indicate?.visibility = View.GONE
                tabTextView?.apply {
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            com.dorrilix.framework.R.color.color_FFFFFFFF
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // 重新选择的Tab，可能不需要处理
            }
        })
    }

    /**
     * 模版 viewpager
     */
    class TemplateAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        private val sceneList: MutableList<Scene> = mutableListOf()

        /**
         * Copies the entries, so later changes to the caller's list stay hidden until updateScene
         * is called again.
         */
        fun updateScene(scene: List<Scene>) {
            sceneList.clear()
            sceneList.addAll(scene)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = sceneList.size

        override fun createFragment(position: Int): Fragment {
            return TemplateContentFragment.newInstance(sceneList[position])
        }

        /**
         * Item ids come from scene ids. Paired with containsItem, this lets FragmentStateAdapter
         * keep pages for scenes that survive an update and drop pages for removed ones.
         */
        override fun getItemId(position: Int) = sceneList[position].id.toLong()

        /**
         * Must agree with getItemId, or the adapter will discard and recreate fragments.
         */
        override fun containsItem(itemId: Long): Boolean = sceneList.any { it.id.toLong() == itemId }
    }

}
