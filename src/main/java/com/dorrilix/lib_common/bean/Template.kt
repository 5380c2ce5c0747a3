/*
 * Carries one template record, along with its favorite, post and file fields, between Android
 * components using a hand-written Parcel format. writeToParcel writes every constructor property
 * in declaration order, and Creator.createFromParcel reads them back in that same order with
 * matching types. Any property that is added, removed or reordered needs the same edit in both
 * places, or every later read is shifted. Booleans travel as an Int of 1 or 0, and the media list
 * travels as a length followed by its items.
 */
package com.dorrilix.lib_common.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * mutable favorite, isDownload and isSelected, so changing those changes equality.
 */
data class Template(
        val backLink: String,
        val background: String,
        val color: String,
        val createtime: String,
        val creator_id: Int,
        val deviceModels: String,
        val direct: Int,
        var favorite: Boolean,
        val favorite_count: Int,
        val file: String,
        val height: Double,
        val id: Int,
        val is_rounded_corner: Int,
        val multiType: String,
        val os_type: Int,
        val pic: String?,
        val print_number: Int,
        val title: String,
        val type: Int,
        val version: Int,
        val width: Double,
        val favoriteTime: String,
        val avatar: String,
        val commentCount: String,
        val content: String,
        val isFavorite: Boolean,
        val isLike: Boolean,
        val like_count: String,
        val media: List<MyFavoritesMedia>,
        val nickname: String,
        val readCount: String,
        val user_id: String,
        val createTime: String,
        val fileName: String,
        val fileSize: Long,
        val fileType: Int,
        val fileUrl: String,
        val touristId: String,
        val userId: Int,
        val thumbImage: String,

        var isDownload: Boolean = false,
        var isSelected: Boolean = false

        ) : Parcelable {
        class Creator : Parcelable.Creator<Template> {
                override fun createFromParcel(parcel: Parcel): Template {
                        // The arguments are positional and must match the writes in writeToParcel
                        // one for one. Every string except pic is unwrapped with !!, so a null at
                        // any of those positions throws NullPointerException. Each boolean is
                        // rebuilt as readInt() != 0, so any non-zero value reads as true.
                        return Template(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt() != 0,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readDouble(),
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readDouble(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readString()!!,
                                // media items are stored as a count followed by the bare items
                                parcel.readInt().let { count ->
                                        ArrayList<MyFavoritesMedia>(count).apply {
                                                // The list is presized to the count. With a count of
                                                // 0 the loop never runs and an empty list is passed.
                                                // With a count of 2 it runs for i = 0 and 1,
                                                // consuming exactly the two items written after the
                                                // length.
                                                for (i in 0 until count) {
                                                        // The item reader must consume exactly the bytes
                                                        // that MyFavoritesMedia.writeToParcel produced,
                                                        // because the nickname string is read immediately
                                                        // afterwards.
                                                        add(parcelableCreator<MyFavoritesMedia>().createFromParcel(parcel))
                                                }
                                        }
                                },
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readLong(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0

                        )
                }

                override fun newArray(size: Int): Array<Template?> {
                        // Slots start as null, and the framework fills them when it unparcels an
                        // array of Template.
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Template> = Creator()
        }

        override fun describeContents(): Int {
                // Zero declares that no file descriptors or other special objects are written.
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(backLink);
                dest.writeString(background);
                dest.writeString(color);
                dest.writeString(createtime);
                dest.writeInt(creator_id);
                dest.writeString(deviceModels);
                dest.writeInt(direct);
                // Written as 1 or 0 to pair with the reader's readInt() != 0. The same encoding is
                // used for isFavorite, isLike, isDownload and isSelected.
                dest.writeInt(if (favorite) 1 else 0)
                dest.writeInt(favorite_count);
                dest.writeString(file);
                dest.writeDouble(height);
                dest.writeInt(id);
                dest.writeInt(is_rounded_corner);
                dest.writeString(multiType);
                dest.writeInt(os_type);
                // pic may be null. writeString records the null, so the reader's plain
                // readString() returns null again.
                dest.writeString(pic)
                dest.writeInt(print_number)
                dest.writeString(title)

                dest.writeInt(type)
                dest.writeInt(version);
                dest.writeDouble(width);

                dest.writeString(favoriteTime);
                dest.writeString(avatar);
                dest.writeString(commentCount);
                dest.writeString(content);
                dest.writeInt(if (isFavorite) 1 else 0)
                dest.writeInt(if (isLike) 1 else 0)
                dest.writeString(like_count);
                // The size must precede the items so the reader knows how many entries to consume.
                // For an empty list, only the 0 is written.
                dest.writeInt(this.media.size)
                for (mediaItem in this.media) {
                        // The flags received by this method are passed through unchanged to each
                        // item.
                        mediaItem.writeToParcel(dest, flags)
                }
                dest.writeString(nickname);
                dest.writeString(readCount);
                dest.writeString(user_id);
                dest.writeString(createTime);
                dest.writeString(fileName);
                dest.writeLong(fileSize);
                dest.writeInt(fileType);
                dest.writeString(fileUrl)
                dest.writeString(touristId);
                dest.writeInt(userId);
                dest.writeString(thumbImage)
                // The two defaulted UI flags are parceled as well, so a selected or downloaded
                // state survives the trip instead of resetting to false.
                dest.writeInt(if (isDownload) 1 else 0)
                dest.writeInt(if (isSelected) 1 else 0)
        }
}
