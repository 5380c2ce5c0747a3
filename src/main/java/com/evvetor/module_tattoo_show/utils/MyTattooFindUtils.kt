/*
 * Helpers for the tattoo list: one hands a changed TattooFind to the list adapter, and the other
 * posts a TattooFlowBusBean on the flow bus as an event tagged MODULE_TATTOO_REFRESH_STATE_NEW.
 */
package com.evvetor.module_tattoo_show.utils

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.evvetor.module_tattoo_show.adapter.TattooShowListAdapter
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.lib_common.bean.TattooFind
import com.dorrilix.lib_common.bean.TattooFlowBusBean
import com.dorrilix.framework.constant.MODULE_TATTOO_REFRESH_STATE_NEW

object MyTattooFindUtils {

    //更新item数据
    fun updateItem(
        context :Context,
        adapter: BaseQuickAdapter<TattooFind, RecyclerView.ViewHolder>,
        tattooFindFlowBus: TattooFind
    ) {
        // This is a safe cast, so any adapter that is not a TattooShowListAdapter makes the update
        // a silent no-op.
        val myAdapter = adapter as? TattooShowListAdapter
        myAdapter?.updateTattooFind( context , tattooFindFlowBus)
    }

    fun sendTattooUpdate(tattooFindFlowBus: TattooFlowBusBean) {
        // runCatching swallows any exception thrown while building or posting, so a failed post is
        // dropped without notice.
        runCatching {
            EventMessage(
                MODULE_TATTOO_REFRESH_STATE_NEW,
                tattooFindFlowBus
            ).postValue()
        }
    }
}
