/*
 * Runs an upload grid of picked images followed by at most one trailing Blank cell, which holds
 * the add button and a count label, with a limit of 9 images. Tapping add opens a
 * camera-or-gallery dialog. The chosen paths come back through analyticalSelectResults2, which
 * appends them to the current images and rebuilds the list with setNewInstance. Deleting an image
 * removes it, then either relabels the existing Blank or appends a new one if the grid had been
 * full. After rebuilds and deletions the image paths are posted to picLiveData, and tapping an
 * image opens TattooShowDetailPicActivity at that position.
 */
package com.evvetor.module_tattoo_show.adapter

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.evvetor.module_tattoo_show.R
import com.evvetor.module_tattoo_show.bean.MultiMediaUploadItem
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutItemMultimediaImageBinding
import com.evvetor.module_tattoo_show.databinding.ModuleTattooShowLayoutItemMultimeidaBlankBinding
import com.evvetor.module_tattoo_show.ui.TattooShowDetailPicActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import com.dorrilix.framework.dialog.PhotoSelectDialog
import com.dorrilix.framework.utils.FileUtils
import com.dorrilix.framework.utils.GlideUtils
import com.dorrilix.lib_common.provider.ModuleEditorServiceProvider

class MultiMediaUploadAdapter : BaseMultiItemAdapter<MultiMediaUploadItem>() {
    companion object {

        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
        const val TYPE_AUDIO = 2
        const val TYPE_FILE = 3
        const val TYPE_BLANK = 4
    }


    private val TAG: String = "MultiMediaUploadAdapter"
    /**
     * Upper limit on images. The Blank cell is added only while fewer images are present, and the
     * gallery picker is limited to the remaining slots.
     */
    private val MAX_ITEM_COUNT = 9
    private val selectorStyle = PictureSelectorStyle()

    /**
     * Holds the image paths in list order. postValue lets it be set from any thread, and observers
     * are notified on the main thread.
     */
    val picLiveData = MutableLiveData<ArrayList<String>>()

