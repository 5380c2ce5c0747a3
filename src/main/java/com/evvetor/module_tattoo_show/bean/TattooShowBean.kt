package com.evvetor.module_tattoo_show.bean

/**
 * 包名： com.evvetor.module_tattoo_show.bean
 */
data class TattooShowBean(
     val userImage: String,           //用户头像
     val userName: String,            //用户的纹身昵称
     val signatureQuote: String,      //签名
     val picList: List<String>,       //要发布的图片集合
     val commentNum: Int  ,            //评论数量
     val praiseNum: Int              //赞数量
)
