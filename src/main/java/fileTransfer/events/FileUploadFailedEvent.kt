package fileTransfer.events

import com.zennotor.vcc.android.components.chat.files.events.FileTransferFailedReason

/**
 * Only reason is always present; the transfer and the throwable may both be null.
 */
data class FileUploadFailedEvent(
    val fileTransferEvent: FileTransferEvent?,
    val reason: FileTransferFailedReason,
    val throwable: Throwable?,
)
