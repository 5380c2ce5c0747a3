/*
 * RecyclerView adapter listing file records, each wrapped in a SelectBean that carries a selection
 * flag. The private manageMode switches what a tap does: in manage mode it toggles selection,
 * otherwise it asks the injected MyPdfViewModel to parse the record as a PDF. Selection changes
 * are redrawn with the "iv_select" payload, so only the checkbox image is reset. setManageMode
 * rebinds every row to show or hide the checkboxes. setViewModel must be called before taps
 * outside manage mode have any effect.
 */
package com.dorrilix.module_main.file_manager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.lib_common.bean.SelectBean
import com.dorrilix.module_main.R
import com.dorrilix.module_main.bean.FileRecord
import com.dorrilix.module_main.databinding.ModuleMainItemMyPdfFileBinding
import com.dorrilix.module_main.viewmodel.MyPdfViewModel

class MyPdfAdapter : BaseQuickAdapter<SelectBean<FileRecord>, DataBindingHolder<ModuleMainItemMyPdfFileBinding>>() {

    private var manageMode = false

    private var lifecycleOwner: LifecycleOwner? = null
    private var viewModel: MyPdfViewModel? = null

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setViewModel(viewModel: MyPdfViewModel) {
        this.viewModel = viewModel
    }

    init {
        setOnItemClickListener { adapter, view, position ->
            if (manageMode) {
                getItem(position)?.let {
                    it.isSelect = !it!!.isSelect
                    notifyItemChanged(position, "iv_select")
                }
            } else {
                getItem(position)?.let {
                    viewModel?.parsePDF(it.value,context)
                }

            }
        }

        // The checkbox child toggles selection directly, without checking manageMode.
        addOnItemChildClickListener(R.id.ivCheckBox) { adapter, view, position ->
            getItem(position)?.let {
                it.isSelect = !it.isSelect
                notifyItemChanged(position, "iv_select")
            }
        }
    }

    /**
     * Flushes the binding at once so the row shows its record before drawing. INVISIBLE rather
     * than GONE keeps the checkbox space, so rows don't shift when the mode changes.
     */
    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMainItemMyPdfFileBinding>,
        position: Int,
        item: SelectBean<FileRecord>?,
    ) {
        item?.let {
            holder.binding.fileRecord = it.value
            holder.binding.executePendingBindings()
            if (manageMode) {
                holder.binding.ivCheckBox.visibility = View.VISIBLE
            } else {
                holder.binding.ivCheckBox.visibility = View.INVISIBLE
            }
            if (it.isSelect) {
                holder.binding.ivCheckBox.setImageResource(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_cb_s)
            } else {
                holder.binding.ivCheckBox.setImageResource(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_cb_n)
            }
        }
    }

    /**
     * Only the "iv_select" payload is handled here, by swapping the checkbox image for the current
     * selection state.
     */
    override fun onBindViewHolder(
        holder: DataBindingHolder<ModuleMainItemMyPdfFileBinding>,
        position: Int,
        item: SelectBean<FileRecord>?,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty() && payloads[0] == "iv_select" && item != null) {
            if (item!!.isSelect) {
                holder.binding.ivCheckBox.setImageResource(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_cb_s)
            } else {
                holder.binding.ivCheckBox.setImageResource(com.dorrilix.lib_base_res.R.mipmap.base_res_icon_cb_n)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ) = DataBindingHolder<ModuleMainItemMyPdfFileBinding>(R.layout.module_main_item_my_pdf_file, parent)

    /**
     * Returns the wrapper beans, and callers read value to get each FileRecord.
     */
    fun getSelectItems() = items.filter { it.isSelect }

    /**
     * Leaving manage mode clears every selection so none carries into the next session. A full
     * rebind is needed because every checkbox changes visibility.
     */
    fun setManageMode(manage: Boolean) {
        manageMode = manage
        if (!manage) {
            items.map { it.isSelect = false }
        }
        notifyDataSetChanged()
    }


}
