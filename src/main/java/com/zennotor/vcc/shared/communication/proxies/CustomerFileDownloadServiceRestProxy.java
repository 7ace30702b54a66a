/*
 * Proxy for the "CustomerFileDownload" remote service, with three history-file operations: listing
 * files, fetching a preview and fetching a file chunk. Every method forwards its request, the
 * matching response class and its callbacks to the inherited syncCall under a fixed operation
 * name. Each operation has a plain overload and one that also takes a callback receiving an
 * Exception.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetFileChunkRequest;
import com.zennotor.vcc.android.rest.GetFileChunkResponse;
import com.zennotor.vcc.android.rest.GetFilePreviewRequest;
import com.zennotor.vcc.android.rest.GetFilePreviewResponse;
import com.zennotor.vcc.android.rest.GetHistoryFileListRequest;
import com.zennotor.vcc.android.rest.GetHistoryFileListResponse;
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class CustomerFileDownloadServiceRestProxy extends RestProxyBase implements ICustomerFileDownloadService {
   @Override
   public void getHistoryFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> callback) {
      // The operation string "GetHistoryFileChunk" is paired with the general GetFileChunkRequest
      // and GetFileChunkResponse types rather than history-specific ones.
      this.syncCall("GetHistoryFileChunk", request, GetFileChunkResponse.class, callback);
   }

   @Override
   public void getHistoryFilePreview(GetFilePreviewRequest request, Action1<GetFilePreviewResponse> callback) {
      this.syncCall("GetHistoryFilePreview", request, GetFilePreviewResponse.class, callback);
   }

   @Override
   public void getHistoryFilesList(GetHistoryFileListRequest request, Action1<GetHistoryFileListResponse> callback) {
      // The operation string is "GetHistoryFilesList", with a plural Files, unlike the method and
      // request type names. It is passed on as written, so changing it changes the operation that
      // syncCall receives.
      this.syncCall("GetHistoryFilesList", request, GetHistoryFileListResponse.class, callback);
   }

   /**
    * These are the same three operations as above with an added failure callback. Each must use
    * the same operation name and response class as its single-callback twin.
    */
   @Override
   public void getHistoryFileChunk(GetFileChunkRequest request, Action1<GetFileChunkResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("GetHistoryFileChunk", request, GetFileChunkResponse.class, callback, failedCb);
   }

   @Override
   public void getHistoryFilePreview(GetFilePreviewRequest request, Action1<GetFilePreviewResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("GetHistoryFilePreview", request, GetFilePreviewResponse.class, callback, failedCb);
   }

   @Override
   public void getHistoryFilesList(GetHistoryFileListRequest request, Action1<GetHistoryFileListResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("GetHistoryFilesList", request, GetHistoryFileListResponse.class, callback, failedCb);
   }

   public CustomerFileDownloadServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      return "CustomerFileDownload";
   }
}
