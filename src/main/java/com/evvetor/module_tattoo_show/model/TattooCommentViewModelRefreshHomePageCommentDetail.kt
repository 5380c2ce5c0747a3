/*
 * Refreshes a tattoo's comment detail through getCommentDetail, always passing false as the second
 * argument.
 */
package com.evvetor.module_tattoo_show.model

import android.content.Context

suspend fun TattooCommentViewModel.refreshHomePageCommentDetail(isRefresh: Boolean, tattooId: String,context: Context) {
    getCommentDetail(isRefresh, false, tattooId,context)
}
