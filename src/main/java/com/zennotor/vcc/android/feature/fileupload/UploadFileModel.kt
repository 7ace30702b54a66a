/*
 * Holds a file's bytes and naming, its UploadFileType and an optional id and path, as the value
 * FileUploader works on. equals and hashCode are written by hand because the data-class defaults
 * compare a ByteArray by reference. Here, two models are equal when their byte contents and all
 * other fields are equal.
 */
package com.zennotor.vcc.android.feature.fileupload

import com.zennotor.vcc.android.rest.UploadFileType

data class UploadFileModel(
    val fileBytes: ByteArray,
    val fileName: String,
    val fileExtension: String,
    val uploadFileType: UploadFileType,
    val fileId: String? = null,
    val filePath: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadFileModel

        if (!fileBytes.contentEquals(other.fileBytes)) return false
        if (fileName != other.fileName) return false
        if (fileExtension != other.fileExtension) return false
        if (uploadFileType != other.uploadFileType) return false
        if (fileId != other.fileId) return false
        if (filePath != other.filePath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileBytes.contentHashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileExtension.hashCode()
        result = 31 * result + uploadFileType.hashCode()
        result = 31 * result + (fileId?.hashCode() ?: 0)
        result = 31 * result + (filePath?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the array's default identity string plus its size rather than its contents, so
     * logging a large file does not dump its bytes.
     */
    override fun toString(): String {
        val size = fileBytes.size
        return "UploadFileModel(fileBytes=${fileBytes}(size: $size), fileName='$fileName', fileExtension='$fileExtension', uploadFileType=$uploadFileType, fileId=$fileId, filePath=$filePath)"
    }
}
