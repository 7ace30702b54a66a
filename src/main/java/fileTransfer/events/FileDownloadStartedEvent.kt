package fileTransfer.events

/**
 * Published when a queued download began receiving the file.
 */
data class FileDownloadStartedEvent(
    val fileTransferEvent: FileTransferEvent
)
