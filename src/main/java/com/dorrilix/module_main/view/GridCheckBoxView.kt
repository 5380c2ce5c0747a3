/*
 * Shows a grid of checkable cells in a non-scrolling RecyclerView that this FrameLayout creates
 * and adds to itself. init() turns a bitmap list into row-major GridCheckBoxData, all selected at
 * first. It also sets the span count and a row height of view height divided by rows, then submits
 * the list. Taps flip an item's isSelect in place, rebind that cell and report the selected count
 * to the listener, and getCheckedItems reads the same flags. onSizeChanged recomputes the row
 * height and rebinds every cell.
 */
package com.dorrilix.module_main.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_main.R
import com.dorrilix.module_main.bean.GridCheckBoxData
import com.dorrilix.module_main.databinding.ModuleMainAdapterGridCheckboxBinding

class GridCheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var rows = 3
    private var colum = 4
    private var columHeight = 0f
    private var recyclerView: RecyclerView? = null

    /**
     * Every bound cell is forced to columHeight so rows share the view height evenly, and the
     * activated state of both views mirrors isSelect.
     */
    private var mAdapter = object : BaseQuickAdapter<GridCheckBoxData, DataBindingHolder<ModuleMainAdapterGridCheckboxBinding>>() {
        override fun onBindViewHolder(
            holder: DataBindingHolder<ModuleMainAdapterGridCheckboxBinding>,
            position: Int,
            item: GridCheckBoxData?
        ) {
            val params = holder.itemView.layoutParams
            params.height = columHeight.toInt()
            holder.itemView.layoutParams = params
            item?.let {
                holder.binding.run {
                    viewSelectTheme.isActivated = it.isSelect
                    ivCheckBox.isActivated = it.isSelect
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): DataBindingHolder<ModuleMainAdapterGridCheckboxBinding> {
            return DataBindingHolder(R.layout.module_main_adapter_grid_checkbox,parent)
        }
    }


    init {
        // Starts with the default 4 spans until init() sets the real column count.
        recyclerView = RecyclerView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            layoutManager = NonScrollGridLayoutManager(context, colum)
            addItemDecoration(DashedGridItemDecoration(context, 15f, 10f, 3f, Color.BLACK))
            adapter = mAdapter.apply {
                // Toggles the data object itself, then counts selected items over the whole list,
                // so the listener receives the total rather than the change.
                setOnItemClickListener { adapter, _, position ->
                    adapter.items[position].isSelect = !adapter.items[position].isSelect
                    adapter.notifyItemChanged(position)
                    adapter.items.filter { it.isSelect }.size.let {
                        onCheckItemListener?.invoke(it)
                    }
                }
            }
            this@GridCheckBoxView.addView(this)
        }

    }


    private var onCheckItemListener:((checkedSize : Int) -> Unit)? = null

    fun setOnCheckItemChangeListener(listener:((checkedSize: Int) -> Unit)?) {
        onCheckItemListener = listener
    }

    fun init(rows : Int,colum : Int , bitmapList: List<Bitmap>?) {
        // Invalid input hides the view and leaves any earlier list in the adapter.
        if (rows <= 0 || colum <= 0 || bitmapList.isNullOrEmpty()) {
            visibility = GONE
            return
        }

        val list = generateCoordinates(rows, colum, bitmapList, true)
        if (list == null) {
            visibility = GONE
            return
        }

        this.rows = rows
        this.colum = colum
        // Before the first layout the height is 0, so cells stay 0 tall until onSizeChanged
        // recomputes this; height 600 with 3 rows gives 200 per row.
        columHeight = height.toFloat() / rows

        (recyclerView?.layoutManager as? GridLayoutManager)?.spanCount = colum

        mAdapter.submitList(list)
        visibility = VISIBLE

    }

    /**
     * Builds cells row-major with 1-based row and column, taking bitmap (row − 1) × cols + (col −
     * 1); rows 2, cols 3 puts bitmap 4 at (2, 2). Returns null when there are fewer bitmaps than
     * cells and ignores any extra.
     */
    private fun generateCoordinates(
        rows: Int,
        cols: Int,
        bitmapList: List<Bitmap>,
        isDefaultSelected: Boolean
    ): List<GridCheckBoxData>?{
        val coordinates = mutableListOf<GridCheckBoxData>()
        var tmpIndex = 0
        if (bitmapList.size < rows * cols) return null
        for (i in 1..rows) { // 外层循环遍历行数
            for (j in 1..cols) { // 内层循环遍历列数
                coordinates.add(GridCheckBoxData(i,j,bitmapList[tmpIndex], isDefaultSelected))
                tmpIndex++
            }
        }
        return coordinates
    }

    /**
     * Keeps the row height in step with the view height and rebinds all cells so the new height is
     * applied.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (rows > 0) columHeight = h.toFloat() / rows
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The list is new, but its elements are the adapter's own objects, so changing isSelect on
     * them changes the grid's state without a redraw.
     */
    fun getCheckedItems(): MutableList<GridCheckBoxData> {
        return mAdapter.items.filter { it.isSelect }.toMutableList()
    }

}
