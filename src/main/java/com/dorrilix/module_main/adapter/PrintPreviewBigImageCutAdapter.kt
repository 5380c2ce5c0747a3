/*
 * Shows print-preview images, each sized by its width-to-height ratio and overlaid with a
 * row-by-colum GridCheckBoxView built from the item's cutImageList. The listener given to
 * setOnCheckItemChangeListener is stored and handed to each grid at bind time. It must therefore
 * be set before rows bind if those grids are to report changes. getCheckedItems reads the checked
 * cells back only from the grid in the row at layout position 0.
 */
package com.dorrilix.module_main.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_main.R
import com.dorrilix.module_main.bean.GridCheckBoxData
import com.dorrilix.module_main.bean.PrintImageInfo
import com.dorrilix.module_main.databinding.ModuleMainPrintPreviewBigIamgeCutAdapterBinding
import com.dorrilix.module_main.view.GridCheckBoxView

class PrintPreviewBigImageCutAdapter(list: MutableList<PrintImageInfo>,
                                     private val row: Int,
                                     private val colum: Int
) : BaseQuickAdapter<PrintImageInfo, DataBindingHolder<ModuleMainPrintPreviewBigIamgeCutAdapterBinding>>(list) {
    private val TAG = "PrintPreviewAdapter"

    /**
     * Null until set. A null value is passed to the grids as it is.
     */
    private var onCheckItemListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMainPrintPreviewBigIamgeCutAdapterBinding>,
        position: Int,
        item: PrintImageInfo?
    ) {
        if (item != null) {
            // Clones the row's current constraints, then sets the image to 0 (match constraints)
            // on both axes so the ratio decides its size. The constraints are then applied back to
            // the row.
            var cloneCon = ConstraintSet()
            cloneCon.clone(holder.binding.constraint);
            cloneCon.constrainHeight(R.id.imageview, 0)
            cloneCon.constrainWidth(R.id.imageview, 0);
            cloneCon.setDimensionRatio(R.id.imageview, "${item.width/item.height}")
            cloneCon.applyTo(holder.binding.constraint)
            holder.binding.imageview.setBackgroundColor(Color.parseColor("#ffffff"))
            holder.binding.imageview.setImageURI(item.previewUri)

            // The grid is re-initialised on every bind, because a recycled holder may still show
            // another item's cells.
            holder.binding.gvCheck.init(row, colum, item.cutImageList)
            //绑定 item 选中事件
            holder.binding.gvCheck.setOnCheckItemChangeListener(onCheckItemListener)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMainPrintPreviewBigIamgeCutAdapterBinding> {
        return DataBindingHolder(R.layout.module_main_print_preview_big_iamge_cut_adapter, parent)
    }

    /**
     * 获取选中的所有 item list
     */
    fun getCheckedItems(): List<GridCheckBoxData>? {

        // Returns null when the list is empty, when row 0 has no holder (for example, not laid out
        // yet), or when that row has no gvCheck view.
        if (items.isEmpty()) return null

        val vh = recyclerView.findViewHolderForLayoutPosition(0) ?: return null
        val item = vh.itemView ?: return null

        // Only the first row's grid is read, so checks made in other rows are not included.
        return item.findViewById<GridCheckBoxView>(R.id.gvCheck)?.getCheckedItems()
    }

    /**
     * 设置 选中事件监听器
     */
    fun setOnCheckItemChangeListener(listener: (Int) -> Unit) {
        this.onCheckItemListener = listener
    }

}
