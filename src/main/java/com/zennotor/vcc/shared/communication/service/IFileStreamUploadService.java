/*
 * Uploads a file given as an UploadFileRequest and passes the UploadFileResponse to a callback.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.UploadFileRequest;
import com.zennotor.vcc.android.rest.UploadFileResponse;

/**
 * Operations of the "FileStreamUpload" service, as FileStreamUploadServiceRestProxy calls them.
 */
public interface IFileStreamUploadService {
    void uploadFile(UploadFileRequest request, Action1<UploadFileResponse> callback);
    /**
     * Adds failedCb to receive an Exception.
     */
    void uploadFile(UploadFileRequest request, Action1<UploadFileResponse> callback, Action1<Exception> failedCb);
}
