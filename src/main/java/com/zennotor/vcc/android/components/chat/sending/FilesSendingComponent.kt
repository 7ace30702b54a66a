package com.zennotor.vcc.android.components.chat.sending

import app.callbacks.FileUploadListener

/**
 * Contract for relaying file upload callbacks to listeners and cancelling an upload.
 */
interface FilesSendingComponent {

    /**
     * Add listener to receive callbacks from file upload process.
     */
    fun addListener(listener: FileUploadListener)

    /**
     * Cancel starting or proceeded upload.
     * @param fileId Id of file to cancel.
     */
    fun cancelFileUpload(fileId: String)
}
