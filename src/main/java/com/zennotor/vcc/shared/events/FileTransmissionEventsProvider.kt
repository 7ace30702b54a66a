/*
 * Exposes RxJava streams for sending a file: start, progress changes, an error reported by the
 * antivirus checker and the end of the transmission.
 */
package com.zennotor.vcc.shared.events

import file.events.ErrorFromAntivirusCheckerEvent
import file.events.FileProgressEvent
import file.events.FileTransmissionFinishedEvent
import file.events.SendFileStartedEvent
import io.reactivex.Observable

interface FileTransmissionEventsProvider {
    val sendFileStartedEventStream: Observable<SendFileStartedEvent>
    val fileTransmissionProgressChangedEventStream: Observable<FileProgressEvent>
    val errorFromAntivirusCheckerEventStream: Observable<ErrorFromAntivirusCheckerEvent>
    val fileTransmissionFinishedEventStream: Observable<FileTransmissionFinishedEvent>
}
