package com.evvetor.module_tattoo_show.bean

/**
 * A row of the comment list: a post's comment, or a reply shown under it.
 */
sealed class CommentListItem {

    /**
     * A comment on the post. subComments holds the replies loaded so far and subCommitSize the
     * number of replies it has.
     */
    data class ParentItem(
        val comment: TattooShowComment,
        var isExpanded: ExpandActionType,
        val subComments: MutableList<TattooShowComment>,
        var subCommitSize: Int
    ) : CommentListItem() {
        val parentid: String get() = comment.id

        companion object {
            /** A comment with replies starts folded (COLLAPSE), one without shows no control. */
            fun create(comment: TattooShowComment) = ParentItem(
                comment,
                if (comment.commentCount > 0) ExpandActionType.COLLAPSE else ExpandActionType.NONE,
                mutableListOf(),
                comment.commentCount
            )
        }
    }

    /** A reply to parentComment; the last reply shown carries the parent's control. */
    data class ChildItem(
        val childComment: TattooShowComment,
        val parentComment: TattooShowComment,
        var isLastChild: Boolean,
        var isExpanded: ExpandActionType
    ) : CommentListItem()
}
