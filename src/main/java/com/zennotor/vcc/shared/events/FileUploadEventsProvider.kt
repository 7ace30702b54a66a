/*
 * Exposes one RxJava stream per stage of a file upload, started, progress, failed and finished, so
 * subscribers can track each upload through to its result.
 */
package com.zennotor.vcc.shared.events

import fileTransfer.events.FileUploadFailedEvent
import fileTransfer.events.FileUploadFinishedEvent
import fileTransfer.events.FileUploadProgressEvent
import fileTransfer.events.FileUploadStartedEvent
import io.reactivex.Observable

interface FileUploadEventsProvider {
    val fileUploadStartedEventStream: Observable<FileUploadStartedEvent>
    val fileUploadProgressEventStream: Observable<FileUploadProgressEvent>
    val fileUploadFailedEventStream: Observable<FileUploadFailedEvent>
    val fileUploadFinishedEventStream: Observable<FileUploadFinishedEvent>
}
