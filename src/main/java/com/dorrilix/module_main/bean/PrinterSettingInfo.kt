package com.dorrilix.module_main.bean

/**
 * Defaults describe one A4 copy in mm, pages 1 to 1. row and colum start at -1, so isCutPrint
 * stays false until both are positive; zero in either also means a normal print.
 */
class PrinterSettingInfo(
    /**
     * 打印页宽，单位mm 默认A4纸
     */
    var width: Float = 210F,

    /**
     * 打印页高，单位mm 默认A4纸
     */
    var height: Float = 297F,

    /**
     * 密度等级
     */
    var density: Int = 1,

    /**
     * 份数
     */
    var copies: Int = 1,

    /**
     * 切纸模式：如果是0则正常，大于0切割成几页
     */
    var row: Int = -1,

    /**
     * 切纸模式：如果是0则正常，大于0切割成几页
     */
    var colum: Int = -1,

    /**
     * 原始打印文件路径
     */
    var originPaths: List<String> = ArrayList(),

    /**
     * 切纸模式切割打印文件路径
     */
    var cutPaths: List<String> = ArrayList(),

    /**
     * 开始布局页数
     */
    var startPage: Int = 1,

    /**
     * 打印布局页数
     */
    var endPage: Int = 1,

    /**
     * PDF 文件路径
     */
    var pdfFilePath: String? = null,

    /**
     * PDF 预览路径
     */
    var pdfPreviewPath: String? = null,
) {
    /**
     * 是否Cut Print
     */
    val isCutPrint: Boolean
        get() = row > 0 && colum > 0
}
