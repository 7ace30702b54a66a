package fileTransfer.events

import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult

/**
 * Published when a download's transmission ended with the given result.
 */
data class FileDownloadFinishedEvent(
    val fileTransferEvent: FileTransferEvent,
    val result: FileTransmissionFinishedResult
)
