/*
 * Shows print preview images in a list, one row per PrintImageInfo. Each bind reshapes the row's
 * image view to the item's proportions through a ConstraintSet and then loads its preview URI.
 */
package com.dorrilix.module_main.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_main.R
import com.dorrilix.module_main.bean.PrintImageInfo
import com.dorrilix.module_main.databinding.ModuleMainPrintPreviewCommonAdapterBinding

class PrintPreviewCommonAdapter(list: MutableList<PrintImageInfo>) :
    BaseQuickAdapter<PrintImageInfo, DataBindingHolder<ModuleMainPrintPreviewCommonAdapterBinding>>(list) {

    /**
     * Log tag for this adapter.
     */
    private val TAG = "PrintPreviewAdapter"

    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMainPrintPreviewCommonAdapterBinding>,
        position: Int,
        item: PrintImageInfo?
    ) {
        // A null item leaves the row as it was last bound.
        item?.let {
            val constraintSet = ConstraintSet()
            // Cloning first copies the layout's current constraints, so applyTo at the end changes
            // only the image view's size rules and keeps every other constraint.
            constraintSet.clone(holder.binding.constraint)
            constraintSet.constrainHeight(
                R.id.imageview,
                ConstraintSet.PARENT_ID
            )
            constraintSet.constrainWidth(
                R.id.imageview,
                ConstraintSet.PARENT_ID
            )
            // The ratio string is the item's width divided by its height, so the image view's
            // shape follows the picture.
            constraintSet.setDimensionRatio(
                R.id.imageview,
                (it.width / it.height).toString()
            )
            constraintSet.applyTo(holder.binding.constraint)

            // The white background shows wherever the image does not fill the view.
            holder.binding.imageview.setBackgroundColor(Color.parseColor("#ffffff"))
            holder.binding.imageview.setImageURI(it.previewUri)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ModuleMainPrintPreviewCommonAdapterBinding> {
        return DataBindingHolder(R.layout.module_main_print_preview_common_adapter, parent)
    }

}
