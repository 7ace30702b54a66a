/*
 * Event wrapping the result of a finished file transmission.
 */
package file.events

import com.zennotor.vcc.shared.business.file.FileTransmissionResult

data class FileTransmissionFinishedEvent(
    val fileTransmissionResult: FileTransmissionResult,
)
