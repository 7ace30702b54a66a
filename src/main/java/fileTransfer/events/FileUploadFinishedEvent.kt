package fileTransfer.events

import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult

/**
 * Published when an upload's transmission ended with the given result.
 */
data class FileUploadFinishedEvent(
    val fileTransferEvent: FileTransferEvent,
    val result: FileTransmissionFinishedResult
)
