/*
 * Shared string keys this module uses for intents, bundles and saved search history.
 */
package com.dorrilix.module_mine.entity

const val MODULE_MINE_INTENT_KEY_TEMPLATE = "MODULE_MINE_INTENT_KEY_TEMPLATE"
/**
 * The key's value is "isMyProfile", not the constant's own name.
 */
const val MODULE_MINE_BUNDLE_PERSONAL_PROFILE_IS_MINE = "isMyProfile"
const val MODULE_MINE_BUNDLE_PERSONAL_PROFILE_USER_ID = "userId"
const val MODULE_MINE_SEARCH_HISTORY = "MODULE_MINE_SEARCH_HISTORY"
