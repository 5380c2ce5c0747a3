/*
 * Bottom dialog that lets the user pick a payment channel enabled in an MBeanPayChannelResp and
 * confirm it. Callers chain setPayAmount and setItemCallback before create(), because create()
 * builds the channel list from the stored payChannels and wires the Pay Now button to
 * itemCallback. The local payPos and payTypesBean are shared by the row click listener and the Pay
 * Now handler. Row taps update them, and Pay Now reports them together with the dialog, which
 * stays open for the caller to close.
 */
package com.dorrilix.module_mine.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrilix.framework.R
import com.dorrilix.framework.base.BaseDialog
import com.dorrilix.framework.base.BaseDialogFragment
import com.dorrilix.framework.log.LogUtil
import com.dorrilix.framework.utils.clickWithTrigger
import com.dorrilix.module_mine.adapter.PayTypeListAdapter
import com.dorrilix.module_mine.databinding.ModuleMineDialogPayTypesBinding
import com.dorrilix.module_mine.entity.MBeanPayChannelResp

class PayTypesDialog {

    companion object {
        /**
         * These match the payType values stored in PayTypesBean.
         */
        const val PAY_TYPE_PAYPAL = 0
        const val PAY_TYPE_GOOGLE_PAY = 1
    }

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder?>(activity) {

        private val mBinding: ModuleMineDialogPayTypesBinding =
            ModuleMineDialogPayTypesBinding.inflate(
                LayoutInflater.from(
                    activity
                )
            )

        init {
            mBinding.getRoot().layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContentView(mBinding.getRoot())
            setAnimStyle(R.style.BottomAnimStyle)
            setGravity(Gravity.BOTTOM)
        }

        override fun create(): BaseDialog {
            val dialog: BaseDialog? = super.create()
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            // 初始化支付方式列表
            initPayTypesList(dialog!!)


            /** 关闭弹窗 **/
            mBinding.ivClose.setOnClickListener {
                dismiss()
            }

            return dialog!!
        }

        //支付方式列表
        private val payTypesAdapter: PayTypeListAdapter by lazy {
            PayTypeListAdapter()
        }

        private fun initPayTypesList(dialog: BaseDialog) {
            //根据后台配置，显示支付方式
            val payTypeList = mutableListOf<PayTypesBean>()
            // Only the literal value "Y" enables a channel; PayPal is always added before Google,
            // so with both enabled PayPal sits at position 0.
            payChannels?.let {
                if (it.paypal == "Y")
                    payTypeList.add(
                        PayTypesBean(
                            PAY_TYPE_PAYPAL,
                            "paypal"
                        )
                    )

                if (it.google == "Y")
                    payTypeList.add(
                        PayTypesBean(
                            PAY_TYPE_GOOGLE_PAY,
                            "google"
                        )
                    )
            }
            // Preselects the first row; indexOf relies on data-class equality, which works because
            // the two possible beans differ in payType.
            payTypeList.forEach {
                it.isSelected = payTypeList.indexOf(it) == 0
            }

            mBinding.rvPayTypes.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            mBinding.rvPayTypes.adapter = payTypesAdapter
            payTypesAdapter.submitList(payTypeList)

            var payPos = 0
            // Needs at least one enabled channel: with payChannels null or neither flag "Y", the
            // list is empty and this index throws IndexOutOfBoundsException inside create().
            var payTypesBean = payTypeList[0]

            // Clears every flag and sets only the tapped row. For example, a tap on position 1 of
            // [paypal, google] leaves paypal false and google true, and stores google for Pay Now.
            payTypesAdapter.setOnItemClickListener { adapter, view, position ->
                payPos = position
                val items = adapter.items
                items.forEach {
                    it.isSelected = false
                }
                val bean: PayTypesBean = items[position]
                items.let {
                    payTypesBean = it[position]

                    bean.isSelected = it.indexOf(bean) == position
                }
                payTypesAdapter.submitList(items)
            }


            //发起支付
            mBinding.tvPayNow.clickWithTrigger {
                // payPos is a position in the visible list, not a payType; with only Google
                // enabled it is 0, so bean.payType is what identifies the channel.
                when (payPos) {
                    0 -> LogUtil.d("发起 PayPal 支付")
                    1 -> LogUtil.d("发起 Google 支付")
                    else -> {}
                }
                // itemCallback is lateinit; reaching this line without setItemCallback throws
                // UninitializedPropertyAccessException.
                itemCallback.onCallback(dialog, payTypesBean, payPos)
            }
        }

        /**
         * This value is read only when create() runs, so setPayAmount has to come first to affect
         * the list.
         */
        private var payChannels: MBeanPayChannelResp? = null
        fun setPayAmount(
            payAmount: String?,
            payChannelsList: MBeanPayChannelResp?
        ): Builder {
            payChannels = payChannelsList

            payAmount?.let {
                // The Kotlin template "$$it" yields a dollar sign followed by the amount, so
                // "9.99" shows as "$9.99"; a null amount leaves the text as laid out.
                mBinding.tvPayAmount.text = "$$it"
            }
            return this
        }


        private lateinit var itemCallback: ItemCallback

        fun setItemCallback(itemCallback: ItemCallback): Builder {
            this.itemCallback = itemCallback
            return this
        }

        interface ItemCallback {
            fun onCallback(
                dialog: BaseDialog,
                bean: PayTypesBean,
                position: Int
            )
        }

    }


}
