/*
 * Uploads an in-memory byte array to a server through IFileUploadService in three phases: a
 * prepare call that returns a file id, chunk-by-chunk transmission driven by the
 * VccFileTransmitter base class through transmitChunkImpl, and a finish call that reports the
 * outcome. startTransmission drops repeated starts, then startTransmissionFlow sends the prepare
 * request and, once it succeeds, publishes a start event and hands control to the base
 * transmission. Each chunk callback reports back to the base class through
 * onTransmitChunkCompleted or onTransmitChunkError. The fileId stored in fileTransmissionInfoDto
 * from the prepare response is read by every later chunk and finish request. Each service call is
 * wrapped in a Completable subscribed on the io scheduler.
 */
package com.zennotor.vcc.shared.business.file

import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.components.chat.toChatFileInfo
import com.zennotor.vcc.android.components.chat.files.events.FileTransferFailedReason
import com.zennotor.vcc.android.exceptions.VccApplicationException
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.android.rest.FileUploadingFinishedRequest
import com.zennotor.vcc.android.rest.UploadFileChunkRequest
import com.zennotor.vcc.android.rest.UploadFileChunkResponse
import com.zennotor.vcc.android.rest.UploadFilePrepareRequest
import com.zennotor.vcc.android.rest.UploadFilePrepareResponse
import com.zennotor.vcc.android.rest.UploadFileType
import com.zennotor.vcc.shared.communication.service.IFileUploadService
import com.zennotor.vcc.shared.communication.service.IMivoZaService
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider
import com.zennotor.vcc.shared.transmission.ByteHelper
import fileTransfer.events.FileUploadFailedEvent
import fileTransfer.events.FileUploadFinishedEvent
import fileTransfer.events.FileUploadProgressEvent
import fileTransfer.events.FileUploadStartedEvent
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import timber.log.Timber

/**
 * The constructor is protected, so only subclasses can create an instance.
 */
