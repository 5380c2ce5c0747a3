package com.dorrilix.framework.constant

//客服地址
var MODULE_MINE_CUSTOMER_SERVICE_URL = "https://apps.voc.ai/live-chat?id=YOUR_CHAT_ID&token=YOUR_CHAT_TOKEN"
