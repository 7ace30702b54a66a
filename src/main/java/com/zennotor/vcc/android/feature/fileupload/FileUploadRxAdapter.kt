/*
 * Turns the three callback-based upload calls of IFileUploadService, reached through
 * FileUploadServiceHelper, into RxJava types: a Completable for the finishing call and a Single
 * each for chunk upload and prepare. Each public method creates an emitter or a subject and hands
 * the helper a success callback and a failure callback. Those callbacks log through Timber and
 * then signal that emitter or subject. The finishing call starts as soon as its method is invoked,
 * while the two Single methods call the service only on subscription, once per subscriber. The
 * adapter holds no state beyond the injected service.
 */
package com.zennotor.vcc.android.feature.fileupload

import injection.config.AppScope
import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.FileUploadingFinishedRequest
import com.zennotor.vcc.android.rest.UploadFileChunkRequest
import com.zennotor.vcc.android.rest.UploadFileChunkResponse
import com.zennotor.vcc.android.rest.UploadFileChunkResult
import com.zennotor.vcc.android.rest.UploadFilePrepareRequest
import com.zennotor.vcc.android.rest.UploadFilePrepareResponse
import com.zennotor.vcc.shared.communication.service.IFileUploadService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.CompletableSubject
import timber.log.Timber

@AppScope
class FileUploadRxAdapter(
    private val uploadService: IFileUploadService
) {

    /**
     * The service call is made here, before anyone subscribes. The returned CompletableSubject
     * keeps its terminal event, so a subscriber arriving after completion or failure still
     * receives it, and subscribing twice does not repeat the call.
     */
    fun fileUploadingFinished(fileUploadingFinishedRequest: FileUploadingFinishedRequest) : Completable {
        Timber.d("fileUploadingFinished, fileUploadingFinishedRequest: $fileUploadingFinishedRequest")
        val completableSubject = CompletableSubject.create()
        FileUploadServiceHelper.fileUploadingFinished(
            uploadService,
            fileUploadingFinishedRequest,
            Action0 {
                onFileUploadingFinishedComplete(
                    fileUploadingFinishedRequest,
                    completableSubject
                )
            },
            Action1 {
                onFileUploadingFinishedError(
                    fileUploadingFinishedRequest,
                    completableSubject,
                    it
                )
            }
        )

        return completableSubject
    }

    /**
     * Completes the subject created by fileUploadingFinished when the service reports success, on
     * whatever thread runs that callback.
     */
    private fun onFileUploadingFinishedComplete(
        fileUploadingFinishedRequest: FileUploadingFinishedRequest,
        completableSubject: CompletableSubject
    ) {
        Timber.d("fileUploadingFinished, complete, fileUploadingFinishedRequest: $fileUploadingFinishedRequest")
        completableSubject.onComplete()
    }

    private fun onFileUploadingFinishedError(
        fileUploadingFinishedRequest: FileUploadingFinishedRequest,
        completableSubject: CompletableSubject,
        exception: Exception
    ) {
        Timber.d("fileUploadingFinished, exception: $exception, fileUploadingFinishedRequest: $fileUploadingFinishedRequest")
        completableSubject.onError(exception)
    }


    /**
     * Nothing is sent until subscription. Each subscribe runs a separate chunk upload, so retrying
     * the returned Single resends the same request.
     */
    fun uploadFileChunk(uploadFileChunkRequest: UploadFileChunkRequest)
            : Single<UploadFileChunkResponse> {

        Timber.d("uploadFileChunk, request, uploadFileChunkRequest: $uploadFileChunkRequest")
        return Single.create { emitter: SingleEmitter<UploadFileChunkResponse> ->
            doUploadFileChunk(
                adapter = this,
                uploadFileChunkRequest,
                emitter
            )
        }
    }

    /**
     * adapter is always the instance that built the Single, so adapter.uploadService is this
     * object's own service. The two handlers below are the only code that terminates the emitter.
     */
    private fun doUploadFileChunk(
        adapter: FileUploadRxAdapter,
        uploadFileChunkRequest: UploadFileChunkRequest,
        emitter: SingleEmitter<UploadFileChunkResponse>
    ) {

        FileUploadServiceHelper.uploadFileChunk(
            adapter.uploadService,
            uploadFileChunkRequest,
            Action1 {
                onUploadFileChunkSuccess(
                    uploadFileChunkRequest,
                    emitter, it
                )
            },
            Action1 {
                onUploadFileChunkError(
                    uploadFileChunkRequest,
                    emitter, it
                )
            }
        )
    }

    private fun onUploadFileChunkSuccess(
        uploadFileChunkRequest: UploadFileChunkRequest,
        emitter: SingleEmitter<UploadFileChunkResponse>,
        response: UploadFileChunkResponse
    ) {

        Timber.d("uploadFileChunk, success, response: $response (uploadFileChunkRequest: $uploadFileChunkRequest)")
        // A delivered response still counts as a failure unless its result is Success. For
        // example, any other UploadFileChunkResult reaches subscribers as an IllegalStateException
        // and the response itself is dropped, so only Success responses are ever emitted.
        if (response.result == UploadFileChunkResult.Success) {
            emitter.onSuccess(response)
        } else {
            emitter.onError(IllegalStateException(("result is not Success")))
        }

    }

    /**
     * Service-side failures pass through unchanged, so subscribers see the service's own exception
     * rather than a wrapped one.
     */
    private fun onUploadFileChunkError(
        uploadFileChunkRequest: UploadFileChunkRequest,
        emitter: SingleEmitter<UploadFileChunkResponse>,
        exception: Exception
    ) {

        Timber.e("uploadFileChunk, failure, exception $exception (uploadFileChunkRequest: $uploadFileChunkRequest)")
        emitter.onError(exception)

    }

    /**
     * Same subscription-driven pattern as uploadFileChunk: one prepare call per subscriber, and
     * none before subscribe.
     */
    fun uploadFilePrepare(uploadFilePrepareRequest: UploadFilePrepareRequest)
            : Single<UploadFilePrepareResponse> {

        Timber.d("uploadFilePrepare, uploadFilePrepareRequest: $uploadFilePrepareRequest")

        return Single.create { emitter: SingleEmitter<UploadFilePrepareResponse> ->
            doUploadFilePrepare(
                adapter = this,
                uploadFilePrepareRequest,
                emitter
            )
        }
    }

    private fun doUploadFilePrepare(
        adapter: FileUploadRxAdapter,
        uploadFilePrepareRequest: UploadFilePrepareRequest,
        emitter: SingleEmitter<UploadFilePrepareResponse>
    ) {

        FileUploadServiceHelper.uploadFilePrepare(
            adapter.uploadService,
            uploadFilePrepareRequest,
            Action1 {
                onUploadFilePrepareSuccess(
                    uploadFilePrepareRequest,
                    emitter, it
                )
            },
            Action1 {
                onUploadFilePrepareError(
                    uploadFilePrepareRequest,
                    emitter, it
                )
            }
        )
    }

    /**
     * Unlike the chunk path, the response is emitted without checking any result field, so callers
     * must inspect it themselves.
     */
    private fun onUploadFilePrepareSuccess(
        uploadFilePrepareRequest: UploadFilePrepareRequest,
        emitter: SingleEmitter<UploadFilePrepareResponse>,
        response: UploadFilePrepareResponse
    ) {

        Timber.d("uploadFilePrepare, success, response: $response (uploadFilePrepareRequest: $uploadFilePrepareRequest)")
        emitter.onSuccess(response)
    }

    private fun onUploadFilePrepareError(
        uploadFilePrepareRequest: UploadFilePrepareRequest,
        emitter: SingleEmitter<UploadFilePrepareResponse>,
        exception: Exception
    ) {

        Timber.e("uploadFilePrepare, failure, exception $exception (uploadFilePrepareRequest: $uploadFilePrepareRequest)")
        emitter.onError(exception)

    }
}
