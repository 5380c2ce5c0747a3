/*
 * Submits a FeedbackReq through the shared API and returns its response; the FeedbackResp payload
 * is declared nullable, so callers must handle null.
 */
package com.dorrilix.module_mine.net.repository

import com.dorrilix.module_mine.net.MineApiManager
import com.dorrilix.module_mine.net.request.FeedbackReq
import com.dorrilix.module_mine.net.resp.FeedbackResp
import com.dorrilix.network.response.BaseResponse

internal suspend fun submitFeedbackCall(feedbackReq: FeedbackReq): BaseResponse<FeedbackResp?> {
    return MineApiManager.api.submitFeedback(feedbackReq)
}
