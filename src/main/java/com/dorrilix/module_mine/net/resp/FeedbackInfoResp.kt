/*
 * Feedback record holding user content, contact, media list, official reply text, model, OS type
 * and version; every field is mutable.
 */
package com.dorrilix.module_mine.net.resp

data class FeedbackInfoResp(
    var contact: String,
    var content: String,
    var dataChannel: Int,
    var media: MutableList<Media>,
    var mediaStr: String,
    var modelName: String,
    var model_id: Int,
    var officialContent: String,
    var osType: Int,
    var user_id: Int,
    var version: String
)
