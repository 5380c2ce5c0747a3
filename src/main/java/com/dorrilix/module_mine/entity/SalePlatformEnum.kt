/*
 * Maps numeric ids to sale platforms; the ids run from 8 to 13.
 */
package com.dorrilix.module_mine.entity

enum class SalePlatformEnum(val id: Int) {

    Etsy(8),
    Shopify(9),
    eBay(10),
    Amazon(11),
    BestBuy(12),
    Other(13);

    companion object {
        /**
         * Scans the values in declaration order; an unmatched id such as 7 returns null instead of
         * throwing.
         */
        fun fromId(id: Int): SalePlatformEnum? {
            for (enum in values()) {
                if (enum.id == id) {
                    return enum
                }
            }
            return null
        }
    }
}
