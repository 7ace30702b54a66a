/*
 * Uploads a file's bytes in three phases: a prepare request returns the server file id, the bytes
 * are split into chunks sent one request each with delayEach spacing, and a finished request
 * follows the chunk whose progress reaches 100. Each chunk upload emits a FileUploadProgress. The
 * file id from the prepare response is kept in a local variable that later steps read. uploadFile
 * subscribes the same pipeline and forwards each progress and any error to callbacks. The work is
 * subscribed on the io scheduler.
 */
package com.zennotor.vcc.android.feature.fileupload

import injection.config.AppScope
import com.zennotor.util.extensions.delayEach
import com.zennotor.util.extensions.maxOfArray
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.android.rest.FileUploadingFinishedRequest
import com.zennotor.vcc.android.rest.UploadFileChunkRequest
import com.zennotor.vcc.android.rest.UploadFilePrepareRequest
import com.zennotor.vcc.shared.business.file.IFileTransmissionConfiguration
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.max

@AppScope
class PelvitorFileUploader(
        val config: IFileTransmissionConfiguration,
        val fileUploadService: FileUploadRxAdapter
) : FileUploader {

    override fun uploadFile(
            file: UploadFileModel,
            onSuccess: (progress: FileUploadProgress) -> Unit,
            onFailure: (error: Throwable) -> Unit
    ) {
        // onSuccess runs once per uploaded chunk, not only at the end; onFailure gets any error
        // from any phase.
        observeUploadState(file).subscribeObservableWithDefaults({ onFailure(it) }) { onSuccess(it) }
    }

    override fun observeUploadState(file: UploadFileModel): Observable<FileUploadProgress> {
        // These checks throw IllegalArgumentException before any request is made: empty content, a
        // blank name, or an extension that is blank or does not start with '.'.
        require(file.fileBytes.hasBytes)
        require(file.fileName.isValidName)
        require(file.fileExtension.isValidExtension)

        // Chunk size is the largest configured size, or 100 when maxOfArray returns null.
        val maxChunkSizeFromConfig = maxOfArray(config.fileTransmissionChunkSizes) ?: 100

        // Null until the prepare response arrives; it is set before any chunk is created, so the
        // later !! reads it already filled.
        var receivedFileId : String? = null
        return fileUploadService.uploadFilePrepare(createPrepareRequest(file))
                .flatMapObservable { response ->
                    receivedFileId = response.fileId
                    // Example: 250 bytes with chunk size 100 give chunks at offsets 0, 100 and
                    // 200, holding 100, 100 and 50 bytes.
                    Observable.fromIterable(file.fileBytes.splitIntoChunks(maxChunkSizeFromConfig, response.fileId))
                            .delayEach(minIntervalMs(config), TimeUnit.MILLISECONDS)
                }
                .flatMapSingle { chunk -> fileUploadService.uploadFileChunk(chunk.createChunkRequest()).map { chunk } }
                .doOnError { e -> Timber.e("Error occurred during uploadFileChunk: $e")}
                .map { chunk -> FileUploadProgress(receivedFileId!!, file.calculateProgress(chunk.second, maxChunkSizeFromConfig)) }
                .flatMap { progress ->
                    if (progress.isComplete) {
                        // Only the last chunk reaches 100, so this runs once; the 100 progress is
                        // emitted only after it completes, and its failure ends the stream with an
                        // error.
                        fileUploadService.fileUploadingFinished(createFinishRequest(file, receivedFileId))
                                .doOnError { e -> Timber.e("Error occurred during fileUploadingFinished: $e")}
                                .andThen(Observable.just(progress))
                    } else {
                        Observable.just(progress)
                    }
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Counts a full chunk past the offset. With 250 bytes and chunk size 100, offsets 0, 100 and
     * 200 give 40, 80 and 120, which is clamped to 100.
     */
    private fun UploadFileModel.calculateProgress(chunkOffset: Int, maxChunkSizeFromConfig: Int): Float {
        val uploaded = (chunkOffset + maxChunkSizeFromConfig).toFloat()
        val total = fileBytes.size.toFloat()
        return (uploaded / total * 100f).coerceIn(0f, 100f)
    }

    /**
     * Unpacks the chunk bytes, byte offset and file id, then turns the byte list back into an
     * array.
     */
    private fun Triple<List<Byte>, Int, String>.createChunkRequest(): UploadFileChunkRequest {
        val (buffer, offset, fileId) = this
        return UploadFileChunkRequest().also {
            it.fileId = fileId
            it.offset = offset
            it.bytes = buffer.toByteArray()
        }
    }

    /**
     * The result is always Success; this request is made only after every chunk has uploaded.
     */
    private fun createFinishRequest(file: UploadFileModel, fileId: String?): FileUploadingFinishedRequest {
        return FileUploadingFinishedRequest().also {
            it.fileId = fileId
            it.result = FileTransmissionFinishedResult.Success
            it.fileType = file.uploadFileType
        }

    }
    private val ByteArray.hasBytes: Boolean get() = this.isNotEmpty()
    /**
     * The && short-circuits, so first() runs only on a non-blank string.
     */
    private val String.isValidExtension: Boolean get() = this.isNotBlank() && this.first() == '.'
    private val String.isValidName: Boolean get() = this.isNotBlank()

    private fun createPrepareRequest(model: UploadFileModel) = UploadFilePrepareRequest().also {
            it.size = model.fileBytes.size
            it.sendingBack = false
            it.uploadFileType = model.uploadFileType
            it.extension = model.fileExtension
            it.fileId = model.fileId
            it.filePath = model.filePath
            it.name = model.fileName
        }

    /**
     * The interval is at least 100 ms: a configured 40 gives 100, and 250 stays 250.
     */
    private fun minIntervalMs(configuration: IFileTransmissionConfiguration): Long =
            max(configuration.fileTransmissionMinimumIntervalMs.toLong(), 100L)

    // Each chunk is paired with its byte offset in the file and the server-side file id.
    private fun ByteArray.splitIntoChunks(chunkSize: Int, fileId: String): List<Triple<List<Byte>, Int, String>> =
            this.asList().chunked(chunkSize).mapIndexed { index, list -> Triple(list, index * chunkSize, fileId) }
}
