/*
 * Lists byte units with display strings and rank indexes, and finds a unit by either.
 */
package unnamed

/**
 *  字节单位，顺序为从小到大
 */
enum class ByteUnit(val unit: String, val index: Int) {
    B("B", 0),
    KB("KB", 1),
    MB("MB", 2),
    GB("GB", 3),
    TB("TB", 4);

    companion object {
        fun fromUnit(unit: String): ByteUnit? {
            return values().find { it.unit == unit }
        }

        fun fromIndex(index: Int): ByteUnit {
            // Unmatched indexes, such as 5 or -1, yield B.
            values().find { it.index == index }?.let { return it }
            return B
        }
    }
}
