/*
 * Expands a collapsed parent comment by inserting its child comments into CommentAdapter directly
 * below the parent. Eligibility comes from the parent's ExpandActionType, and then expandComment
 * receives two callbacks. canInitThen inserts the list it is given, while isSuccess builds rows
 * from subComments already cached on the parent. Both paths update the parent row and post true to
 * hasNoMoreDataHideLiveData before inserting.
 */
package com.evvetor.module_tattoo_show.model

import android.util.Log
import com.evvetor.module_tattoo_show.adapter.CommentAdapter
import com.evvetor.module_tattoo_show.bean.CommentListItem
import com.evvetor.module_tattoo_show.bean.ExpandActionType

suspend fun TattooCommentViewModel.loadChildComment(
    parentItem: CommentListItem.ParentItem,
    commentAdapter: CommentAdapter,
    parentPosition: Int
) {
    val allSize = parentItem.comment.commentCount
    // Only a collapsed parent loads its child comments
    val canLoadMore = when (parentItem.isExpanded) {
        ExpandActionType.NONE -> {
            false
        }

        ExpandActionType.EXPAND_ALL -> {
            false
        }

        ExpandActionType.COLLAPSE -> {
            true
        }
    }
    if (canLoadMore) {
        Log.i("GGHH", "加载子评论" + parentItem.subComments.size)
        // Inserting at parentPosition + 1 puts the children right under the parent. The parent row
        // is notified first with the update_parent_control payload.
        val canInitThen: (List<CommentListItem.ChildItem>) -> Unit = {
            commentAdapter.notifyItemChanged(parentPosition, "update_parent_control")
            hasNoMoreDataHideLiveData.postValue(true)
            commentAdapter.addAll(parentPosition + 1, it)
        }
        // isSuccess reuses the subComments already held, only when its flag is false and at
        // least one exists.
        expandComment(
            commentID = parentItem.parentid,
            isFirst = true,
            parentItem = parentItem,
            isSuccess = {
                if (!it && parentItem.subComments.size > 0) {
                    // Setting NONE keeps a repeat call from loading again, because only COLLAPSE
                    // passes the check above.
                    parentItem.isExpanded = ExpandActionType.NONE
                    val list: MutableList<CommentListItem.ChildItem> = mutableListOf()
                    // With 3 of 3 sub-comments cached, the last child becomes EXPAND_ALL; with 3
                    // of 10 it stays NONE.
                    val hasAllSub = parentItem.subComments.size == parentItem.subCommitSize
                    parentItem.subComments.forEach { sub ->
                        val item = CommentListItem.ChildItem(
                            childComment = sub,
                            parentComment = parentItem.comment,
                            isLastChild = false,
                            isExpanded = ExpandActionType.NONE
                        )
                        list.add(item)
                    }
                    // Only the final child gets isLastChild and the computed state; all earlier
                    // children keep false and NONE.
                    list.forEachIndexed { index, child ->
                        if (index == list.size - 1) {
                            child.isLastChild = true
                            child.isExpanded =
                                if (hasAllSub) ExpandActionType.EXPAND_ALL else ExpandActionType.NONE
                        }
                    }
                    commentAdapter.notifyItemChanged(parentPosition, "update_parent_control")
                    hasNoMoreDataHideLiveData.postValue(true)
                    commentAdapter.addAll(parentPosition + 1, list)
                }
            },
            canInitThen
        )
    }
}
