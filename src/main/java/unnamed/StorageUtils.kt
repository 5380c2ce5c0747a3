/*
 * Turns byte counts into a "used / total" label and a rounded percentage for cloud storage.
 * calculateCloudSpace reorders a swapped total/available pair, derives used bytes and hands off to
 * calculateCloudSpaceWithUsed. That method clamps the values, computes progress and formats used,
 * free and total through formatBytes. formatBytes divides by 1024 or 1000 according to
 * ConversionType, climbing units within the requested range. The only state held is the sorted
 * unit list.
 */
package unnamed

import com.dorrilix.framework.log.LogUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 *  存储工具类
 *
 *  该工具库处理存储容量的计算、格式化和单位转换。主要功能包括：
 *
 *  1. 计算云空间使用情况和进度
 *  2. 格式化字节数，支持自定义单位范围(B/KB/MB/GB/TB)
 *  3. 支持二进制(1024)和十进制(1000)两种字节转换标准
 *
 *  该工具会根据文件大小自动选择合适的单位进行显示。
 */
object StorageUtils {
    /**
     * Sorted by index, so units.lastIndex is 4 and a null maxUnit means TB.
     */
    private val units = ByteUnit.values().sortedBy { it.index }

    /**
     * 计算云空间，根据传入的总空间和可用空间 自动计算出已用空间和可用空间
     *
     * @param totalBytes 总空间 单位：字节
     * @param availableBytes 可用空间 单位：字节
     * @param minUnit 最小单位，默认字节 B，若超过该单位则向上转化
     * @param maxUnit 最大单位，默认字节 TB，若超过该单位则无限制显示
     * @param conversionType 转换类型，区分十进制（1000）和二进制（1024），默认二进制（1024）
     * @return 云空间信息 CloudSpaceInfo
     */
    fun calculateCloudSpace(
        totalBytes: Long,
        availableBytes: Long,
        minUnit: ByteUnit? = ByteUnit.B,
        maxUnit: ByteUnit? = ByteUnit.TB,
        conversionType: ConversionType = ConversionType.DEFAULT
    ): CloudSpaceInfo {
        // 提前处理异常值
        val (safeTotal, safeUsed) = if (availableBytes > totalBytes) {
            LogUtil.w("后台返回异常：可用空间($availableBytes) > 总空间($totalBytes)，尝试交换处理")
            // For example, total 100 with available 150 becomes total 150 with available 100,
            // giving 50 used.
            availableBytes to totalBytes
        } else {
            totalBytes to availableBytes
        }
        val total = safeTotal
        // Negative available counts as 0, so total 100 with available -5 yields used 100; the
        // outer coerceAtLeast keeps used from going below 0.
        val alreadyUsed = (safeTotal - safeUsed.coerceAtLeast(0).coerceAtMost(safeTotal)).coerceAtLeast(0)
        return calculateCloudSpaceWithUsed(alreadyUsed, total, minUnit, maxUnit, conversionType)
    }

    /**
     * 计算云空间，根据传入的已用空间和总空间 自动计算出可用空间
     *
     * @param usedBytes 已用空间 单位：字节
     * @param totalBytes 总空间 单位：字节
     * @param minUnit 最小单位，默认字节 B，若超过该单位则向上转化
     * @param maxUnit 最大单位，默认字节 TB，若超过该单位则无限制显示
     * @param conversionType 转换类型，区分十进制（1000）和二进制（1024），默认二进制（1024）
     * @return 云空间信息 CloudSpaceInfo
     */
    fun calculateCloudSpaceWithUsed(
        usedBytes: Long,
        totalBytes: Long,
        minUnit: ByteUnit? = ByteUnit.B,
        maxUnit: ByteUnit? = ByteUnit.TB,
        conversionType: ConversionType = ConversionType.DEFAULT
    ): CloudSpaceInfo {
        // 确保值在有效范围内
        val safeUsed = usedBytes.coerceAtLeast(0).coerceAtMost(totalBytes)
        val safeTotal = totalBytes.coerceAtLeast(0)
        // Used is capped at totalBytes, so used 150 of total 100 reports 100 used and 0 free.
        val available = safeTotal - safeUsed

        val progress = calculateProgress(safeUsed, safeTotal)

        val used = formatBytes(safeUsed, minUnit, maxUnit, conversionType)
        val free = formatBytes(available, minUnit, maxUnit, conversionType)
        val totalStr = formatBytes(safeTotal, minUnit, maxUnit, conversionType)

        LogUtil.i("云空间 已使用：$used  可用：$free  总空间：$totalStr  进度：${progress}%")

        // Only used and total reach the label, e.g. "3GB / 10GB"; the free figure is only logged.
        return CloudSpaceInfo("$used / $totalStr", progress)
    }

