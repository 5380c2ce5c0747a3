/*
 * Wraps a TattooShow value in one of ten interchangeable subtypes, each carrying the same two
 * mutable display flags for follow and delete. Every subtype has identical fields and a companion
 * create factory that defaults both flags to false, so the chosen subtype is the only thing that
 * sets them apart. Because the class is sealed, a when over these subtypes can be exhaustive
 * without an else branch, and adding a subtype forces every such when to be updated.
 */
package com.dorrilix.lib_common.bean

sealed class TattooFind{

    /**
     * Declared abstract so each data subclass holds it in its own primary constructor, which puts
     * all three properties into the generated equals, hashCode and copy of every subtype.
     */
    abstract var tattooShow : TattooShow
    /**
     * Mutable, so changing it after an item is stored changes its equality and hashCode; an item
     * kept in a hash-based set or map, or compared against an earlier snapshot, will no longer
     * match.
     */
    abstract var isShowFollow : Boolean
    abstract var isShowDelete : Boolean


    /**
     * Writes through to the subclass's overridden property. On the JVM Kotlin names the setter for
     * an is-prefixed property setShowFollow, so this method name does not clash with it.
     */
    fun setIsShowFollow(isShow : Boolean){
        isShowFollow = isShow
    }

    /**
     * For example create(show) yields SingleImage(show, false, false), and two instances with the
     * same show and flags compare equal whatever their identity.
     */
    data class SingleImage(
        override var tattooShow: TattooShow,
        override var isShowFollow: Boolean,
        override var isShowDelete: Boolean
    ): TattooFind() {
        companion object{
            /**
             * Default arguments let Kotlin callers pass only the TattooShow; without JvmOverloads
             * Java callers see just the three-argument form and must supply every value.
             */
            fun create(
                tattooShow: TattooShow,
                isShowFollow: Boolean = false,
                isShowDelete: Boolean = false
            ) = SingleImage(tattooShow, isShowFollow, isShowDelete)
        }
    }

    /**
     * Same shape as SingleImage, yet a DoubleImage and a SingleImage holding equal values are
     * unequal, because data class equals also checks the runtime class.
     */
    data class DoubleImage(
        override var tattooShow: TattooShow,
        override var isShowFollow: Boolean,
        override var isShowDelete: Boolean
    ): TattooFind() {
        companion object{
            fun create(
                tattooShow: TattooShow,
                isShowFollow: Boolean = false,
                isShowDelete: Boolean = false
            ) = DoubleImage(tattooShow, isShowFollow, isShowDelete)
        }
    }

    data class ThreeImage(
        override var tattooShow: TattooShow,
        override var isShowFollow: Boolean,
        override var isShowDelete: Boolean
    ): TattooFind() {
        companion object{
            fun create(
                tattooShow: TattooShow,
                isShowFollow: Boolean = false,
                isShowDelete: Boolean = false
            ) = ThreeImage(tattooShow, isShowFollow, isShowDelete)
        }
    }

    data class FourImage(
        override var tattooShow: TattooShow,
        override var isShowFollow: Boolean,
        override var isShowDelete: Boolean
    ): TattooFind() {
        companion object{
            fun create(
                tattooShow: TattooShow,
                isShowFollow: Boolean = false,
                isShowDelete: Boolean = false
            ) = FourImage(tattooShow, isShowFollow, isShowDelete)
        }
    }

    data class FiveImage(
        override var tattooShow: TattooShow,
        override var isShowFollow: Boolean,
        override var isShowDelete: Boolean
    ): TattooFind() {
        companion object{
            fun create(
                tattooShow: TattooShow,
                isShowFollow: Boolean = false,
                isShowDelete: Boolean = false
            ) = FiveImage(tattooShow, isShowFollow, isShowDelete)
        }
    }

    data class SixImage(
        override var tattooShow: TattooShow,
        override var isShowFollow: Boolean,
        override var isShowDelete: Boolean
    ): TattooFind() {
        companion object{
            fun create(
                tattooShow: TattooShow,
                isShowFollow: Boolean = false,
                isShowDelete: Boolean = false
            ) = SixImage(tattooShow, isShowFollow, isShowDelete)
        }
    }

    data class SevenImage(
        override var tattooShow: TattooShow,
        override var isShowFollow: Boolean,
        override var isShowDelete: Boolean
    ): TattooFind() {
        companion object{
            fun create(
                tattooShow: TattooShow,
                isShowFollow: Boolean = false,
                isShowDelete: Boolean = false
            ) = SevenImage(tattooShow, isShowFollow, isShowDelete)
        }
    }

    data class EightImage(
        override var tattooShow: TattooShow,
        override var isShowFollow: Boolean,
        override var isShowDelete: Boolean
    ): TattooFind() {
        companion object{
            fun create(
                tattooShow: TattooShow,
                isShowFollow: Boolean = false,
                isShowDelete: Boolean = false
            ) = EightImage(tattooShow, isShowFollow, isShowDelete)
        }
    }

    data class NineImage(
        override var tattooShow: TattooShow,
        override var isShowFollow: Boolean,
        override var isShowDelete: Boolean
    ): TattooFind() {
        companion object{
            fun create(
                tattooShow: TattooShow,
                isShowFollow: Boolean = false,
                isShowDelete: Boolean = false
            ) = NineImage(tattooShow, isShowFollow, isShowDelete)
        }
    }

    /**
     * Shares the exact fields and defaults of the other nine subtypes; no field or check here ties
     * it to a number of images held by tattooShow.
     */
    data class MoreThanFourImage(
        override var tattooShow: TattooShow,
        override var isShowFollow: Boolean,
        override var isShowDelete: Boolean
    ): TattooFind() {
        companion object{
            /**
             * Changing a flag through copy keeps the subtype; moving an item to another subtype
             * means building it anew through that subtype's create.
             */
            fun create(
                tattooShow: TattooShow,
                isShowFollow: Boolean = false,
                isShowDelete: Boolean = false
            ) = MoreThanFourImage(tattooShow, isShowFollow, isShowDelete)
        }
    }
}
