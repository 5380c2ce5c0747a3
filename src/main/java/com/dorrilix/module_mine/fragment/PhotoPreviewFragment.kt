/*
 * Shows a swipeable pager of pictures inside a MagicalView container. The host must call
 * setExternalPreviewData, and optionally the callback setter, before the view is created, because
 * onViewCreated reads data and position once when it builds the pager. The adapter reads the
 * fragment's data list on every bind. The position field follows the page shown and changes on
 * each selection. The binding is held only between onCreateView and onDestroyView.
 */
package com.dorrilix.module_mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.adapter.decoration.MyBasePreviewHolder
import com.dorrilix.module_mine.adapter.decoration.MyPreviewImageHolder
import com.dorrilix.module_mine.databinding.ModuleMineLayoutPsCustomFragmentPreviewBinding
import com.luck.picture.lib.adapter.holder.BasePreviewHolder
import com.luck.picture.lib.entity.LocalMedia

/**
 * PhotoPreviewActivity's pager of pictures (module_mine_layout_ps_custom_fragment_preview): one
 * MyPreviewImageHolder page per LocalMedia in the MagicalView, opened at the given position. A tap
 * on a picture closes the page; each swipe reports the new position.
 */
class PhotoPreviewFragment : Fragment() {

    companion object {
        fun newInstance() = PhotoPreviewFragment()
    }

    /**
     * Null outside the view's lifetime. It is cleared in onDestroyView so destroyed views are not
     * kept.
     */
    private var binding: ModuleMineLayoutPsCustomFragmentPreviewBinding? = null
    private var data = arrayListOf<LocalMedia>()
    private var position = 0
    private var totalNum = 0
    private var isDisplayDelete = false
    private var isShowToast = true
    private var itemSelectedCallback: ((Int) -> Unit)? = null

    /** Whether the preview may show toasts (the activity's load-failure messages). */
    fun setIsShowToast(isShowToast: Boolean) {
        this.isShowToast = isShowToast
    }

    fun setItemSelectedCallback(callback: (Int) -> Unit) {
        itemSelectedCallback = callback
    }

    /**
     * The caller's list is stored as the same object. The adapter reads it at bind time, so later
     * changes the caller makes to it show up in pages bound afterwards.
     */
    fun setExternalPreviewData(position: Int, totalNum: Int, data: ArrayList<LocalMedia>, isDisplayDelete: Boolean) {
        this.position = position
        this.totalNum = totalNum
        this.data = data
        this.isDisplayDelete = isDisplayDelete
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ModuleMineLayoutPsCustomFragmentPreviewBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView sets the binding before this runs; the guard only unwraps its nullable
        // type.
        val b = binding ?: return
        // The share and selection controls of PictureSelector's own preview are not used here.
        b.tvShare.visibility = View.GONE
        b.psTvSelected.visibility = View.GONE
        b.psTvSelectedWord.visibility = View.GONE
        b.selectClickArea.visibility = View.GONE
        // The pager is created in code and handed to the MagicalView as its content; it is not
        // part of the inflated layout.
        val pager = ViewPager2(requireContext())
        pager.adapter = PageAdapter()
        b.magical.setMagicalContent(pager)
        // The pager jumps without animation only to a valid index. With 5 items, a position of 5
        // or -1 leaves it on page 0, and an empty list never jumps.
        if (position in data.indices) pager.setCurrentItem(position, false)
        // Registered after the initial setCurrentItem, so the callback sees only page changes
        // after this point.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The parameter shadows the field, so the qualified name is needed to update the
                // fragment's own position.
                this@PhotoPreviewFragment.position = position
                itemSelectedCallback?.invoke(position)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private inner class PageAdapter : RecyclerView.Adapter<MyBasePreviewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBasePreviewHolder {
            // Every page inflates the same image layout; the adapter has a single view type.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.module_mine_item_photo_preview_image, parent, false)
            return MyPreviewImageHolder(view).apply {
                setOnPreviewEventListener(object : BasePreviewHolder.OnPreviewEventListener {
                    override fun onBackPressed() {
                        // The holder's back event finishes the whole host activity, not just this
                        // fragment. If the fragment is no longer attached, nothing happens.
                        activity?.finish()
                    }

                    // Video titles and long-press downloads are ignored by this pager.
                    override fun onPreviewVideoTitle(videoName: String?) {}

                    override fun onLongPressDownload(media: LocalMedia?) {}
                })
            }
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: MyBasePreviewHolder, position: Int) {
            // Binds the item at the same index, read from data when the page is bound.
            holder.bindData(data[position], position)
        }
    }
}
