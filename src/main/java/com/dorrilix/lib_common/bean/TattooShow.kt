/*
 * Holds one tattoo post for feed screens. Its like, favorite, comment, read and follow fields are
 * mutable so callers can update them in place, and its getters show empty counts as "0" and turn
 * flag codes into booleans. It is passed between Android components by hand-written Parcelable
 * code. writeToParcel emits fields in constructor order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so adding, removing or reordering a field needs the same change in
 * both places. Nullable lists, nested objects and nullable ints are written as a 0/1 presence flag
 * followed by the value.
 */
package com.dorrilix.lib_common.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Defaults such as nickname = "" only apply when a Kotlin caller omits the argument;
 * createFromParcel passes every value, so these fields can still be null after unparceling.
 */
data class TattooShow(
    val auditReason: String?,
    val auditStatus: Int,
    val avatar: String?,
    var commentCount: String?,
    val content: String?,
    val createtime: String?,
    var favorite: Boolean,
    var favorite_count: String,
    val favorite_count_virtual: Int,
    val have_more: Boolean,
    val id: String,
    val isHot: Int,
    var like: Boolean,
    var like_count: String,
    val like_count_virtual: Int,
    val link: String?,
    val media: List<Media>?,
    val mediaStr: String?,
    val model_id: Int,
    val nickname: String? = "",
    var readCount: String? = "",
    val share: ShareEntity?,
    val sourceType: Int,
    val state: Int,
    val user_id: String,
    val isDelUser: Int?, //0默认 1已注销
    var isFollow: Int?, //是否已经关注 1 关注  0 未关注
    val personalSign: String? = "",
) : Parcelable {
    /**
     * 是否注销用户 true 已注销
     */
    fun getsDelUser(): Boolean {
        // Null and every value other than 1 count as not deregistered.
        return isDelUser == 1;
    }

    fun getCommentCount_(): String {
        // A null or empty count is shown as "0"; any other text is returned unchanged, even if it
        // is not numeric.
        if (commentCount.isNullOrEmpty()) {
            return "0"
        }
        return commentCount!!
    }

    fun getLikeCount_(): String {//点赞
        // like_count is non-null, so only the empty case needs replacing.
        if (like_count.isEmpty()) {
            return "0"
        }
        return like_count
    }

    fun getFavoriteCount_(): String {
        if (favorite_count.isEmpty()) {
            return "0"
        }
        return favorite_count
    }

    fun getReadCount_(): String {
        if (readCount.isNullOrEmpty()) {
            return "0"
        }

        return readCount!!
    }

    fun isAuditPassed(): Boolean {
        // Only status 1 counts as passed; every other code gives false.
        return auditStatus == 1
    }

    /**
     * 获取首页推荐页中TattooShow的第一张图片模板
     */
    fun getHomePageRecommendTattooShow(): String {
        // Returns "" when there are no media. Otherwise it returns the first item's url, and the
        // !! throws a NullPointerException if that url is null.
        if (media.isNullOrEmpty()) return ""
        return media[0]?.url!!
    }

    /**
     * 设置是否关注
     */
    fun setUserFollow(isFollow: Boolean) {
        // Stores true as 1 and false as 0, the same codes isHasFollow reads back.
        this.isFollow = if (isFollow) 1 else 0;
    }

    fun isHasFollow(): Boolean {
        // A null isFollow is treated as not following.
        return if (isFollow != null) {
            return isFollow == 1;
        } else {
            false;
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(auditReason)
        parcel.writeInt(auditStatus)
        parcel.writeString(avatar)
        parcel.writeString(commentCount)
        parcel.writeString(content)
        parcel.writeString(createtime)
        parcel.writeInt(if (favorite) 1 else 0)
        parcel.writeString(favorite_count)
        parcel.writeInt(favorite_count_virtual)
        parcel.writeInt(if (have_more) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(isHot)
        parcel.writeInt(if (like) 1 else 0)
        parcel.writeString(like_count)
        parcel.writeInt(like_count_virtual)
        parcel.writeString(link)
        // Flag 0 means null. Flag 1 is followed by the size and then each Media's own parcel data,
        // which the loop in createFromParcel reads back.
        if (media == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(media.size)
            for (i in media) {
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(mediaStr)
        parcel.writeInt(model_id)
        parcel.writeString(nickname)
        parcel.writeString(readCount)
        // share uses the same presence flag, then delegates to ShareEntity's own writer and
        // CREATOR.
        if (null == share) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            share.writeToParcel(parcel, flags)
        }
        parcel.writeInt(sourceType)
        parcel.writeInt(state)
        parcel.writeString(user_id)
        // Each nullable Int gets a presence flag before its value; for example, isFollow = 1 is
        // written as 1, 1, while null is written as a single 0.
        if (null == isDelUser) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDelUser)
        }
        if (null == isFollow) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isFollow!!)
        }

        parcel.writeString(personalSign)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TattooShow> {
        override fun createFromParcel(parcel: Parcel): TattooShow {
            // Arguments are positional and must follow the write order. The !! on favorite_count,
            // id, like_count and user_id throws if the parcel holds null at those positions.
            return TattooShow(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                // null flag, then size and the items
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size was written right after the presence flag, and each Media is
                    // rebuilt with its parcelize-generated creator.
                    val size = parcel.readInt()
                    val list = ArrayList<Media>(size)
                    for (i in 0 until size) {
                        list.add(parcelableCreator<Media>().createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ShareEntity.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every entry starts as null.
         */
        override fun newArray(size: Int): Array<TattooShow?> {
            return arrayOfNulls(size)
        }
    }
}