internal open class VccFileUploader protected constructor(
    val fileUploadService: IFileUploadService,
    interactionEventAggregator: IInteractionEventAggregator,
    playbackRateEventsProvider: PlaybackRateEventsProvider,
    val bytesToSend: ByteArray,
    val uploadFileType: UploadFileType,
    dto: FileTransmissionInfo,
    fileTransmissionSpeed: FileTransmissionSpeed,
    fileTransmissionConfiguration: IFileTransmissionConfiguration,
    val mivoZaService: IMivoZaService,
) : VccFileTransmitter(interactionEventAggregator, playbackRateEventsProvider, dto, fileTransmissionSpeed, fileTransmissionConfiguration),
    IVccFileUploader {

    /**
     * Starts as the constructor dto, and its fileId is overwritten by the prepare response before
     * any chunk is sent.
     */
    var fileTransmissionInfoDto = dto
    /**
     * Copied into fileTransmissionInfo.path after prepare succeeds, but only when it is neither
     * null nor empty.
     */
    private var filePath: String? = null
    /**
     * Wall-clock milliseconds of the last accepted start; the initial 0 means the first call
     * always passes the 500 ms check.
     */
    var lastTransmissionTimestamp: Long = 0L

    init {
        // Logs the full call stack, so the log shows which code path created each uploader.
        Timber.d("ctor, hashCode: ${hashCode()}, stack: ${Arrays.toString(Throwable().stackTrace)}")
    }

    fun setFilePath(filePath: String?) {
        this.filePath = filePath
    }

    fun cancelMivoZaPhoto() {
        Timber.d("cancelMivoZaPhoto")

        // The cancel request runs on an io thread and its result is only logged.
        Completable.create {
            mivoZaService.cancelMivoZaPhoto {
                Timber.d("mivoZaService.cancelMivoZaPhoto")
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribeWithDefaults()
    }

    private fun finishFileUploading(uploadingFinishedRequest: FileUploadingFinishedRequest) {
        Timber.d("finishFileUploading, uploadingFinishedRequest: $uploadingFinishedRequest")

        // The Completable completes when the server acknowledges the finish and errors with the
        // service exception otherwise.
        Completable.create {
            fileUploadService.fileUploadingFinished(uploadingFinishedRequest, {
                Timber.i("fileUploadService.fileUploadingFinished")

                it.onComplete()

                // The vallerel photo is cancelled only after the server has acknowledged the
                // finish of a cancelled upload.
                if (isCanceled) {
                    cancelMivoZaPhoto()
                }
            }, { exception ->
                Timber.e("fileUploadService.fileUploadingFinished, exception: %s", exception)

                it.onError(exception)
            })
        }
            .subscribeOn(Schedulers.io())
            .subscribeWithDefaults()
    }

    /**
     * Calls the base implementation directly because the override of startTransmission adds the
     * debounce and the prepare step; going through the override here would send another prepare
     * request or be dropped by the debounce.
     */
    private fun runBaseTransmission() {
        Timber.d("runBaseTransmission")
        super.startTransmission()
    }

    private fun startTransmissionFlow() {
        // size is the length of the whole array, not of a chunk; the dto's current fileId is sent
        // as well.
        val uploadFilePrepareRequest = UploadFilePrepareRequest().also {
            it.extension = fileTransmissionInfoDto.extension
            it.name = fileTransmissionInfoDto.name
            it.size = this.bytesToSend.size
            it.uploadFileType = uploadFileType
            it.sendingBack = fileTransmissionInfoDto.isSendingBack
            it.fileId = fileTransmissionInfoDto.fileId
        }

        Timber.d("startTransmissionFlow, uploadFilePrepareRequest: $uploadFilePrepareRequest")

        Completable.create {
            fileUploadService.uploadFilePrepare(uploadFilePrepareRequest, { uploadFilePrepareResponse ->
                it.onComplete()

                // Every later chunk and finish request reads the id from here, so it must be set
                // before runBaseTransmission.
                fileTransmissionInfoDto.fileId = uploadFilePrepareResponse.fileId

                if (this.filePath.isNullOrEmpty().not()) {
                    this.fileTransmissionInfo.path = this.filePath
                }

                uploadFilePrepareRequest.fileId = fileTransmissionInfoDto.fileId

                Timber.i("fileUploadService.uploadFilePrepare, uploadFilePrepareResponse: %s", uploadFilePrepareResponse)

                // Published only after the id and path are set, so listeners receive the
                // server-assigned values.
                interactionEventAggregator.publish(
                    FileUploadStartedEvent(
                        this.fileTransmissionInfo.toChatFileInfo()
                    )
                )

                runBaseTransmission()
            }, { exception ->
                it.onError(exception)

                Timber.e("fileUploadService.uploadFilePrepare, exception: %s", exception)
            })
        }
            .subscribeOn(Schedulers.io())
            .subscribeWithDefaults()
    }

    /**
     * The base class reads the payload through this method.
     */
    override fun getBytes(): ByteArray {
        return bytesToSend
    }

    override fun notifyTransmissionFinished(result: FileTransmissionFinishedResult) {
        val uploadingFinishedRequest = FileUploadingFinishedRequest().also {
            it.fileId = fileTransmissionInfoDto.fileId.toString()
            it.result = result
            it.fileType = uploadFileType
        }

        Timber.d("notifyTransmissionFinished, result: $result, uploadingFinishedRequest: $uploadingFinishedRequest")

        // The finish request is sent on an io thread and is not awaited, so the events below are
        // published before the server replies.
        finishFileUploading(uploadingFinishedRequest)

        // Success publishes a finished event; Cancelled publishes a failed event with reason
        // CANCELLED; any other result publishes a failed event with reason ERRORED.
        when (result) {
            FileTransmissionFinishedResult.Success -> {
                super.interactionEventAggregator.publish(
                    FileUploadFinishedEvent(
                        this.fileTransmissionInfo.toChatFileInfo(),
                        result
                    )
                )
            }
            FileTransmissionFinishedResult.Cancelled -> {
                super.interactionEventAggregator.publish(
                    FileUploadFailedEvent(
                        this.fileTransmissionInfo.toChatFileInfo(),
                        FileTransferFailedReason.CANCELLED,
                        VccApplicationException()
                    )
                )
            }
            else -> {
                super.interactionEventAggregator.publish(
                    FileUploadFailedEvent(
                        this.fileTransmissionInfo.toChatFileInfo(),
                        FileTransferFailedReason.ERRORED,
                        VccApplicationException()
                    )
                )
            }
        }
    }

    /**
     * Historical transmissions are only logged here.
     */
    override fun notifyTransmissionHistoricalFinished(result: FileTransmissionFinishedResult) {
        Timber.d("notifyTransmissionHistoricalFinished, result: $result")
    }

    override fun startTransmission() {
        Timber.d("startTransmission, lastTransmissionTimestamp: $lastTransmissionTimestamp")

        // Used only in the log message below.
        val currentTransmissionTimeWithThreshold = System.currentTimeMillis() - 500

        // Ignore repeated start requests within 500 ms of the previous one.
        if (lastTransmissionTimestamp >= System.currentTimeMillis() - 500) {
            Timber.d(
                "startTransmission, lastTransmissionTimestamp: %s, currentTransmissionTimeWithThreshold: %s",
                lastTransmissionTimestamp,
                currentTransmissionTimeWithThreshold
            )

            return
        }

        // Set before the prepare request is sent, so a second start within 500 ms is ignored even
        // if the prepare request later fails.
        lastTransmissionTimestamp = System.currentTimeMillis()

        startTransmissionFlow()
    }

    /**
     * Historical chunk transmission is only logged here.
     */
    override fun transmitChunkHistoricalImpl() {
        Timber.d("transmitChunkHistoricalImpl")
    }

    override fun transmitChunkImpl() {
        // Slices the payload from the base class's current offset; chunkSize must already be set,
        // or the !! throws. The local name shadows the property for the rest of this method.
        val bytesToSend = ByteHelper.getChunkOfArray(bytesToSend, this.offset, this.chunkSize!!)

        val uploadFileChunkRequest = UploadFileChunkRequest().also {
            it.bytes = bytesToSend
            it.fileId = fileTransmissionInfoDto.fileId
            it.offset = this.offset
        }

        Timber.d("transmitChunkImpl, uploadFileChunkRequest: $uploadFileChunkRequest")

        Completable.create {
            fileUploadService.uploadFileChunk(uploadFileChunkRequest, { uploadFileChunkResponse ->
                it.onComplete()

                Timber.i("fileUploadService.uploadFileChunk, uploadFileChunkResponse: %s", uploadFileChunkResponse)

                // Passes the length of the slice that was actually sent, which is what the base
                // class is told was transmitted.
                this.onTransmitChunkCompleted(bytesToSend.count(), uploadFileChunkResponse, false)
            }, { exception ->
                it.onError(exception)

                Timber.e(exception, "fileUploadService.uploadFileChunk, exception")

                this.onTransmitChunkError(exception)
            })
        }
            .subscribeOn(Schedulers.io())
            .subscribeWithDefaults()

        // Published right after the request is dispatched, not after the server replies, so it
        // carries transmissionPercentage as it stands before this chunk is acknowledged.
        super.interactionEventAggregator.publish(
            FileUploadProgressEvent(
                this.fileTransmissionInfo.toChatFileInfo(),
                this.transmissionPercentage.toFloat()
            )
        )
    }
}
