/*
 * Defines the upload callbacks for start, progress, finish and failure; unlike the download
 * listener, it has no callback for being queued.
 */
package app.callbacks

import fileTransfer.events.FileUploadFailedEvent
import fileTransfer.events.FileUploadFinishedEvent
import fileTransfer.events.FileUploadProgressEvent
import fileTransfer.events.FileUploadStartedEvent

interface FileUploadListener {

    fun onFileUploadStarted(event: FileUploadStartedEvent)
    fun onFileUploadProgress(event: FileUploadProgressEvent)
    fun onFileUploadFinished(event: FileUploadFinishedEvent)
    fun onFileUploadFailed(event: FileUploadFailedEvent)
}
