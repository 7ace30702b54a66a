/*
 * Runs a real uploader against an upload service that answers every call at once, so prepare, all
 * chunks and finish complete within one main-looper idle. The IO scheduler is replaced with
 * trampoline inside the test and restored afterwards. Chunks are recorded as "id@offset:length" to
 * check how a 10-byte file is split with a chunk size of 4.
 */
package com.zennotor.vcc.shared.business.file

import android.os.Looper
import com.calnono.flame.testing.fake
import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.android.rest.FileUploadingFinishedRequest
import com.zennotor.vcc.android.rest.UploadFileChunkRequest
import com.zennotor.vcc.android.rest.UploadFileChunkResponse
import com.zennotor.vcc.android.rest.UploadFileChunkResult
import com.zennotor.vcc.android.rest.UploadFilePrepareResponse
import com.zennotor.vcc.android.rest.UploadFileType
import com.zennotor.vcc.shared.communication.service.IFileUploadService
import fileTransfer.events.FileUploadFinishedEvent
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A customer's file goes up as prepare, chunks of the configured size from the server's file id, then a finish reported Success. */
@RunWith(RobolectricTestRunner::class)
class VccFileUploaderTest {

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun fileIsSentInChunksAndFinishedWithTheServersId() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val chunks = mutableListOf<String>()
        val finished = mutableListOf<FileUploadingFinishedRequest>()
        val published = mutableListOf<Any?>()
        // Calls not named here do nothing and return null.
        val service = fake<IFileUploadService> { name, args ->
            when (name) {
                "uploadFilePrepare" -> (args[1] as Action1<UploadFilePrepareResponse>).call(UploadFilePrepareResponse().apply { fileId = "S-9" })
                "uploadFileChunk" -> (args[0] as UploadFileChunkRequest).let {
                    // The id recorded is the one the request carries, which comes from the prepare
                    // answer.
                    chunks += "${it.fileId}@${it.offset}:${it.bytes.size}"
                    (args[1] as Action1<UploadFileChunkResponse>).call(UploadFileChunkResponse().apply { result = UploadFileChunkResult.Success })
                }
                "fileUploadingFinished" -> { finished += args[0] as FileUploadingFinishedRequest; (args[1] as Action0).call() }
            }
            null
        }
        // size 10 matches the ByteArray(10) handed to the uploader.
        val info = FileTransmissionInfo().apply { name = "id"; extension = "jpg"; size = 10; source = ChatMessageSource.ClientAttachment }
        // The speed holds only the chunk size 4, so 10 bytes go up as 4, 4 and 2.
        val uploader = object : VccFileUploader(service, fake { _, args -> published += args[0]; null },
            fake { _, _ -> Observable.never<Any>() }, ByteArray(10), UploadFileType.CustomerFile, info,
            FileTransmissionSpeed(intArrayOf(4)), fake { _, _ -> 0 }, fake()) {}

        uploader.startTransmission()
        // Runs the work the uploader posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // Offsets advance by the bytes sent: 0, 4, 8, and the last chunk carries the remaining 2
        // bytes under the server's id S-9.
        assertEquals(listOf("S-9@0:4", "S-9@4:4", "S-9@8:2"), chunks)
        assertEquals("S-9" to FileTransmissionFinishedResult.Success, finished.single().fileId to finished.single().result)
        // The chat is told of the same Success result the server was given.
        assertEquals(FileTransmissionFinishedResult.Success, published.filterIsInstance<FileUploadFinishedEvent>().single().result)
    }
}
