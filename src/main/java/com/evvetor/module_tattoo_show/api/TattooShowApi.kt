package com.evvetor.module_tattoo_show.api

import com.dorrilix.lib_common.bean.FavoriteRequest
import com.dorrilix.lib_common.bean.LikeRequest
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.network.response.BaseResponse
import com.evvetor.module_tattoo_show.bean.FollowUserAuthRequest
import com.evvetor.module_tattoo_show.bean.TattooCommentAddRequest
import com.evvetor.module_tattoo_show.bean.TattooCommentAuthRequest
import com.evvetor.module_tattoo_show.bean.TattooDeleteRequest
import com.evvetor.module_tattoo_show.bean.TattooDetailAuthRequest
import com.evvetor.module_tattoo_show.bean.TattooShowAuthRequest
import com.evvetor.module_tattoo_show.bean.TattooShowComment
import com.evvetor.module_tattoo_show.bean.TattooShowSendRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The tattoo-show (community) endpoints: posts, their comments, likes, favourites and follows.
 */
interface TattooShowApi {

    /** 发布纹身晒图 */
    @POST("/tattoo/tattooShow/send")
    suspend fun sendTattooShow(@Body request: TattooShowSendRequest): BaseResponse<Any>

    /** 纹身晒图列表: type 0 popular, 1 latest; id leaves that post out */
    @POST("/tattoo/tattooShow/list")
    suspend fun tattooShowList2(@Body request: TattooShowAuthRequest): BaseResponse<PagingResult<TattooShow>>

    /** 个人纹身秀: the posts of user_id (the caller's own when null) */
    @GET("/tattoo/tattooShow/personal")
    suspend fun getPersonalBlog(
        @Query("user_id") userId: String?,
        @Query("page") page: Int
    ): BaseResponse<PagingResult<TattooShow>>

    /** 最近7、30天推荐: without arguments the last 7 days; type "1" the 30 days before post id */
    @GET("/tattoo/tattooShow/recommend")
    suspend fun recentlyRecommendedTattooShowAbout7or30Days(
        @Query("type") type: String? = null,
        @Query("id") id: String? = null
    ): BaseResponse<MutableList<TattooShow>>

    /** 收藏 (type 1: a post) */
    @POST("/tattoo/favorite/favorite")
    suspend fun favorite(@Body request: FavoriteRequest): BaseResponse<String>

    /** 评论列表: type "0" a post's comments, "1" a comment's replies */
    @POST("/tattoo/comment/list")
    suspend fun commentlist(@Body request: TattooCommentAuthRequest): BaseResponse<PagingResult<TattooShowComment>>

    /** 评论或回复 */
    @POST("/tattoo/comment/docomment")
    suspend fun docomment(@Body request: TattooCommentAddRequest): BaseResponse<TattooShowComment>

    /** 点赞 (type 0: a post, 2: a comment) */
    @POST("/tattoo/like/like")
    suspend fun likeCount(@Body request: LikeRequest): BaseResponse<String>

    /** 纹身详情 */
    @POST("/tattoo/tattooShow/detail")
    suspend fun tattooDetail(@Body request: TattooDetailAuthRequest): BaseResponse<TattooShow>

    /** 阅读数 */
    @POST("/tattoo/tattooShow/updateReadCount")
    suspend fun updateReadCount(@Body request: TattooDetailAuthRequest): BaseResponse<String>

    /** 关注 ("0") or 取消关注 ("1") */
    @POST("/tattoo/user/follow/addOrDel")
    suspend fun followUser(@Body request: FollowUserAuthRequest): BaseResponse<String>

    /** 删除 (type "0": a post, "1": a comment) */
    @POST("/tattoo/tattooShow/delete")
    suspend fun delete(@Body request: TattooDeleteRequest): BaseResponse<String>
}
