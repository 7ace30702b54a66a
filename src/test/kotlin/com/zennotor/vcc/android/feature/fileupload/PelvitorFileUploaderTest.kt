/*
 * Drives PelvitorFileUploader over a FileUploadRxAdapter whose service fake answers each
 * callback-style call synchronously and logs its name. The configured chunk size of 100 bytes
 * exceeds the 40-byte photo, so the upload takes one prepare, one chunk and one finish.
 * blockingLast waits for the stream to end and returns its final progress.
 */
package com.zennotor.vcc.android.feature.fileupload

import com.calnono.flame.testing.fake
import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.UploadFileChunkResponse
import com.zennotor.vcc.android.rest.UploadFileChunkResult
import com.zennotor.vcc.android.rest.UploadFilePrepareResponse
import com.zennotor.vcc.android.rest.UploadFileType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The identity photo ("<name>.jpg", the extension given with its dot as the callers pass it) is prepared, sent in a chunk and finished. */
class PelvitorFileUploaderTest {

    @Test
    fun aJpgPhotoIsUploadedToCompletion() {
        val calls = mutableListOf<String>()
        // The second argument of every call is its success callback. Prepare gets file id f1, the
        // chunk reports Success, and any other call receives a no-argument callback.
        val service = fake<com.zennotor.vcc.shared.communication.service.IFileUploadService> { name, args ->
            calls += name
            @Suppress("UNCHECKED_CAST")
            when (name) {
                "uploadFilePrepare" -> (args[1] as Action1<UploadFilePrepareResponse>).call(UploadFilePrepareResponse().apply { fileId = "f1" })
                "uploadFileChunk" -> (args[1] as Action1<UploadFileChunkResponse>).call(UploadFileChunkResponse().apply { result = UploadFileChunkResult.Success })
                else -> (args[1] as Action0).call()
            }
            null
        }
        // The configuration fake returns 0 for every method other than
        // getFileTransmissionChunkSizes.
        val uploader = PelvitorFileUploader(fake { name, _ -> if (name == "getFileTransmissionChunkSizes") intArrayOf(100) else 0 }, FileUploadRxAdapter(service))
        val last = uploader.observeUploadState(UploadFileModel(ByteArray(40), "photo", ".jpg", UploadFileType.MivoZa)).blockingLast()
        // The single 40-byte chunk brings file f1 to 100.
        assertEquals(FileUploadProgress("f1", 100f), last)
        // The calls happen in this order, once each.
        assertEquals(listOf("uploadFilePrepare", "uploadFileChunk", "fileUploadingFinished"), calls)
    }
}
