package com.dorrilix.module_mine.net.request

/**
 * Body of /tattoo/notification/readAll: the notification type whose messages are all marked read.
 */
data class ReadAllMessageReq(val type: String)
