/*
 * Builds a bottom sheet that lists sale platforms as selectable rows and returns the whole list,
 * with its selection flags, to a caller-supplied callback. setData copies the beans, marks the one
 * whose id matches the given platform id, and fills the Other row's text from the stored user
 * info. create() attaches the list to an adapter: tapping an ordinary row moves the single
 * selection to it, while tapping Other opens SalePlatformOtherDialog, whose confirm moves the
 * selection to Other and stores the typed text. setData and setSellPlatformCallback must run
 * before create(), since create() submits the list and the confirm button reads the callback.
 */
package com.dorrilix.module_mine.dialog

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.lib_common.UserARouterManager
import com.dorrilix.module_mine.activity.PersonalInformationActivity
import com.dorrilix.module_mine.adapter.SalePlatformListAdapter
import com.dorrilix.module_mine.databinding.ModuleMineDialogSalePlatformBinding
import com.dorrilix.module_mine.entity.SalePlatformEnum
import com.dorrilix.module_mine.net.resp.InfoBean

class SalePlatformDialog : DialogFragment() {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        /**
         * Lateinit, so tapping confirm before setSellPlatformCallback throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sellPlatformCallback: SellPlatformCallback

        private val mBinding = ModuleMineDialogSalePlatformBinding.inflate(
            LayoutInflater.from(activity)
        )

        /**
         * Holds the beans whose isSelect and other fields are changed in place by the click
         * handlers, and is passed whole to the callback.
         */
        var list = mutableListOf<InfoBean>()

        fun setData(sellPlatforms: List<InfoBean>, sellPlatformID: Int): Builder {
            // A fresh list keeps repeated setData calls from appending, but addAll copies
            // references, so the caller's InfoBean objects receive these flag changes too.
            list = mutableListOf()
            list.addAll(sellPlatforms)
            for (bean in list) {
                // Exactly the beans whose id equals sellPlatformID are selected; if no id matches,
                // no row starts selected.
                bean.isSelect = bean.id == sellPlatformID
                if (bean.id == SalePlatformEnum.Other.id) {
                    // A null or empty sell_channel_other from the user info becomes "", so the
                    // Other row never holds null text.
                    bean.other =
                        if (TextUtils.isEmpty(UserARouterManager.getUserInfo()?.sell_channel_other)) "" else UserARouterManager.getUserInfo()?.sell_channel_other.toString()
                }
            }
            return this
        }

        fun setSellPlatformCallback(sellPlatformCallback: SellPlatformCallback): Builder {
            this.sellPlatformCallback = sellPlatformCallback
            return this
        }

        init {
            mBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The content view, animation and bottom gravity are set here, before create() asks
            // the base builder to build the dialog.
            setContentView(mBinding.root)
            setAnimStyle(R.style.BottomAnimStyle)
            setGravity(Gravity.BOTTOM)
        }

        override fun create(): BaseDialog {
            // The dialog is built first so the confirm click and the show listener below can
            // capture it.
            val dialog = super.create()
            setCancelable(true)
            // Taps outside do not close the sheet; the close icon or back press does.
            setCanceledOnTouchOutside(false)
            mBinding.ivClose.clickWithTrigger {
                dismiss()
            }
            mBinding.rvSalePlatformList.apply {
                layoutManager = LinearLayoutManager(this@Builder.context).apply {
                    this.orientation = RecyclerView.VERTICAL
                }
            }

            // Gates the confirm button; it starts empty, so a row preselected by setData does not
            // count until a row is tapped in this dialog.
            var sellContent = ""
            val salePlatformListAdapter = SalePlatformListAdapter()
            salePlatformListAdapter.submitList(list)
            salePlatformListAdapter.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as InfoBean
                // Set before the branch, so tapping Other and then cancelling the second dialog
                // still leaves a non-empty sellContent whenever the name is non-empty.
                sellContent = bean.name
                when (bean.id) {
                    // "Other" asks for the platform name in a second dialog
                    SalePlatformEnum.Other.id -> {
                        SalePlatformOtherDialog.Builder(activity)
                            .setEditHint(getString(com.dorrilix.lib_base_res.R.string.user_please_input_your_purchase_platform))
                            .setEditText(bean.other)
                            .setTitle(getString(com.dorrilix.lib_base_res.R.string.user_sale_platform))
                            .setConfirm(getString(com.dorrilix.lib_base_res.R.string.common_confirm))
                            .setCancel(getString(com.dorrilix.lib_base_res.R.string.common_cancel))
                            .setonConfirmListener(object : OnCallback {
                                override fun onConfirmCallback(dialog: BaseDialog, content: String) {
                                    // Input longer than 50 characters returns early, leaving the
                                    // selection and texts unchanged.
                                    if (content.length > 50) return
                                    for (itemBean in this@Builder.list) {
                                        // Selection moves to Other; every other row also has its
                                        // text cleared below.
                                        itemBean.isSelect = (itemBean.id == SalePlatformEnum.Other.id)
                                        if (itemBean.id == SalePlatformEnum.Other.id) {
                                            // Empty input keeps the previous text, and
                                            // sellContent follows that kept text.
                                            itemBean.other = if (TextUtils.isEmpty(content)) {
                                                bean.other
                                            } else {
                                                content
                                            }
                                        } else {
                                            itemBean.other = ""
                                        }
                                    }
                                    salePlatformListAdapter.submitList(this@Builder.list)
                                    // Mirrors the kept text, so if both the input and the previous
                                    // Other text are empty, sellContent becomes "" and confirm
                                    // stops responding.
                                    sellContent = if (TextUtils.isEmpty(content)) bean.other else content
                                }
                            })
                            .show()
                    }
                    else -> {
                        for (item in this@Builder.list) {
                            // Single choice: only the tapped id is selected, and the rows' other
                            // texts are left as they are.
                            item.isSelect = (bean.id == item.id)
                        }
                        salePlatformListAdapter.submitList(this@Builder.list)
                    }
                }
            }
            mBinding.rvSalePlatformList.adapter = salePlatformListAdapter
            // Confirm does not dismiss; the callback gets the dialog to close it and must read
            // isSelect to find the chosen row.
            mBinding.ivConfirm.clickWithTrigger {
                if (sellContent.isNotEmpty()) sellPlatformCallback.onSelectedSellPlatform(
                    dialog,
                    list
                )
            }
            dialog.setOnShowListener {
                if (activity is PersonalInformationActivity) {
                    // Only when hosted by PersonalInformationActivity, its afterShowDialog runs
                    // 500 ms after the sheet is shown.
                    Handler(Looper.getMainLooper()).postDelayed({
                        (activity as PersonalInformationActivity).afterShowDialog()
                    }, 500)
                }
            }
            return dialog
        }

        interface SellPlatformCallback {
            fun onSelectedSellPlatform(dialog: BaseDialog, content: List<InfoBean>)
        }
    }
}
