/*
 * Binds payment-option rows by choosing a logo from payType and swapping the row background and
 * checkmark drawables according to isSelected. Selection state lives in the items, and this
 * adapter never changes it. To move the highlight, a caller must update isSelected on the items
 * and have the affected rows rebound.
 */
package com.dorrilix.module_mine.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.dorrilix.module_mine.R
import com.dorrilix.module_mine.databinding.ModuleMineItemPayTypeBinding
import com.dorrilix.module_mine.dialog.PayTypesBean

class PayTypeListAdapter:
    BaseQuickAdapter<PayTypesBean,DataBindingHolder<ModuleMineItemPayTypeBinding>>() {
    override fun onBindViewHolder(holder: DataBindingHolder<ModuleMineItemPayTypeBinding>, position: Int, item: PayTypesBean?) {
        holder.binding.item = item
        holder.binding.executePendingBindings()
        item?.let {
            // payType 0 shows the PayPal logo and 1 shows the Google Pay logo; any other value
            // leaves the logo background unchanged.
            when(it.payType) {
                0 -> {
                    holder.binding.ivPayType.background = context.getDrawable(R.mipmap.module_mine_icon_pay_type_paypal)
                }
                1 -> {
                    holder.binding.ivPayType.background = context.getDrawable(R.mipmap.module_mine_icon_pay_type_google_pay)
                }
            }

            // A selected row gets the bordered highlight shape and the selected check icon; an
            // unselected row gets the plain white bordered shape and the empty icon.
            holder.binding.rlItem.background = context.getDrawable(if (it.isSelected) R.drawable.module_mine_shape_fff4ed_corner_8_border_fe4713 else R.drawable.module_mine_shape_ffffff_corner_8_border_e5e7e8)
            holder.binding.tvSelected.background = context.getDrawable(if (it.isSelected) R.mipmap.module_mine_icon_pay_type_selected else R.mipmap.module_mine_icon_pay_type_no_selected)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ModuleMineItemPayTypeBinding> {
        return DataBindingHolder(R.layout.module_mine_item_pay_type, parent)
    }
}
