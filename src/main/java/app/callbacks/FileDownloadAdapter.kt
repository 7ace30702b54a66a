/*
 * Implements all five download callbacks as empty bodies, so a subclass overrides only the events
 * it needs, and every event it leaves alone is received and dropped with no effect.
 */
package app.callbacks

import fileTransfer.events.FileDownloadAddedEvent
import fileTransfer.events.FileDownloadFailedEvent
import fileTransfer.events.FileDownloadFinishedEvent
import fileTransfer.events.FileDownloadProgressEvent
import fileTransfer.events.FileDownloadStartedEvent

open class FileDownloadAdapter : FileDownloadListener {

    override fun onFileDownloadAddedToQueue(event: FileDownloadAddedEvent) {}

    override fun onFileDownloadStarted(event: FileDownloadStartedEvent) {}

    override fun onFileDownloadProgress(event: FileDownloadProgressEvent) {}

    override fun onFileDownloadFinished(event: FileDownloadFinishedEvent) {}

    override fun onFileDownloadFailed(event: FileDownloadFailedEvent) {}
}
