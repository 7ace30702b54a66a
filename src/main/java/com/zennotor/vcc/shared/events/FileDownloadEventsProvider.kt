/*
 * Exposes one RxJava stream per stage of a file download: added to the queue, started, progress,
 * failed and finished, so a subscriber can follow a download from queueing to its outcome.
 */
package com.zennotor.vcc.shared.events

import fileTransfer.events.FileDownloadAddedEvent
import fileTransfer.events.FileDownloadFailedEvent
import fileTransfer.events.FileDownloadFinishedEvent
import fileTransfer.events.FileDownloadProgressEvent
import fileTransfer.events.FileDownloadStartedEvent
import io.reactivex.Observable

interface FileDownloadEventsProvider {
    val fileDownloadAddedToQueueEventStream: Observable<FileDownloadAddedEvent>
    val fileDownloadStartedEventStream: Observable<FileDownloadStartedEvent>
    val fileDownloadProgressEventStream: Observable<FileDownloadProgressEvent>
    val fileDownloadFailedEventStream: Observable<FileDownloadFailedEvent>
    val fileDownloadFinishedEventStream: Observable<FileDownloadFinishedEvent>
}
