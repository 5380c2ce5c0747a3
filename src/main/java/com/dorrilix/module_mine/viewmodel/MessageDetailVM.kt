/*
 * Runs three network calls through BaseViewModel's launch and publishes their results through
 * LiveData. Every failure goes through ExceptionHandler; when that yields a tip, the message lands
 * in errorReqLiveData. Paging state is one page field shared by every type. Loading more after
 * switching type therefore continues from the previous type's page unless a refresh resets it.
 * Marking a type read posts a bus event rather than changing any LiveData here.
 */
package com.dorrilix.module_mine.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dorrilix.framework.base.BaseViewModel
import com.dorrilix.framework.constant.MODULE_MINE_MESSAGE_READ_ALL
import com.dorrilix.framework.flowbus.EventMessage
import com.dorrilix.framework.flowbus.postValue
import com.dorrilix.lib_common.bean.UnReadMessageResp
import com.dorrilix.lib_common.ARouterManager
import com.dorrilix.lib_common.constant.Module_Mine_Activity_MBeans
import com.dorrilix.module_mine.net.repository.MineRepository
import com.dorrilix.module_mine.net.resp.MessageListResp
import com.dorrilix.network.error.ExceptionHandler

/**
 * The message centre's model: the unread counts per kind (MessageCenterActivity), and for
 * MessageDetailActivity the pages of one notification type (0 likes and follows, 1 comments,
 * 2 system) and marking that type read.
 */
class MessageDetailVM : BaseViewModel() {

    private val mineRepository by lazy { MineRepository() }
    private var page = 0
    /**
     * The page size sent with each list request.
     */
    private val count = 20

    /** Each loaded page; currentPage 0 is a refresh, any other page is appended. */
    val messageDetails = MutableLiveData<MessageListResp?>()
    val errorReqLiveData = MutableLiveData<String>()
    val unReadLiveData = MutableLiveData<UnReadMessageResp>()

    fun getUnReadCount(activity: FragmentActivity) {
        launch {
            mineRepository.getUnReadCount().onSuccess {
                // A null body is dropped, so unReadLiveData keeps its last value.
                it?.let { counts -> unReadLiveData.postValue(counts) }
            }.onFailure {
                ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { e ->
                    errorReqLiveData.postValue(e.errMsg)
                }
            }
        }
    }

    fun getMessageList(activity: FragmentActivity, type: Int, isRefresh: Boolean) {
        launch {
            // A refresh asks for page 0. Load-more asks for one past the last page that succeeded:
            // after pages 0 and 1 loaded, it asks for 2.
            val next = if (isRefresh) 0 else page + 1
            mineRepository.getMessageList(type, next, count).onSuccess {
                // page advances only on success, so a failed load-more asks for the same page
                // number the next time.
                page = next
                // The response is copied with currentPage set, so observers can tell a refresh (0)
                // from an appended page. A null response is posted as null.
                messageDetails.postValue(it?.copy(currentPage = next))
            }.onFailure {
                ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { e ->
                    errorReqLiveData.postValue(e.errMsg)
                }
            }
        }
    }

    fun readAllMessage(activity: FragmentActivity, type: Int) {
        launch {
            mineRepository.readAllMessage(type.toString()).onSuccess {
                // Other screens learn of the change through this event; nothing here reloads the
                // list.
                EventMessage(MODULE_MINE_MESSAGE_READ_ALL).postValue()
            }.onFailure {
                ExceptionHandler.handlerRetrofitExceptionTips(it, activity)?.let { e ->
                    errorReqLiveData.postValue(e.errMsg)
                }
            }
        }
    }

    fun goToMBeansCharge() = ARouterManager.goToPage(Module_Mine_Activity_MBeans)
}
