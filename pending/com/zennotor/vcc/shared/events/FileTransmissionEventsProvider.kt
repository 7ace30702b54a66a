package com.zennotor.vcc.shared.events

import file.events.ErrorFromAntivirusCheckerEvent
import file.events.FileProgressEvent
import file.events.FileTransmissionFinishedEvent
import file.events.SendFileStartedEvent
import io.reactivex.Observable

/**
 * File sending streams: start, progress changes, antivirus checker errors, and transmission
 * finished.
 */
interface FileTransmissionEventsProvider {
    fun getSendFileStartedEventStream(): Observable<SendFileStartedEvent>
    fun getFileTransmissionProgressChangedEventStream(): Observable<FileProgressEvent>
    fun getErrorFromAntivirusCheckerEventStream(): Observable<ErrorFromAntivirusCheckerEvent>
    fun getFileTransmissionFinishedEventStream(): Observable<FileTransmissionFinishedEvent>
}
