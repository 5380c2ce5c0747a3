package unnamed

import java.math.BigDecimal

/**
 *  转换类型
 *  @property divisor 容量转换除数
 *  @property desc 描述
 */
enum class ConversionType(val divisor: BigDecimal, val desc: String) {
    /**
     * Divisor per unit step: BINARY gives 1 KB = 1024 B, DECIMAL 1000 B.
     */
    BINARY(BigDecimal(1024), "系统默认（二进制）"),
    DECIMAL(BigDecimal(1000), "厂商标注（十进制）");

    companion object {
        val DEFAULT = BINARY
    }
}
