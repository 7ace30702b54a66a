package fileTransfer.events

/**
 * Published once the upload's prepare call succeeded, before the first chunk is sent.
 */
data class FileUploadStartedEvent(
    val fileTransferEvent: FileTransferEvent
)
