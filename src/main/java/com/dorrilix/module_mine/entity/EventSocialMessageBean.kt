/*
 * Pairs a user ID with a status string as an immutable value.
 */
package com.dorrilix.module_mine.entity

data class EventSocialMessageBean(val userID:String,val status:String)
