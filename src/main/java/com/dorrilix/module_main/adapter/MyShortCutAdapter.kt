/*
 * Multi-type adapter that shows ShortCutTool pages as two view types. getItemViewType maps each
 * subtype to 0 or 1, and addItemType registers the inflate and bind logic for each number. Child
 * click listeners, keyed by view id, open the editor picture selectors, the big-image cut page,
 * the file manager and the AI routes. On bind, each page row is resized to a fixed fraction of the
 * RecyclerView width.
 */
package com.dorrilix.module_main.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dorrilix.lib_common.provider.ModuleAIServiceProvider
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider
import com.dorrilix.module_main.R
import com.dorrilix.module_main.bean.ShortCutTool
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeShortcutToolItemFirstBinding
import com.dorrilix.module_main.databinding.ModuleMainLayoutHomeShortcutToolItemSecondBinding
import com.dorrilix.module_main.file_manager.MyFileActivity
import com.dorrilix.module_main.ui.BigImageCutActivity

class MyShortCutAdapter : BaseMultiItemAdapter<ShortCutTool>() {
    // item widths on a 375-wide design, scaled to the RecyclerView width
    private val offset1 : Float = 344f
    /**
     * Example: a 1080 px wide list gives first-page rows 1080*344/375 = 990 px and second-page
     * rows 1080*360/375 = 1036 px, after toInt truncates.
     */
    private val offset2 : Float = 360f

    /**
     * The holders keep the inflated binding so onBind can resize its root view.
     */
    class MyShortCutFirstViewHolder(val binding: ModuleMainLayoutHomeShortcutToolItemFirstBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MyShortCutSecondViewHolder(val binding: ModuleMainLayoutHomeShortcutToolItemSecondBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Listeners apply to both item types. Each handler ignores the clicked position and uses the
     * adapter's context.
     */
    init {
        /**
         * Opens the editor picture selector, passing 9 as its count argument.
         */
        addOnItemChildClickListener(R.id.itemPhoto) { adapter, view, position ->
            ModuleEditorServiceProvider.toPictureSelectorEditor(context, 9)
        }

        /**
         * Picks with count argument 1. The callback then opens the big-image cut page for the
         * returned path.
         */
        addOnItemChildClickListener(R.id.itemBigImageCut) { adapter, view, position ->
            ModuleEditorServiceProvider.toPictureSelector(
                context,
                1,
            ) { path ->
                BigImageCutActivity.toBigImageCutPage(context, path)
            }
        }

        addOnItemChildClickListener(R.id.itemFile) { adapter, view, position ->
            MyFileActivity.launch(context)
        }

        /**
         * The AI cutout and filter routes take a FragmentActivity. If the adapter context is not
         * one, the safe cast gives null and the click does nothing.
         */
        addOnItemChildClickListener(R.id.rlAiTattooCutout){ adapter, view, position ->
            (context as? FragmentActivity)?.let {
                ModuleAIServiceProvider.goToAICutout(
                    it,
                    KEY_AI_CUTOUT_CALLBACK
                )
            }
        }

        addOnItemChildClickListener(R.id.rlAiTattoo){ adapter, view, position ->
            ModuleAIServiceProvider.goToAICommunicationCreation()
        }

        addOnItemChildClickListener(R.id.rlAiTattooFilter){ adapter, view, position ->
            (context as? FragmentActivity)?.let {
                ModuleAIServiceProvider.goToAIFilter(
                    it,
                    KEY_AI_FILTER_CALLBACK,
                )
            }
        }

        /**
         * Type 0 must match the number getItemViewType returns for ShortCutFirstPage.
         */
        addItemType(0, object :
            BaseMultiItemAdapter.OnMultiItemAdapterListener<ShortCutTool, MyShortCutFirstViewHolder> {
            override fun onBind(holder: MyShortCutFirstViewHolder, position: Int, item: ShortCutTool?) {
                // Width is read from the attached RecyclerView once it is laid out: it binds the
                // first pages while it is measured, when its width is still 0.
                recyclerView.doOnLayout { list ->
                    val width =
                        (list.width * offset1/ 375f).toInt()

                    Log.d("HHH>>>", width.toString())

                    // Only the width changes; the height from the layout stays. doOnLayout runs
                    // the block at once if the list is already laid out, and otherwise on its next
                    // layout.
                    holder.binding.root.updateLayoutParams { this.width = width }
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): MyShortCutFirstViewHolder {
                // attachToParent is false because the RecyclerView adds the row itself.
                val binding = ModuleMainLayoutHomeShortcutToolItemFirstBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return MyShortCutFirstViewHolder(binding)
            }

        })

        /**
         * Type 1 mirrors type 0, with the second-page layout and the wider offset2 scale.
         */
        addItemType(1, object :
            BaseMultiItemAdapter.OnMultiItemAdapterListener<ShortCutTool, MyShortCutSecondViewHolder> {
            override fun onBind(holder: MyShortCutSecondViewHolder, position: Int, item: ShortCutTool?) {
                recyclerView.doOnLayout { list ->
                    val width =
                        (list.width * offset2 / 375f).toInt()

                    Log.d("HHH2>>>", width.toString())

                    holder.binding.root.updateLayoutParams { this.width = width }
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): MyShortCutSecondViewHolder {
                val binding = ModuleMainLayoutHomeShortcutToolItemSecondBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return MyShortCutSecondViewHolder(binding)
            }

        })
    }

    /**
     * This when has no else branch, so it only compiles while ShortCutFirstPage and
     * ShortCutSecondPage are all of ShortCutTool's subtypes. A new subtype needs a view type here
     * and a matching addItemType.
     */
    override fun getItemViewType(position: Int, list: List<ShortCutTool>): Int {
        return when (list[position]) {
            is ShortCutTool.ShortCutFirstPage -> 0
            is ShortCutTool.ShortCutSecondPage -> 1
        }
    }

    /**
     * These distinct codes are passed with the AI cutout and AI filter launches.
     */
    companion object {
        const val KEY_AI_CUTOUT_CALLBACK = 2000
        const val KEY_AI_FILTER_CALLBACK = 2001
    }
}
