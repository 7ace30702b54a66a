package fileTransfer.events

/**
 * Published when a file offered in the chat was queued for download.
 */
data class FileDownloadAddedEvent(
    val fileTransferEvent: FileTransferEvent
)
