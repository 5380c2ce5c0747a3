/*
 * Holds an optional product ID and a mutable type code that defaults to "1".
 */
package com.dorrilix.module_mine.entity

data class GenerateOrderBean(
    var productId: String? = null,
    var type: String = "1"
)
