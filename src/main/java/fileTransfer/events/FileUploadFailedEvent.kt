package fileTransfer.events

import com.zennotor.vcc.android.components.chat.files.events.FileTransferFailedReason

/**
 * The transfer and the reason are always present; the throwable may be null.
 */
data class FileUploadFailedEvent(
    val fileTransferEvent: FileTransferEvent,
    val reason: FileTransferFailedReason,
    val throwable: Throwable?,
)
