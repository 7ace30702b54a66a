/*
 * Contract for the session's file handling. Listeners learn about file request state and transfer
 * progress, boolean flags track receive and upload state, and read-only lists expose downloaded,
 * uploaded and all files. Older files are fetched from history in batches or parsed from chat
 * messages.
 */
package com.zennotor.vcc.shared.business.file

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import io.reactivex.Single

/**
 * Manages files received and send during session.
 */
interface FilesManager {

    companion object {
        /**
         * Default batch size for getAdditionalHistoryFiles, so a call with no argument asks for 5
         * files.
         */
        const val ADDITIONAL_FILES_COUNT = 5
    }

    /**
     * Both callbacks carry an active flag, one for the file request itself and one for its
     * notification.
     */
    interface FileRequestChangedListener {
        fun onFileRequestChanged(isActive: Boolean)
        fun onFileRequestNotificationChanged(isActive: Boolean)
    }

    /**
     * notifyFileProgress names a single file by id, while notifyFilesUpdated carries no detail.
     */
    interface FileTransferListener {
        fun notifyFilesUpdated()
        fun notifyFileProgress(id: String)
    }

    fun attachFileRequestReceivedListener(listener: FileRequestChangedListener): Boolean

    fun detachFileRequestReceivedListener(listener: FileRequestChangedListener): Boolean

    fun attachFilesTransferListener(listener: FileTransferListener): Boolean

    fun detachFilesTransferListener(listener: FileTransferListener): Boolean

    var newFileReceived: Boolean

    var newFileReceiving: Boolean

    var newFileInfoReceived: Boolean

    var uploadFileRequest: Boolean

    var newUploadFileRequestReceived: Boolean

    var uploadFileStarted: Boolean

    val downloadedFiles: List<PelviTorFile>

    val uploadedFiles: List<PelviTorFile>

    val files: List<PelviTorFile>

    fun clear()

    fun hasDownloadedFiles(): Boolean

    fun hasUploadedFiles(): Boolean

    fun updateFilePath(id: String, path: String)

    fun setFileSigned(fileId: String, signed: Boolean)

    fun cancelFileUpload(fileId: String)

    /**
     * The result is a Single, so callers get exactly one Boolean or an error, and only after they
     * subscribe.
     */
    fun getAdditionalHistoryFiles(numberOfFiles: Int = ADDITIONAL_FILES_COUNT): Single<Boolean>

    fun parseHistoryMessages(messages: List<ChatMessage>)
}
