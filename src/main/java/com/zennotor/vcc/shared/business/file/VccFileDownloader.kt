/*
 * Downloads the file announced by a SendFileStartedDtoEvent chunk by chunk into one preallocated
 * buffer, using either the live client service or the history service. It publishes started,
 * progress, finished and failed events on the interaction event aggregator. startTransmission
 * publishes the started event and hands control to the base transmitter. The transmitChunkImpl and
 * transmitChunkHistoricalImpl overrides each request chunkSize bytes at the current offset. Each
 * response is bounds-checked, copied into downloadedBytes and reported back with a flag that marks
 * the path. The buffer and the offset are the state shared across these calls.
 */
package com.zennotor.vcc.shared.business.file

import com.zennotor.util.extensions.subscribeCompletableWithDefaults
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.toChatFileInfo
import com.zennotor.vcc.android.components.chat.files.events.FileTransferFailedReason
import com.zennotor.vcc.android.exceptions.VccApplicationException
import com.zennotor.vcc.android.rest.FileSendingFinishedRequest
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.android.rest.GetFileChunkRequest
import com.zennotor.vcc.android.rest.GetFileChunkResponse
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider
import com.zennotor.vcc.shared.transmission.ByteHelper

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import file.events.SendFileStartedDtoEvent

import timber.log.Timber

import fileTransfer.events.FileDownloadFailedEvent
import fileTransfer.events.FileDownloadFinishedEvent
import fileTransfer.events.FileDownloadProgressEvent
import fileTransfer.events.FileDownloadStartedEvent

/**
 * The base constructor receives a FileTransmissionInfo built from dtoEvent before this class's
 * init block runs. The helper lives in the companion because instance members cannot be used in
 * superclass constructor arguments.
 */
