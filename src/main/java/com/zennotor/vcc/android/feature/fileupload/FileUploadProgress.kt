/*
 * Upload percentage for one file id, complete only at exactly 100.
 */
package com.zennotor.vcc.android.feature.fileupload

data class FileUploadProgress(val fileId: String, val uploadPercent: Float) {

    val isComplete: Boolean
        get() = uploadPercent == 100.toFloat()
}
