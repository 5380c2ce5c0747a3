/*
 * Names the kinds of change that can be made to a tattoo post.
 */
package com.dorrilix.lib_common.bean

enum class TattooUpdateType {
    Follow,
    Like,
    Collect,
    Comment,

    SEND_TATTOO
}