open class VccFileDownloader(
    interactionEventAggregator: IInteractionEventAggregator,
    playbackRateEventsProvider: PlaybackRateEventsProvider,
    val dtoEvent: SendFileStartedDtoEvent,
    fileTransmissionSpeed: FileTransmissionSpeed?,
    private val clientOperationService: IClientOperationService,
    fileTransmissionConfiguration: IFileTransmissionConfiguration,
    private val customerFileDownloadService: ICustomerFileDownloadService):
    VccFileTransmitter (interactionEventAggregator,
    playbackRateEventsProvider,
    createFileTransmissionInfo(dtoEvent),
    fileTransmissionSpeed,
    fileTransmissionConfiguration), IVccFileDownloader{

    companion object{
        /**
         * Copies the DTO's id, name, extension, size and send time into the transmission info. A
         * null event source falls back to ConsultantAttachment.
         */
        private fun createFileTransmissionInfo(event: SendFileStartedDtoEvent): FileTransmissionInfo {
            val fileTransmissionInfo = FileTransmissionInfo()
            fileTransmissionInfo.fileId = event.dto.fileId.toString()
            fileTransmissionInfo.extension = event.dto.extension
            fileTransmissionInfo.name = event.dto.name
            fileTransmissionInfo.size = event.dto.size.toInt()
            fileTransmissionInfo.timestamp = event.dto.sendDate.time
            fileTransmissionInfo.source = event.source?: ChatMessageSource.ConsultantAttachment

            Timber.d("createFileTransmissionInfo, event: %s", event)

            return fileTransmissionInfo
        }
    }

    /**
     * Sized once from the declared file size and filled in place by appendChunk; chunks never grow
     * it.
     */
    private val downloadedBytes : ByteArray

    init {
        Timber.d("ctor, hashCode: ${this.hashCode()}, stack: ${Throwable().stackTrace.contentToString()}, dtoEvent:$dtoEvent")
        // coerceAtLeast(0) turns a negative declared size into an empty array instead of throwing.
        // With size -1 the array has length 0, so any non-empty chunk is later rejected by
        // appendChunk.
        downloadedBytes = ByteArray(dtoEvent.dto.size.toInt().coerceAtLeast(0))
        // publicSenderId is assigned only when callback metadata is present; otherwise it keeps
        // the base value.
        dtoEvent.callbackMetaData?.let { publicSenderId = it.senderPublicId }
    }

    /**
     * Handles a live-path chunk. A chunk that does not fit is turned into a chunk error and is not
     * copied. Otherwise the chunk's actual length, which may be shorter than chunkSize, is
     * reported with historical set to false.
     */
    private fun onGetFileChunkCompleted(response: GetFileChunkResponse) {
        Timber.d("onGetFileChunkCompleted, response: %s", response)
        if (!appendChunk(response.bytes)) {
            Timber.e("onGetFileChunkCompleted, chunk exceeds declared file size")
            onTransmitChunkError(VccApplicationException())
            return
        }
        onTransmitChunkCompleted(response.bytes.size, false)
    }

    /**
     * History-path twin of onGetFileChunkCompleted: overflow goes to the historical error handler,
     * and completion is reported with historical set to true.
     */
    private fun onGetFileChunkHistoricalCompleted(response: GetFileChunkResponse) {
        Timber.d("onGetFileChunkHistoricalCompleted, response: %s", response)
        if (!appendChunk(response.bytes)) {
            Timber.e("onGetFileChunkHistoricalCompleted, chunk exceeds declared file size")
            onTransmitChunkHistoricalError(VccApplicationException())
            return
        }
        onTransmitChunkCompleted(response.bytes.size, true)
    }

    private fun appendChunk(bytes: ByteArray): Boolean {
        // The check uses subtraction so offset plus length cannot overflow. Example: buffer 10,
        // offset 8, chunk 3 bytes gives 3 > 2, so the chunk is rejected.
        if (offset < 0 || bytes.size > downloadedBytes.size - offset) {
            return false
        }
        ByteHelper.appendBytes(offset, downloadedBytes, bytes)
        return true
    }

    /**
     * Returns the live buffer itself. Bytes not yet downloaded remain zero.
     */
    override fun getBytes(): ByteArray {
        return downloadedBytes
    }

    override fun getSendFileStartedDtoEvent(): SendFileStartedDtoEvent {
        return dtoEvent
    }

    override fun isFileHistorical() = _isFileHistorical


    /**
     * Sends the outcome to the server, whose callbacks only log, then publishes a local event
     * without waiting for the server reply. Success gives a finished event, Cancelled gives a
     * failure with CANCELLED, and any other result gives ERRORED.
     */
    override fun notifyTransmissionFinished(result: FileTransmissionFinishedResult) {
        val sendingFinishedRequest = FileSendingFinishedRequest()
        sendingFinishedRequest.fileId = getSendFileStartedDtoEvent().dto.fileId
        sendingFinishedRequest.result = result

        Timber.d("notifyTransmissionFinished, sendingFinishedRequest: %s", sendingFinishedRequest)

        clientOperationService.fileSendingFinished(
            sendingFinishedRequest,
            {
                Timber.d("clientOperationService.fileSendingFinished")
            },
            {
                Timber.e("clientOperationService.fileSendingFinished, exception: %s", it)
            }
        )

        when (result) {
            FileTransmissionFinishedResult.Success ->
                interactionEventAggregator.publish(FileDownloadFinishedEvent(
                    fileTransmissionInfo.toChatFileInfo(_isFileHistorical, publicSenderId),
                    result))

            FileTransmissionFinishedResult.Cancelled ->
                interactionEventAggregator.publish(FileDownloadFailedEvent(
                    fileTransmissionInfo.toChatFileInfo(_isFileHistorical, publicSenderId),
                    FileTransferFailedReason.CANCELLED,
                    VccApplicationException()))
            else ->
                interactionEventAggregator.publish(FileDownloadFailedEvent(
                    fileTransmissionInfo.toChatFileInfo(_isFileHistorical, publicSenderId),
                    FileTransferFailedReason.ERRORED,
                    VccApplicationException()))
        }
    }

    /**
     * Same event mapping as notifyTransmissionFinished, but the server is not notified on the
     * history path.
     */
    override fun notifyTransmissionHistoricalFinished(result: FileTransmissionFinishedResult) {
        return when (result) {
            FileTransmissionFinishedResult.Success ->
                interactionEventAggregator.publish(FileDownloadFinishedEvent(
                    fileTransmissionInfo.toChatFileInfo(_isFileHistorical, publicSenderId),
                    result))
            FileTransmissionFinishedResult.Cancelled ->
                interactionEventAggregator.publish(FileDownloadFailedEvent(
                    fileTransmissionInfo.toChatFileInfo(_isFileHistorical, publicSenderId),
                    FileTransferFailedReason.CANCELLED, VccApplicationException()))

            else ->
               interactionEventAggregator.publish(FileDownloadFailedEvent(
                    fileTransmissionInfo.toChatFileInfo(_isFileHistorical, publicSenderId),
                    FileTransferFailedReason.ERRORED, VccApplicationException()))

        }
    }

    /**
     * The flag is read every time a ChatFileInfo is built, so it must be set before
     * startTransmission for the started event to carry it.
     */
    override fun setFileIsHistorical() {
        _isFileHistorical = true
    }

    override fun startTransmission() {
        Timber.d("startTransmission")
        // Published before super.startTransmission so listeners get the started event before any
        // progress event.
        interactionEventAggregator.publish(
            FileDownloadStartedEvent(fileTransmissionInfo.toChatFileInfo(_isFileHistorical, publicSenderId)))

        super.startTransmission()
    }

    /**
     * Requests the chunk at the current offset from the history service.
     */
    override fun transmitChunkHistoricalImpl() {
        val getChunkHistoricalRequest = GetFileChunkRequest()
        getChunkHistoricalRequest.fileId = getSendFileStartedDtoEvent().dto.fileId
        getChunkHistoricalRequest.offset = offset
        getChunkHistoricalRequest.size = chunkSize

        Timber.d("transmitChunkHistoricalImpl, getChunkHistoricalRequest: %s", getChunkHistoricalRequest)

        // Completes right away; the chunk itself arrives through the service callbacks
        Completable.create { emitter ->
            emitter.onComplete()
            customerFileDownloadService.getHistoryFileChunk(
                getChunkHistoricalRequest,
                {
                    Timber.d("customerFileDownloadService.getHistoryFileChunk, arg: %s", it)
                    // transmissionPercentage is read before onGetFileChunkHistoricalCompleted
                    // handles this chunk.
                    interactionEventAggregator.publish(
                        FileDownloadProgressEvent(
                            fileTransmissionInfo.toChatFileInfo(_isFileHistorical, publicSenderId),
                            transmissionPercentage.toFloat())
                    )
                    onGetFileChunkHistoricalCompleted(it)
                },
                {
                    emitter.onError(it)
                    Timber.e("customerFileDownloadService.getHistoryFileChunk, exception: %s", it)
                    // Service failures go to the same historical error handler as an overflowing
                    // chunk.
                    onTransmitChunkHistoricalError(it)
                }
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribeCompletableWithDefaults()
    }

    /**
     * Unlike the history path, this Completable finishes only when the client service answers.
     */
    override fun transmitChunkImpl() {
        val getChunkRequest = GetFileChunkRequest()
        getChunkRequest.fileId = getSendFileStartedDtoEvent().dto.fileId
        getChunkRequest.offset = offset
        getChunkRequest.size = chunkSize

        Timber.d("transmitChunkImpl, getChunkRequest: %s", getChunkRequest)

        // The request is issued on the io scheduler; which thread runs the callbacks depends on
        // the service.
        Completable.create {emitter ->
                clientOperationService.getFileChunk(
                    getChunkRequest, {
                        Timber.d("clientOperationService.getFileChunk, response: %s", it)
                        // Completion is signalled before the progress event is published and
                        // before the chunk is appended.
                        emitter.onComplete()
                        interactionEventAggregator.publish(FileDownloadProgressEvent(
                            fileTransmissionInfo.toChatFileInfo(_isFileHistorical, publicSenderId),
                            transmissionPercentage.toFloat()))
                        onGetFileChunkCompleted(it)
                    },{
                        emitter.onError(it)
                        Timber.e(it,"clientOperationService.getFileChunk, exception")
                        // Service failures go to the same error handler that
                        // onGetFileChunkCompleted uses for an overflowing chunk.
                        onTransmitChunkError(it)
                    })
        }.subscribeOn(Schedulers.io())
            .subscribeCompletableWithDefaults()
    }
}
