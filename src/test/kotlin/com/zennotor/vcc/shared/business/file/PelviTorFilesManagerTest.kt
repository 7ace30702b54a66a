/*
 * Feeds the files manager download events through its receiving component and checks the list it
 * exposes and the listener calls it makes. The three subjects are the only streams that emit;
 * added-to-queue and finished never do, so the test decides every transition. Events are pushed in
 * start, progress, failure order, and the main looper is idled before any assertion so that work
 * posted to the main thread has run.
 */
package com.zennotor.vcc.shared.business.file

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.files.events.FileTransferFailedReason
import com.zennotor.vcc.android.components.chat.receiving.PelviTorFilesReceivingComponent
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.events.FileDownloadEventsProvider
import com.zennotor.vcc.shared.interaction.TimeProvider
import fileTransfer.events.FileDownloadAddedEvent
import fileTransfer.events.FileDownloadFailedEvent
import fileTransfer.events.FileDownloadFinishedEvent
import fileTransfer.events.FileDownloadProgressEvent
import fileTransfer.events.FileDownloadStartedEvent
import fileTransfer.events.FileTransferEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PelviTorFilesManagerTest {

    /**
     * Fields initialise in order, so these subjects exist before the provider and the manager that
     * subscribe to them; a PublishSubject drops anything sent before a subscriber attaches.
     */
    private val started = PublishSubject.create<FileDownloadStartedEvent>()
    private val progress = PublishSubject.create<FileDownloadProgressEvent>()
    private val failed = PublishSubject.create<FileDownloadFailedEvent>()

    private val downloadEvents = object : FileDownloadEventsProvider {
        override val fileDownloadAddedToQueueEventStream: Observable<FileDownloadAddedEvent> = Observable.never()
        override val fileDownloadStartedEventStream: Observable<FileDownloadStartedEvent> = started
        override val fileDownloadProgressEventStream: Observable<FileDownloadProgressEvent> = progress
        override val fileDownloadFailedEventStream: Observable<FileDownloadFailedEvent> = failed
        override val fileDownloadFinishedEventStream: Observable<FileDownloadFinishedEvent> = Observable.never()
    }

    /**
     * Only the receiving component carries events; the other collaborators answer null to every
     * call or give a stream that never emits.
     */
    private val manager = PelviTorFilesManager(
        PelviTorFilesReceivingComponent(downloadEvents), fake { _, _ -> null }, Observable.never(), fake { _, _ -> null }, TimeProvider(),
    )

    /**
     * One transfer shared by all three events, so they all concern id "f1"; the extension is given
     * with its leading dot.
     */
    private val transfer = FileTransferEvent(
        "f1", "report", ".pdf", size = 10, source = ChatMessageSource.ConsultantAttachment, partyPublicId = "c1",
    )

    @Test
    fun failedDownloadReplacesTheTransferEntryWithACanceledOne() {
        val progressIds = mutableListOf<String>()
        var updates = 0
        // The listener is attached before any event is pushed, so no update is missed.
        manager.attachFilesTransferListener(object : FilesManager.FileTransferListener {
            override fun notifyFilesUpdated() { updates++ }
            override fun notifyFileProgress(id: String) { progressIds.add(id) }
        })

        started.onNext(FileDownloadStartedEvent(transfer))
        progress.onNext(FileDownloadProgressEvent(transfer, 40f))
        failed.onNext(FileDownloadFailedEvent(transfer, FileTransferFailedReason.ERRORED, null))
        ShadowLooper.idleMainLooper()

        val file = manager.files.single()
        assertTrue(file is PelviTorFile.Canceled)
        assertEquals("f1", file.fileId)
        // The entry's extension no longer has the leading dot it was given in the event.
        assertEquals("pdf", file.extension)
        assertEquals(listOf("f1"), progressIds)
        // The single progress event shows up only in progressIds, while the list-changed callback
        // is expected twice.
        assertEquals(2, updates)
        // The flag is still set after the download failed.
        assertTrue(manager.newFileReceiving)
    }
}
