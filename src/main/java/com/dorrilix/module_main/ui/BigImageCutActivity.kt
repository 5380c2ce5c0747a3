/*
 * Lets the user pick a grid layout (rows by columns) for splitting the images passed in the launch
 * intent, then opens the editor with a paper size scaled to that grid. There are two adapters: a
 * fixed list of recommended grids and a custom list whose last entry is an add button that opens a
 * dialog. Choosing in one list clears the other, so `getSelected` finds at most one choice for the
 * confirm button. The last custom grid is saved in SPUtils and restored when the screen loads.
 */
package com.dorrilix.module_main.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.dorrilix.framework.databinding.BaseBindingMvvmActivity
import com.dorrilix.framework.utils.ClickUtils
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.module_main.R
import com.dorrilix.module_main.adapter.BigImageCutAdapter
import com.dorrilix.module_main.bean.BigImageCutItem
import com.dorrilix.module_main.databinding.ModuleMainActivityBigImageCutBinding
import com.dorrilix.module_main.dialog.CustomImageCutDialog
import com.dorrilix.module_main.util.PaperAttributeManager

class BigImageCutActivity : BaseBindingMvvmActivity<ModuleMainActivityBigImageCutBinding>() {

    /**
     * Six preset grids. The first two constructor arguments are the grid numbers, and each icon is
     * named after them, e.g. 3,2 uses tattoo_cut_icon_3_2.
     */
    private val recommendAdapter: BigImageCutAdapter by lazy {
        BigImageCutAdapter().apply {
            submitList(
                mutableListOf(
                    BigImageCutItem(
                        2,
                        2,
                        getString(R.string.module_main_big_image_cut_position_dorsum),
                        R.mipmap.tattoo_cut_icon_2_2
                    ),
                    BigImageCutItem(
                        1,
                        2,
                        getString(R.string.module_main_big_image_cut_position_arm),
                        R.mipmap.tattoo_cut_icon_1_2
                    ),
                    BigImageCutItem(
                        2,
                        1,
                        getString(R.string.module_main_big_image_cut_position_chest),
                        R.mipmap.tattoo_cut_icon_2_1
                    ),
                    BigImageCutItem(
                        3,2,
                        getString(R.string.module_main_big_image_cut_position_chest),
                        R.mipmap.tattoo_cut_icon_3_2
                    ),
                    BigImageCutItem(
                        2,3,
                        getString(R.string.module_main_big_image_cut_position_legs),
                        R.mipmap.tattoo_cut_icon_2_3
                    ),
                    BigImageCutItem(
                        3,3,
                        getString(R.string.module_main_big_image_cut_position_chest_dorsum),
                        R.mipmap.tattoo_cut_icon_3_3
                    )
                )
            )

        }
    }

    /**
     * Starts with a single placeholder whose -1 values mark it as the add button. Custom items are
     * inserted before it, so the add button always stays last.
     */
    private val customAdapter: BigImageCutAdapter by lazy {
        BigImageCutAdapter().apply {
            submitList(
                mutableListOf(
                    BigImageCutItem(
                        -1,
                        -1,
                        "",
                        R.mipmap.image_cut_icon_add_custom
                    )
                )
            )
        }
    }

    override fun initView() {
        binding.ctbTitle.setLeftImageClickListener {
            finish()
        }
        // If nothing valid is selected, `getSelected` returns null and the tap does nothing.
        binding.tvConfirm.setOnClickListener {
            getSelected()?.apply {
                toEditor(row, column)
            }
        }

        initRecommendList()
        initCustomList()


    }