    /**
     * 计算进度 0-100
     */
    private fun calculateProgress(usedBytes: Long, totalBytes: Long): Int {
        // A zero total returns 0 instead of dividing by zero. For example, 1 of 3 bytes is 33.33
        // and rounds to 33, while 2 of 3 rounds to 67.
        return if (totalBytes != 0L) {
            // 百分比四舍五入（HALF_UP）
            BigDecimal(usedBytes).multiply(BigDecimal(100))
                .divide(BigDecimal(totalBytes), 0, RoundingMode.HALF_UP).toInt().coerceIn(0, 100)
        } else {
            0
        }
    }

    /**
     * 字节数转换
     *
     * 该方法实现字节数的单位转换功能，按转换类型使用二进制(1024)或
     * 十进制(1000)标准。转换后的字节数会自动添加相应单位
     * (B/KB/MB/GB/TB)，并在指定的单位范围内进行转换。
     *
     * @param bytes 原始字节数
     * @param minUnit 最小单位，若转换后的字节数小于该单位则向上转化
     * @param maxUnit 最大单位，转换不会超过该单位，若不指定则为最大单位
     * @param conversionType 转换类型，区分十进制（1000）和二进制（1024）
     * @return 转换后的文件大小描述
     */
    private fun formatBytes(
        bytes: Long,
        minUnit: ByteUnit?,
        maxUnit: ByteUnit?,
        conversionType: ConversionType
    ): String {
        var size = BigDecimal(bytes)
        val divisor = conversionType.divisor

        // 确定单位范围
        val minIndex = minUnit?.index ?: ByteUnit.B.index
        var maxIndex = maxUnit?.index ?: units.lastIndex // 默认最大单位

        // 确保范围有效
        val safeMinIndex = minIndex.coerceIn(0, ByteUnit.TB.index)
        // Max is raised to at least min and capped at TB, so min GB with max KB formats only in
        // GB.
        maxIndex = maxIndex.coerceAtLeast(safeMinIndex).coerceAtMost(ByteUnit.TB.index)

        // 先将字节数转换为最小单位对应的值
        for (i in 0 until safeMinIndex) {
            // Divides once per unit below min, keeping 6 decimals, e.g. min MB in binary turns
            // 524288 bytes into 0.5.
            size = size.divide(divisor, 6, RoundingMode.HALF_UP)
        }

        // 从最小单位开始，逐步向上转换，直到达到合适的大小或最大允许单位
        var unitIndex = safeMinIndex
        while (unitIndex < maxIndex) {
            // Climbs while the value is at least one divisor and stops at max; e.g. 1536 bytes in
            // binary becomes 1.5KB, while with max KB, 5000000 bytes stays 4882.8125KB.
            if (size.compareTo(divisor) >= 0) {
                size = size.divide(divisor, 6, RoundingMode.HALF_UP)
                unitIndex++
            } else {
                break
            }
        }

        // The value is rounded half-up to a whole number, so 1.5KB shows as 2KB, 0.5MB as 1MB, and
        // anything below 0.5 as 0.
        return "${size.setScale(0, RoundingMode.HALF_UP).toLong()}${ByteUnit.fromIndex(unitIndex).unit}"
    }
}
