/*
 * File upload calls. uploadFilePrepare and uploadFileChunk return data (UploadFilePrepareResponse,
 * UploadFileChunkResponse) through an Action1, while fileUploadingFinished and rejectSigning only
 * get an Action0. Each call has a second form with failedCb.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.FileUploadingFinishedRequest;
import com.zennotor.vcc.android.rest.RejectSigningRequest;
import com.zennotor.vcc.android.rest.UploadFileChunkRequest;
import com.zennotor.vcc.android.rest.UploadFileChunkResponse;
import com.zennotor.vcc.android.rest.UploadFilePrepareRequest;
import com.zennotor.vcc.android.rest.UploadFilePrepareResponse;

/**
 * Operations of the "FileUpload" service, as FileUploadServiceRestProxy calls them.
 */
public interface IFileUploadService {
    void fileUploadingFinished(FileUploadingFinishedRequest request, Action0 callback);
    /**
     * Sits among the upload calls but takes a RejectSigningRequest, and it returns no data to its
     * callback.
     */
    void rejectSigning(RejectSigningRequest request, Action0 callback);
    void uploadFileChunk(UploadFileChunkRequest request, Action1<UploadFileChunkResponse> callback);
    /**
     * Its response type differs from uploadFileChunk's, so the two callbacks are not
     * interchangeable.
     */
    void uploadFilePrepare(UploadFilePrepareRequest request, Action1<UploadFilePrepareResponse> callback);
    void fileUploadingFinished(FileUploadingFinishedRequest request, Action0 callback, Action1<Exception> failedCb);
    void rejectSigning(RejectSigningRequest request, Action0 callback, Action1<Exception> failedCb);
    void uploadFileChunk(UploadFileChunkRequest request, Action1<UploadFileChunkResponse> callback, Action1<Exception> failedCb);
    void uploadFilePrepare(UploadFilePrepareRequest request, Action1<UploadFilePrepareResponse> callback, Action1<Exception> failedCb);
}
