package com.dorrilix.module_mine.net.resp

/**
 * 消息列表项
 */
data class MessageListItem(
    var avatar: String,
    var contact: Any?,
    var content: String,
    var createtime: String,
    var dataChannel: Int,
    var feedbackInfo: Any?,
    var id: Int,
    var isDelUser: String,
    var isRead: Int,
    var nickname: String,
    var oid: Int,
    var personalSign: String,
    var qid: Int,
    var source: Any?,
    var target_user_id: Int,
    var tattooShowPic: String,
    var type: Int,
    var updatetime: String,
    var user_id: Int,
    var mBean: Int
)
