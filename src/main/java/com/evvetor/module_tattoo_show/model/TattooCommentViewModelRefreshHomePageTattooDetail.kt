/*
 * Reloads a tattoo's detail by forwarding the id and context to getTattooDetail.
 */
package com.evvetor.module_tattoo_show.model

import android.content.Context

fun TattooCommentViewModel.refreshHomePageTattooDetail(tattooId: String,context: Context) {
    getTattooDetail(tattooId,context)
}
