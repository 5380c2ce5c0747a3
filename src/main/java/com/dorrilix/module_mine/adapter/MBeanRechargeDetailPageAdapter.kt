package com.dorrilix.module_mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.module_mine.databinding.ModuleMineItemBeansPageBinding
import com.dorrilix.module_mine.entity.MBeanDetailBean

/**
 * The pages of MBeansRechargeDetailsActivity's ViewPager2, one per tab (0 credits got, 1 credits
 * used): each lists its records through MBeansDetailAdapter, closed by a footer row, or shows the
 * no-data view when it has none.
 */
class MBeanRechargeDetailPageAdapter(
    private val activity: FragmentActivity,
    private val pages: List<List<MBeanDetailBean>>
) : RecyclerView.Adapter<MBeanRechargeDetailPageAdapter.PageVH>() {

    class PageVH(val binding: ModuleMineItemBeansPageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageVH {
        val binding = ModuleMineItemBeansPageBinding.inflate(LayoutInflater.from(activity), parent, false)
        // ViewPager2 requires pages that fill it.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageVH(binding)
    }

    override fun getItemCount(): Int = pages.size

    override fun onBindViewHolder(holder: PageVH, position: Int) {
        val records = pages[position]
        val empty = records.isEmpty()
        holder.binding.rvBeans.visibility = if (empty) View.GONE else View.VISIBLE
        holder.binding.includeNoData.root.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) return
        holder.binding.rvBeans.layoutManager = LinearLayoutManager(activity)
        holder.binding.rvBeans.adapter = MBeansDetailAdapter().apply {
            submitList(records + MBeanDetailBean(sectionType = MBeansDetailAdapter.FOOTER_TYPE))
        }
    }
}
