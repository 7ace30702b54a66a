/*
 * Pairs a file transfer with how far its download has progressed.
 */
package fileTransfer.events

data class FileDownloadProgressEvent(
    val fileTransferEvent: FileTransferEvent,
    val progressPercent: Float
)
