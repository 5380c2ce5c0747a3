/*
 * Posts a comment on a tattoo show and returns the created TattooShowComment.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.api.TattooShowApiManager
import com.evvetor.module_tattoo_show.bean.TattooCommentAddRequest
import com.evvetor.module_tattoo_show.bean.TattooShowComment
import com.dorrilix.network.response.BaseResponse

suspend fun TattooShowRepository.docommentRequest(id: String, content: String, cid: String?): BaseResponse<TattooShowComment> {
    // A null cid is forwarded unchanged into the request.
    return TattooShowApiManager.api.docomment(TattooCommentAddRequest(id, content, cid))
}
