/*
 * Builds one downloader per case with collaborators that capture what it sends and publishes, lets
 * the given lambda end the download, and returns the one finish request and the one published
 * event.
 */
package com.zennotor.vcc.shared.business.file

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.components.chat.files.events.FileTransferFailedReason
import com.zennotor.vcc.android.rest.FileSendingFinishedRequest
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.android.rest.SendFileStartedDTO
import file.events.SendFileStartedDtoEvent
import fileTransfer.events.FileDownloadFailedEvent
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The end of a consultant's file download is reported to the server, and to the chat as cancelled, or as an error once chunk failures pass the threshold (0 here). */
@RunWith(RobolectricTestRunner::class)
class VccFileDownloaderTest {

    /**
     * single() fails the test if ending the download sends or publishes anything other than
     * exactly one of each.
     */
    private fun finish(end: (VccFileDownloader) -> Unit): Pair<FileSendingFinishedRequest, Any?> {
        val sent = mutableListOf<FileSendingFinishedRequest>()
        val published = mutableListOf<Any?>()
        val dto = SendFileStartedDTO().apply { fileId = "F-1"; name = "scan"; extension = "pdf"; size = 10; sendDate = Date(0) }
        // No chunk is ever answered, since the stream fake never emits; only the ending step is
        // under test.
        end(VccFileDownloader(fake { _, args -> published += args[0]; null }, fake { _, _ -> Observable.never<Any>() },
            SendFileStartedDtoEvent(dto), null, fake { _, args -> sent += args[0] as FileSendingFinishedRequest; null },
            fake { _, _ -> 0 }, fake()))
        return sent.single() to published.single()
    }

    @Test
    fun cancelledDownloadIsReportedCancelled() {
        // The finish request carries the file id from the DTO and the Cancelled result.
        val (request, event) = finish { it.cancel(false) }
        assertEquals("F-1" to FileTransmissionFinishedResult.Cancelled, request.fileId to request.result)
        assertEquals(FileTransferFailedReason.CANCELLED, (event as FileDownloadFailedEvent).reason)
    }

    @Test
    fun failedDownloadIsReportedAsError() {
        // One chunk error already passes the threshold of 0, so the download ends as an error
        // instead of retrying.
        assertEquals(FileTransferFailedReason.ERRORED, (finish { it.onTransmitChunkError(IllegalStateException("lost")) }.second as FileDownloadFailedEvent).reason)
    }
}