    private fun initCustomList() {
        // Three-column grid that does not scroll vertically on its own.
        binding.rvCustom.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvCustom.adapter = customAdapter
        // The last position is always the add button. Any other position is a real custom grid.
        customAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == customAdapter.itemCount - 1) {
                // Ignores rapid repeat taps so the dialog cannot open twice.
                if (ClickUtils.isFastClick()) {
                    return@setOnItemClickListener
                }
                // 加号的按钮
                CustomImageCutDialog.Builder(this).setSelectedListener(object :
                    CustomImageCutDialog.OnSelectedListener {
                    override fun onSelected(row: Int, colum: Int) {
                        // With more than one item, index 0 holds the earlier custom grid. Removing
                        // it keeps the list at one custom entry plus the add button.
                        if (customAdapter.items.size > 1) {
                            customAdapter.removeAt(0)
                        }
                        // The icon is looked up by a name built from the picked values, e.g. row 2
                        // and colum 3 give "tattoo_cut_icon_2_3". The item is created already
                        // selected.
                        val bigImageCutItem = BigImageCutItem(
                            colum,
                            row,
                            getString(R.string.module_main_big_image_cut_custom),
                            ResourceUtils.getMipmapIdByName("tattoo_cut_icon_${row}_$colum"),
                            true
                        )
                        binding.tvConfirm.isEnabled = true
                        customAdapter.add(0, bigImageCutItem)
                        // Passes -1, a position no item has, to the recommend adapter so its
                        // selection is dropped.
                        recommendAdapter.selected(-1)
                        //保存上一次选择的项目
                        putLastCustomCutItem(row, colum)
                    }
                }).create().show()
            } else {
                selectCustom(position)
            }
        }
    }


    /**
     * Does nothing if the intent carried no image list or an empty one.
     */
    private fun toEditor(row: Int, colum: Int) {
        val cut_images = intent.getStringArrayListExtra(KEY_CUT_IMAGES)
        // Paper size grows with the grid. For example, a 100x150 paper with colum 3 and row 2
        // gives 300 wide and 300 high.
        val paperWidth = PaperAttributeManager.getInstance().getPaperSize().width * colum
        val paperHeight = PaperAttributeManager.getInstance().getPaperSize().height * row
        cut_images?.let {
            if (it.isNotEmpty()) {
                ModuleEditorServiceProvider.toEditor(
                    this@BigImageCutActivity,
                    it.toMutableList(),
                    paperWidth,
                    paperHeight, row, colum
                )
            }
        }
    }


    /**
     * Enables confirm and moves the selection to the custom list, clearing the recommend list
     * first.
     */
    private fun selectCustom(position: Int) {
        binding.tvConfirm.isEnabled = true
        recommendAdapter.selected(-1)
        customAdapter.selected(position)
    }

    /**
     * Mirror of `selectCustom` for the recommend list.
     */
    private fun selectCommend(position: Int) {
        binding.tvConfirm.isEnabled = true
        customAdapter.selected(-1)
        recommendAdapter.selected(position)
    }

    /**
     * The recommend list is checked first. A custom match counts only with positive row and
     * column, so the -1 add-button placeholder is never returned.
     */
    private fun getSelected(): BigImageCutItem? {
        val findRecommend = recommendAdapter.items.firstOrNull { item ->
            item.isSelect
        }
        if (findRecommend != null) {
            return findRecommend
        }
        val findCustom = customAdapter.items.firstOrNull { item ->
            item.isSelect
        }
        if (findCustom != null && findCustom.row > 0 && findCustom.column > 0) {
            return findCustom
        }
        return null
    }

    private fun initRecommendList() {
        binding.rvRecommend.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rvRecommend.adapter = recommendAdapter
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            selectCommend(position)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_main_activity_big_image_cut
    }

    /**
     * Puts back the saved custom grid at index 0, unselected. The pair is read as first = row and
     * second = column, the same order it was saved in.
     */
    override fun initData() {
        getLastCustomCutRowColum()?.apply {
            val bigImageCutItem = BigImageCutItem(
                second,
                first,
                getString(R.string.module_main_big_image_cut_custom),
                ResourceUtils.getMipmapIdByName("tattoo_cut_icon_${first}_${second}"),
                false
            )
            customAdapter.add(0, bigImageCutItem)
        }
        // Confirm stays off until the user selects an item in either list.
        binding.tvConfirm.isEnabled = false
    }


    /**
     * The -1 default means nothing was saved. If either key is missing, the result is null.
     */
    private fun getLastCustomCutRowColum(): Pair<Int, Int>? {
        val row = SPUtils.getInstance()
            .getInt(SP_KEY_LAST_CUT_ROW, -1)
        val column = SPUtils.getInstance()
            .getInt(SP_KEY_LAST_CUT_COLUM, -1)
        return if (row == -1 || column == -1) {
            null
        } else {
            Pair(row, column)
        }
    }

    /**
     * Both values are written under separate keys, and both are needed for them to be read back.
     */
    private fun putLastCustomCutItem(row: Int, colum: Int) {
        SPUtils.getInstance().put(SP_KEY_LAST_CUT_ROW, row)
        SPUtils.getInstance().put(SP_KEY_LAST_CUT_COLUM, colum)
    }

    companion object {
        /**
         * Intent key for the image path list read in `toEditor`.
         */
        private const val KEY_CUT_IMAGES = "KEY_CUT_IMAGES"

        private const val SP_KEY_LAST_CUT_ROW = "SP_KEY_LAST_CUT_ROW"

        private const val SP_KEY_LAST_CUT_COLUM = "SP_KEY_LAST_CUT_COLUM"

        /**
         * Copies `filePaths` into an ArrayList, because `putStringArrayListExtra` only accepts
         * ArrayList.
         */
        fun toBigImageCutPage(context: Context, filePaths: List<String>) {
            val intent = Intent(context, BigImageCutActivity::class.java)
            intent.putStringArrayListExtra(KEY_CUT_IMAGES, ArrayList(filePaths))
            context.startActivity(intent)
        }
    }


}