    init {
        addItemType(TYPE_IMAGE, object :
            OnMultiItemAdapterListener<MultiMediaUploadItem, MultiMediaIMAGEViewHolder> {
            override fun onBind(holder: MultiMediaIMAGEViewHolder, position: Int, item: MultiMediaUploadItem?) {
                Log.d(TAG, "onBind: Image path = $item")

                (item as? MultiMediaUploadItem.Image)?.let { imageItem ->
                    val data = imageItem.path
                    GlideUtils.loadImage(context, data, holder.binding.iv)
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): MultiMediaIMAGEViewHolder {
                val binding = ModuleTattooShowLayoutItemMultimediaImageBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return MultiMediaIMAGEViewHolder(binding)
            }
        })

        addItemType(TYPE_BLANK, object :
            OnMultiItemAdapterListener<MultiMediaUploadItem, MultiMediaBLANKViewHolder> {
            override fun onBind(holder: MultiMediaBLANKViewHolder, position: Int, item: MultiMediaUploadItem?) {
                Log.d(TAG, "onBind: Blank path = $item")
                if (item != null) {
                    (item as? MultiMediaUploadItem.Blank)?.let {
                        // The label reads size over total, for example 3/9.
                        holder.binding.tv.text = "${it.size}/${it.totalSize}"
                    }
                }

            }

            // Handles only the blank_update payload sent by the delete handler, and refreshes just
            // the count label without rebinding the rest of the cell.
            override fun onBind(holder: MultiMediaBLANKViewHolder, position: Int, item: MultiMediaUploadItem?, payloads: List<Any>) {
                Log.d(TAG, "onBind: Blank path = $item")

                if (item != null &&  payloads.isNotEmpty() && payloads[0] == "blank_update") {
                    (item as? MultiMediaUploadItem.Blank)?.let {
                        holder.binding.tv.text = "${it.size}/${it.totalSize}"
                    }
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): MultiMediaBLANKViewHolder {
                val binding = ModuleTattooShowLayoutItemMultimeidaBlankBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return MultiMediaBLANKViewHolder(binding)
            }
        })

        addOnItemChildClickListener(
            R.id.rcl_add,
            object : BaseQuickAdapter.OnItemChildClickListener<MultiMediaUploadItem> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<MultiMediaUploadItem, *>,
                    view: View,
                    position: Int
                ) {

                    // Casts the adapter's context, so the list must be hosted in a
                    // FragmentActivity or this throws ClassCastException.
                    val activity = context as FragmentActivity
                    PhotoSelectDialog.Builder(activity)
                        .setonCameraListener { dialog ->
                            dialog?.dismiss()
                            jumpToCamera(context)
                        }.setonPhotoListener { dialog ->
                            dialog?.dismiss()
                            jumpToGallery(context)
                        }.show()
                }

            })

        addOnItemChildClickListener(
            R.id.rcl_image,
            object : BaseQuickAdapter.OnItemChildClickListener<MultiMediaUploadItem> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<MultiMediaUploadItem, *>,
                    view: View,
                    position: Int
                ) {
                    // Images always come before the Blank, so this adapter position is also the
                    // index into the list built by getSelectedData.
                    showPictureSelector(context,position)
                }
            }
        )

        addOnItemChildClickListener(
            R.id.iv_delete,
            object : BaseQuickAdapter.OnItemChildClickListener<MultiMediaUploadItem> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<MultiMediaUploadItem, *>,
                    view: View,
                    position: Int
                ) {
                    // If a Blank is present, removing an item moves it down by one. Its new index
                    // then equals the number of images left.
                    remove(items[position])

                    var blankIndex= items.indexOfFirst { return@indexOfFirst it is MultiMediaUploadItem.Blank }
                    Log.i(TAG, "Blank index: $blankIndex")

                    // An index of -1 means there was no Blank, so the grid was full at 9. After
                    // the removal items.size is 8, and a Blank created with 8 is appended last.
                    if(blankIndex == -1){
                        val newBlank = MultiMediaUploadItem.Blank.create(items.size, MAX_ITEM_COUNT)
                        add(newBlank)
                    }else{
                        val item  = getItem(blankIndex)
                        if(item != null){
                            (item as? MultiMediaUploadItem.Blank)?.let {
                                // Example: four images with the Blank at index 4. Deleting one
                                // moves the Blank to index 3, so the label becomes 3/9.
                                it.size = blankIndex
                                notifyItemChanged(blankIndex, "blank_update")
                            }
                        }
                    }

                    // Publishes the remaining paths so observers see the deletion.
                    picLiveData.postValue(getPicList())
                }
            }
        )
    }

    /**
     * An item that getItem returns as null maps to 0, the image type.
     */
    override fun getItemViewType(position: Int, list: List<MultiMediaUploadItem>): Int {
        return when (getItem(position)) {
            is MultiMediaUploadItem.Image -> TYPE_IMAGE
            is MultiMediaUploadItem.Blank -> TYPE_BLANK
            null -> 0
        }
    }

    /**
     * Resets the grid to a single Blank created with 0 and the limit, which is the state before
     * anything is picked. Unlike setNewInstance, it does not post to picLiveData.
     */
    fun setNewInstance2(){
        val tlist = mutableListOf<MultiMediaUploadItem>()
        val newBlank = MultiMediaUploadItem.Blank.create(0, MAX_ITEM_COUNT)
        tlist.add(newBlank)
        submitList(tlist)
    }


    /**
     * Rebuilds the whole list from the given images. It first submits an empty list, then the new
     * one with a Blank appended when there is room. Exactly 9 items leaves no Blank, which hides
     * the add cell, and more than 9 throws IllegalArgumentException. A null list leads to
     * submitting null after the reset.
     */
    private fun setNewInstance(list: List<MultiMediaUploadItem>?) {
        submitList(ArrayList<MultiMediaUploadItem>())
        Log.d(TAG, "submitList: setNewInstance = $list")
        val newList = list?.toMutableList()
        Log.d(TAG, "submitList: submitList = $newList")
        var currentCount = newList?.size?:0

        when {
            currentCount < MAX_ITEM_COUNT -> {
                // 只添加一个 BlankItem，并根据当前 item 的数量设置其大小
                val newBlank = MultiMediaUploadItem.Blank.create(currentCount, MAX_ITEM_COUNT)
                newList?.add(newBlank)
            }
            currentCount > MAX_ITEM_COUNT -> throw IllegalArgumentException("Item count exceeds maximum limit of $MAX_ITEM_COUNT")
            else -> {
                // 不添加任何 item
            }
        }


        Log.d(TAG, "submitList: newList = $newList")
        submitList(newList)
        picLiveData.postValue(getPicList())
    }

    /**
     * Converts each Image into a LocalMedia for the detail screen. Only the path and a mime type
     * taken from the file extension are filled in; size, duration and checked state are zeroed.
     */
    private fun getSelectedData():ArrayList<LocalMedia> {
        return  ArrayList(items.filterIsInstance<MultiMediaUploadItem.Image>().map { imageItem ->
            LocalMedia().apply {
                path = imageItem.path
                this.mimeType =  FileUtils.getFileExtensionWithDot(imageItem.path)
                width = 0
                height = 0
                duration = 0L
                isChecked = false
            }
        })
    }
    /**
     * Collects paths from Image items only, so the Blank never counts toward the limit and never
     * appears in picLiveData.
     */
    private fun getPicList():ArrayList<String> {
        return  ArrayList(items.filterIsInstance<MultiMediaUploadItem.Image>().map { imageItem ->
                imageItem.path
        })
    }

    /**
     * The camera result has no count limit of its own. The combined list is checked only by
     * setNewInstance.
     */
    private fun jumpToCamera(activity: Context) {
        ModuleEditorServiceProvider.openPictureCamera(activity as FragmentActivity){result ->
            analyticalSelectResults2(result,activity)
        }
    }

    private fun jumpToGallery(activity: Context) {
        // Counts the remaining slots: for example, 3 images leaves 6 selectable.
        val availableCount = MAX_ITEM_COUNT - getPicList().size
        ModuleEditorServiceProvider.openPictureOrVideoSelector(activity as FragmentActivity,
            availableCount,
            isSelectPic = true){ result ->
            analyticalSelectResults2(result,activity)
        }
    }

    private fun showPictureSelector(context: Context, position: Int) {
        TattooShowDetailPicActivity.launch(
            (context as FragmentActivity),
            position,
            getSelectedData(),
            true
        )
    }

    // TODO: 缺少去重逻辑
    fun analyticalSelectResults2(result: List<String> , context: Context) {
        // Drops paths for which Image.create returns null. The existing images go into a new list
        // in their current order, with the new ones after them, so items is not changed until
        // setNewInstance runs.
        val newItems = result.map {
            MultiMediaUploadItem.Image.create(it)
        }.filterNotNull().toMutableList()

        val media =  items.filterIsInstance<MultiMediaUploadItem.Image>().toMutableList()
        val selectList = media.apply {
            addAll(newItems)
        }.toMutableList()
        Log.d(TAG, "analyticalSelectResults2: selectList = $selectList")
        setNewInstance(selectList)
    }

    /**
     * Content Uris are resolved through the MediaStore DATA column of the first row. The result is
     * null when the query returns no cursor or no rows.
     */
    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme != "content") return uri.path // 如果不是内容URI，直接返回其路径

        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            return if (it.moveToFirst()) {
                it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            } else {
                null
            }
        }

        return null
    }

    /**
     * These holders only expose the generated view binding to the onBind callbacks above.
     */
    class MultiMediaIMAGEViewHolder(val binding: ModuleTattooShowLayoutItemMultimediaImageBinding) : RecyclerView.ViewHolder(binding.root)
    class MultiMediaBLANKViewHolder(val binding: ModuleTattooShowLayoutItemMultimeidaBlankBinding) : RecyclerView.ViewHolder(binding.root)
}
