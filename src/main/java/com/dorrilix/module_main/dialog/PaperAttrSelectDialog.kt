/*
 * Builds a full-width bottom dialog for choosing a paper type and then one of that type's sizes.
 * Both lists come from the PaperAttributeManager singleton. The types fill a horizontal list, and
 * the sizes of the selected type fill a two-column grid beneath it. Tapping a type swaps the
 * grid's contents. The select button stores the chosen pair in PaperAttributeManager for the
 * current printer model before notifying the callback. create() runs initPaperTypeList() before
 * super.create(), so both lists are filled and preselected with the stored type and size.
 */
package com.dorrilix.module_main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ScreenUtils
import com.evvetor.lib_device.PrinterManager
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_main.adapter.PaperSizeAdapter
import com.dorrilix.module_main.adapter.PaperTypeAdapter
import com.dorrilix.module_main.bean.PaperAttribute
import com.dorrilix.module_main.bean.PaperSize
import com.dorrilix.module_main.databinding.ModuleMainDialogPaperPropertiesSelectBinding
import com.dorrilix.module_main.util.PaperAttributeManager

class PaperAttrSelectDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder?>(activity) {
        private val mBinding = ModuleMainDialogPaperPropertiesSelectBinding.inflate(LayoutInflater.from(activity))

        private val paperSizeAdapter:PaperSizeAdapter by lazy {PaperSizeAdapter()}
        private val paperAttrAdapter:PaperTypeAdapter by lazy {PaperTypeAdapter()}

        private var onSelectedPaperPropertiesCallback: OnSelectedPaperPropertiesCallback? = null
        /**
         * Set in initPaperTypeList and read by the type click handler to find the sizes of each
         * type.
         */
        private lateinit var paperAttributeList:List<PaperAttribute>

        fun setOnSelectedPaperPropertiesCallback(onSelectedPaperPropertiesCallback: OnSelectedPaperPropertiesCallback?): Builder {
            this.onSelectedPaperPropertiesCallback = onSelectedPaperPropertiesCallback
            return this
        }


        private fun initPaperTypeList() {
            paperAttributeList = PaperAttributeManager.getInstance().getCurrentPaperAttributeList()
            val currentPaperAttribute = PaperAttributeManager.getInstance().getPaperAttribute()
            val currentPaperSize = PaperAttributeManager.getInstance().getPaperSize()

            // Preselects the stored type. When that type is not in the current list, position 0 is
            // used, and the size search below then runs against that first type.
            var attrPosition = paperAttributeList.indexOfFirst { it.type == currentPaperAttribute.type }
            if (attrPosition == -1) {
                attrPosition = 0
            }
            val currentPaperAttr = paperAttributeList[attrPosition]
            // The size is matched by id within the chosen type only, with a fallback to the first
            // size; e.g. a stored size missing from that type gives sizePosition 0.
            var sizePosition = currentPaperAttr.sizeList.indexOfFirst { it.id == currentPaperSize.id }
            if (sizePosition == -1) {
                sizePosition = 0
            }



            (mBinding.rvTypeList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            // Change animations are turned off above, so reselecting an item rebinds it without
            // the default crossfade. The type list scrolls horizontally.
            mBinding.rvTypeList.layoutManager =
                LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            mBinding.rvTypeList.adapter = paperAttrAdapter
            paperAttrAdapter.submitList(paperAttributeList)
            // Scrolls so the preselected type is visible.
            mBinding.rvTypeList.scrollToPosition(attrPosition)

            paperAttrAdapter.setOnItemClickListener { _, _, position ->
                paperAttrAdapter.selected(position)
                // The tapped type's sizes replace the grid. If none of them has selected set, the
                // first one is selected, and a type with no sizes clears the grid.
                val paperSizeList = paperAttributeList[position].sizeList
                if (paperSizeList.size > 0) {
                    paperSizeAdapter.submitList(paperSizeList)
                    val selectedSize = paperSizeList.find { it.selected }
                    if (selectedSize == null) {
                        paperSizeAdapter.selected(0)
                    }
                } else {
                    paperSizeAdapter.submitList(ArrayList())
                }
            }
            // The size grid for this first type is filled separately below, before the stored size
            // is selected.
            paperAttrAdapter.selected(attrPosition)

            (mBinding.rvSizeList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            mBinding.rvSizeList.layoutManager =
                GridLayoutManager(context, 2)
            mBinding.rvSizeList.adapter = paperSizeAdapter
            paperSizeAdapter.submitList(paperAttributeList[attrPosition].sizeList)

            paperSizeAdapter.setOnItemClickListener { _, _, position ->
                paperSizeAdapter.selected(position)
            }
            // Preselects the stored size, or the first size when it was not found.
            paperSizeAdapter.selected(sizePosition)
        }


        override fun create(): BaseDialog {
            // The back key closes the dialog, but a touch outside it does not.
            setCancelable(true)
            setCanceledOnTouchOutside(false)

            initPaperTypeList()

            mBinding.ivBack.setOnClickListener {
                dismiss()
            }
            mBinding.btnSelect.clickWithTrigger {
                val paperAttr = paperAttrAdapter.getSelectedItem()
                val paperSize = paperSizeAdapter.getSelectedItem()
                // The choice is saved and reported only when both a type and a size are selected;
                // the dialog closes either way.
                if (paperAttr != null && paperSize != null) {
                    // The choice is saved under the model of the device held by PrinterManager
                    // before the callback runs, so the manager already holds the new values by
                    // then.
                    PaperAttributeManager.getInstance().setPaperInfo(PrinterManager.getInstance().printerDevice.printerModel,paperAttr,paperSize)
                    onSelectedPaperPropertiesCallback?.onSelected(dialog, paperAttr, paperSize)

                }
                dismiss()
            }
            return super.create()
        }

        init {
            @Suppress("DEPRECATION")
            setContentView(mBinding.root)
            setWidth(ScreenUtils.getScreenWidth())
            setAnimStyle(R.style.BottomAnimStyle)
            setGravity(Gravity.BOTTOM)
        }

        /**
         * Receives the dialog together with the chosen type and size.
         */
        interface OnSelectedPaperPropertiesCallback {
            fun onSelected(dialog: BaseDialog?, pageType: PaperAttribute, pageSize: PaperSize)
        }
    }
}
