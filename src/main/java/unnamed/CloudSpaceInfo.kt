package unnamed

/**
 *  云空间信息
 */
data class CloudSpaceInfo(
    var cloudSpaceInfo: String = "",
    var progress: Int = 0
)
