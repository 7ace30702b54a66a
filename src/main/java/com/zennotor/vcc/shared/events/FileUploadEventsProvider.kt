package com.zennotor.vcc.shared.events

import fileTransfer.events.FileUploadFailedEvent
import fileTransfer.events.FileUploadFinishedEvent
import fileTransfer.events.FileUploadProgressEvent
import fileTransfer.events.FileUploadStartedEvent
import io.reactivex.Observable

/**
 * Each upload stage has its own Observable: started, progress, failed and finished.
 */
interface FileUploadEventsProvider {
    fun getFileUploadStartedEventStream(): Observable<FileUploadStartedEvent>
    fun getFileUploadProgressEventStream(): Observable<FileUploadProgressEvent>
    fun getFileUploadFailedEventStream(): Observable<FileUploadFailedEvent>
    fun getFileUploadFinishedEventStream(): Observable<FileUploadFinishedEvent>
}
