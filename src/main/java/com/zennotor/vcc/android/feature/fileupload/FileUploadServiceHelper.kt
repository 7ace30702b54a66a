/*
 * Passes upload requests and their success and failure callbacks straight to an
 * IFileUploadService, adding no logic of its own. Each public function hands its arguments to a
 * private invoke function. That function uses the service as a with receiver and calls the service
 * method of the same name with the request and both callbacks. FileUploadRxAdapter supplies
 * callbacks that turn the outcomes into Rx signals.
 */
package com.zennotor.vcc.android.feature.fileupload

import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.FileUploadingFinishedRequest
import com.zennotor.vcc.android.rest.UploadFileChunkRequest
import com.zennotor.vcc.android.rest.UploadFileChunkResponse
import com.zennotor.vcc.android.rest.UploadFilePrepareRequest
import com.zennotor.vcc.android.rest.UploadFilePrepareResponse
import com.zennotor.vcc.shared.communication.service.IFileUploadService

/**
 * Forwards upload calls to the callback-based [IFileUploadService].
 */
internal object FileUploadServiceHelper {

    fun fileUploadingFinished(fileUploadService: IFileUploadService, fileUploadingFinishedRequest: FileUploadingFinishedRequest, onSuccess: Action0, onFailure: Action1<Exception>)
        = with(fileUploadService) service@{
            invokeFileUploadingFinished(
                fileUploadService,
                fileUploadingFinishedRequest,
                onSuccess,
                onFailure
            )
        }

    fun uploadFileChunk(fileUploadService: IFileUploadService, uploadFileChunkRequest: UploadFileChunkRequest, onSuccess: Action1<UploadFileChunkResponse>, onFailure: Action1<Exception>)
        = with(fileUploadService) service@{
            invokeUploadFileChunk(
                fileUploadService,
                uploadFileChunkRequest,
                onSuccess,
                onFailure
            )
        }

    fun uploadFilePrepare(uploadFileService: IFileUploadService, uploadFilePrepareRequest: UploadFilePrepareRequest, onSuccess: Action1<UploadFilePrepareResponse>, onFailure: Action1<Exception>)
        = with(uploadFileService) service@{
            invokeUploadFilePrepare(
                uploadFileService,
                uploadFilePrepareRequest,
                onSuccess,
                onFailure
            )
        }

    private fun invokeFileUploadingFinished(fileUploadingService: IFileUploadService, uploadFilePrepareRequest: FileUploadingFinishedRequest, onSuccess: Action0, onFailure: Action1<Exception>)
            = with(fileUploadingService) service@{
        // This three-argument call binds to the service's own fileUploadingFinished through the
        // with receiver, because this object's function of the same name takes four arguments and
        // would not match.
        fileUploadingFinished(
            uploadFilePrepareRequest,
            onSuccess,
            onFailure
        )
    }

    private fun invokeUploadFileChunk(fileUploadingService: IFileUploadService, uploadFilePrepareRequest: UploadFileChunkRequest, onSuccess: Action1<UploadFileChunkResponse>, onFailure: Action1<Exception>)
            = with(fileUploadingService) service@{
        // As in invokeFileUploadingFinished, the call goes to the service's uploadFileChunk with
        // the request and both callbacks unchanged.
        uploadFileChunk(
            uploadFilePrepareRequest,
            onSuccess,
            onFailure
        )
    }

    private fun invokeUploadFilePrepare(fileUploadingService: IFileUploadService, uploadFilePrepareRequest: UploadFilePrepareRequest, onSuccess: Action1<UploadFilePrepareResponse>, onFailure: Action1<Exception>)
            = with(fileUploadingService) service@{
        // Likewise forwarded to the service's uploadFilePrepare, with the request and both
        // callbacks passed through as given.
        uploadFilePrepare(
            uploadFilePrepareRequest,
            onSuccess,
            onFailure
        )
    }
}
