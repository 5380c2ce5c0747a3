/*
 * Opens a full-screen image preview built on the PictureSelector library. launch packs the media
 * list into a new SelectorConfig, queues it on the shared SelectorProviders singleton, and passes
 * the start position and a delete flag as Intent extras. When the activity builds its view, it
 * makes both system bars transparent and reads the config back from the singleton. It then hands
 * the copied list and the position to MyTattooPreviewFragment and injects that fragment under its
 * tag. The singleton is the only path for the list, so launch must queue the config before the
 * activity starts.
 */
package com.evvetor.module_tattoo_show.ui

import android.content.Intent
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutPicDetailsBinding
import com.luck.picture.lib.basic.FragmentInjectManager
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity

class TattooShowDetailPicActivity : BaseBindingMvvmActivity<ModuleTattooShowLayoutPicDetailsBinding>() {
    private lateinit var selectorConfig: SelectorConfig
    private lateinit var fragmentTag: String
    private lateinit var targetFragment: Fragment
    override fun initView() {
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        initSelectorConfig()
    }

    override fun initData() {

    }


    private fun initSelectorConfig() {
        this.selectorConfig = SelectorProviders.getInstance().selectorConfig
        this.fragmentTag = MyTattooPreviewFragment.TAG
        this.targetFragment = MyTattooPreviewFragment.newInstance()
        // 预览图片数据获取方式兼容支持Intent传值
        val position = intent.getIntExtra("com.luck.picture.lib.current_preview_position", 0)
        // Copies the config's list into a separate ArrayList; its size becomes the total count, so
        // three items give a count of 3.
        val previewAdapterData = ArrayList(selectorConfig.selectedPreviewResult)
        val isExternalPreviewDisplayDelete =
            intent.getBooleanExtra("com.luck.picture.lib.external_preview_display_delete", false)
        (targetFragment as MyTattooPreviewFragment).setExternalPreviewData(
            position,
            previewAdapterData.size,
            previewAdapterData,
            isExternalPreviewDisplayDelete
        )
        val fm = supportFragmentManager
        val mFragment = fm.findFragmentByTag(fragmentTag)
        // A fragment left under the same tag, such as one restored after recreation, is removed
        // first so that only one preview gets injected.
        if (mFragment != null) {
            fm.beginTransaction().remove(mFragment).commitAllowingStateLoss()
        }
        FragmentInjectManager.injectSystemRoomFragment(fm, fragmentTag, targetFragment)
    }

    override fun getLayoutId(): Int {
        return R.layout.module_tattoo_show_layout_pic_details
    }

    companion object {
        /**
         * 启动图片预览页
         */
        fun launch(
            activity: FragmentActivity,
            position: Int,
            list: ArrayList<LocalMedia>,
            isHideDownLoad: Boolean = false
        ) {
            activity.apply {
                val intent = Intent(this, TattooShowDetailPicActivity::class.java)
                // A fresh config for each launch keeps the zoom effect and full-screen mode off
                // whatever earlier previews set.
                val selectorConfig = SelectorConfig()
                selectorConfig.isPreviewZoomEffect = false
                selectorConfig.isPreviewFullScreenMode = false

                // 如果自己单独传入数据源的话，可参考如下方式进行传入
                selectorConfig.addSelectedPreviewResult(list)
                selectorConfig.isHidePreviewDownload = isHideDownLoad
                // This queue is how initSelectorConfig receives the list, since the Intent carries
                // only the position and the delete flag.
                SelectorProviders.getInstance().addSelectorConfigQueue(selectorConfig)
                intent.putExtra(
                    "com.luck.picture.lib.current_preview_position",
                    position
                )
                // launch always turns the delete option off, matching the false default used when
                // the activity reads it.
                intent.putExtra("com.luck.picture.lib.external_preview_display_delete", false)
                startActivity(intent)
            }

        }
    }

    override fun finish() {
        super.finish()
    }

}
