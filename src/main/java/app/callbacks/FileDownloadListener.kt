/*
 * Defines one callback per download stage: added to the queue, started, progress, finished and
 * failed. Each stage gets its own event type, and an implementer must provide all five methods.
 */
package app.callbacks

import fileTransfer.events.FileDownloadAddedEvent
import fileTransfer.events.FileDownloadFailedEvent
import fileTransfer.events.FileDownloadFinishedEvent
import fileTransfer.events.FileDownloadProgressEvent
import fileTransfer.events.FileDownloadStartedEvent

interface FileDownloadListener {

    fun onFileDownloadAddedToQueue(event: FileDownloadAddedEvent)
    fun onFileDownloadStarted(event: FileDownloadStartedEvent)
    fun onFileDownloadProgress(event: FileDownloadProgressEvent)
    fun onFileDownloadFinished(event: FileDownloadFinishedEvent)
    fun onFileDownloadFailed(event: FileDownloadFailedEvent)
}
