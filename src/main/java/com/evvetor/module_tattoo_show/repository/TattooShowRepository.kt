/*
 * Exposes tattoo show feed, posting, recommendations, favorites, comments, likes, follows, detail,
 * read count and deletion as suspend functions. Each passes its arguments to a matching request
 * call inside a lambda given to requestResponse2, except tattooShowSend2, which uses
 * requestResponse3. The class declares no fields, so its calls can be made in any order.
 */
package com.evvetor.module_tattoo_show.repository

import com.evvetor.module_tattoo_show.bean.TattooShowComment
import com.evvetor.module_tattoo_show.bean.TattooShowSendMedia
import com.dorrilix.lib_common.bean.PagingResult
import com.dorrilix.lib_common.bean.TattooShow
import com.dorrilix.network.repository.BaseRepository

class TattooShowRepository : BaseRepository() {

    /**
     * type defaults to 0 and id may be null; both go to the request unchanged, after page and
     * count.
     */
    suspend fun tattooShowList2(
        page: Int,
        count: Int,
        type: Int = 0,
        id: String?
    ): Result<PagingResult<TattooShow>> =
        requestResponse2 { tattooShowListRequest(page, count, type, id) }

    /**
     * Builds the same request as tattooShowSend but wraps it with requestResponse3, so its result
     * type is inferred from that wrapper instead of being Result<Any>.
     */
    suspend fun tattooShowSend2(content: String, media: List<TattooShowSendMedia>) =
        requestResponse3 { tattooShowSendRequest(content, media) }

    suspend fun tattooShowSend(content: String, media: List<TattooShowSendMedia>): Result<Any> =
        requestResponse2 { tattooShowSendRequest(content, media) }

    /**
     *  个人博客列表
     */

    suspend fun getPersonalBlog(page: Int, userId: String? = null) =
        requestResponse2 { getPersonalBlogRequest(userId, page) }

    suspend fun getRecentlyRecommendedTattooShowAbout7or30Days() =
        requestResponse2 { getRecentlyRecommendedTattooShowAbout7or30DaysRequest() }

    suspend fun getRecentlyRecommendedTattooShowAbout30Days(id: String) =
        requestResponse2 { getRecentlyRecommendedTattooShowAbout30DaysRequest(id) }

    /**
     * 收藏文章
     */

    suspend fun favoriteTattoo(id: String, isFavorite: Boolean) =
        requestResponse2 { favoriteTattooRequest(id, isFavorite) }

    suspend fun tattooCommentOneLevelList(page: Int, tattooShowID: String) =
        requestResponse2 { tattooCommentOneLevelListRequest(page, tattooShowID) }

    suspend fun tattooCommentTwoLevelList(page: Int, commentID: String) =
        requestResponse2 { tattooCommentTwoLevelListRequest(page, commentID) }

    /**
     * cid is nullable and moves to the last position in the request call, while id and content
     * keep their order.
     */
    suspend fun docomment(cid: String?, id: String, content: String) =
        requestResponse2 { docommentRequest(id, content, cid) }

    suspend fun likeTattoo(id: String, like: Boolean) =
        requestResponse2 { likeTattooRequest(id, like) }

    suspend fun likeComment(id: String, like: Boolean) =
        requestResponse2 { likeCommentRequest(id, like) }

    suspend fun tattooDetail(id: String): Result<TattooShow> =
        requestResponse2 { tattooDetailRequest(id) }

    suspend fun updateReadCount(id: String) = requestResponse2 { updateReadCountRequest(id) }

    suspend fun followUser(type: String, beingFollowUserId: String) =
        requestResponse2 { followUserRequest(type, beingFollowUserId) }

    suspend fun deleteTattoo(user_id :String ,id: String) = requestResponse2 { deleteTattooRequest(user_id,id) }

    /**
     * The request takes tattoo_id before id, the reverse of this function's parameter order.
     */
    suspend fun deleteComment(user_id: String, id: String, tattoo_id: String) =
        requestResponse2 { deleteCommentRequest(user_id,tattoo_id, id) }
}
