package com.zennotor.vcc.shared.events

import fileTransfer.events.FileDownloadAddedEvent
import fileTransfer.events.FileDownloadFailedEvent
import fileTransfer.events.FileDownloadFinishedEvent
import fileTransfer.events.FileDownloadProgressEvent
import fileTransfer.events.FileDownloadStartedEvent
import io.reactivex.Observable

/**
 * Each download stage has its own Observable: added to queue, started, progress, failed and
 * finished.
 */
interface FileDownloadEventsProvider {
    fun getFileDownloadAddedToQueueEventStream(): Observable<FileDownloadAddedEvent>
    fun getFileDownloadStartedEventStream(): Observable<FileDownloadStartedEvent>
    fun getFileDownloadProgressEventStream(): Observable<FileDownloadProgressEvent>
    fun getFileDownloadFailedEventStream(): Observable<FileDownloadFailedEvent>
    fun getFileDownloadFinishedEventStream(): Observable<FileDownloadFinishedEvent>
}
