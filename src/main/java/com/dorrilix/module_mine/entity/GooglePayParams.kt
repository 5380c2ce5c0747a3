/*
 * Pairs an optional purchase token with an optional order number, both mutable.
 */
package com.dorrilix.module_mine.entity

data class GooglePayParams(var purchaseToken:String? = null,var orderNo:String? = null)
