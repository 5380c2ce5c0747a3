package com.dorrilix.module_mine.entity

/**
 * One row of TextListDialog's list (TextListAdapter, ModuleMineItemTextCenterBinding): the text it shows.
 */
data class TextListEntity(val content: String)
