/*
 * Three history file queries: the file list, a file preview and a file chunk. Each takes its own
 * request type and hands the matching response type to an Action1. Each query also has a second
 * form with failedCb, an Action1<Exception>.
 */
package com.zennotor.vcc.shared.communication.service;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetFileChunkRequest;
import com.zennotor.vcc.android.rest.GetFileChunkResponse;
import com.zennotor.vcc.android.rest.GetFilePreviewRequest;
import com.zennotor.vcc.android.rest.GetFilePreviewResponse;
import com.zennotor.vcc.android.rest.GetHistoryFileListRequest;
import com.zennotor.vcc.android.rest.GetHistoryFileListResponse;

/**
 * Operations of the "CustomerFileDownload" service, as CustomerFileDownloadServiceRestProxy calls them.
 */
public interface ICustomerFileDownloadService {
    /**
     * Like the other two queries, this returns void, so the GetFileChunkResponse is reachable only
     * inside the callback.
     */
    void getHistoryFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> callback);
    void getHistoryFilePreview(GetFilePreviewRequest request, Action1<GetFilePreviewResponse> callback);
    void getHistoryFilesList(GetHistoryFileListRequest request, Action1<GetHistoryFileListResponse> callback);
    void getHistoryFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> callback, Action1<Exception> failedCb);
    void getHistoryFilePreview(GetFilePreviewRequest request, Action1<GetFilePreviewResponse> callback, Action1<Exception> failedCb);
    void getHistoryFilesList(GetHistoryFileListRequest request, Action1<GetHistoryFileListResponse> callback, Action1<Exception> failedCb);
}
