/*
 * Upload history record whose fields are all nullable strings, including the file size.
 */
package com.dorrilix.module_main.bean

data class UploadHistoryRequest(
    var fileName: String? = null,
    var fileSize: String? = null,
    var fileType: String? = null,
    var fileUrl: String? = null,
    var thumbImage: String? = null,
) {
    /**
     * String codes meant for fileType, marking an entry as an image or as a file.
     */
    companion object {
        const val FILE_TYPE_IMAGE = "1"
        const val FILE_TYPE_FILE = "2"
    }
}
