/*
 * Proxy for the "FileUpload" remote service, with four operations: preparing an upload, sending
 * one file chunk, reporting that uploading has finished, and rejecting signing. The prepare and
 * chunk calls return typed responses and pass their response classes to the inherited syncCall.
 * FileUploadingFinished and RejectSigning take Action0 callbacks and use the syncCall form with no
 * response class. Each operation has a plain overload and one that adds a callback receiving an
 * Exception. Nothing in this class enforces an order among the prepare, chunk and finish calls.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.FileUploadingFinishedRequest;
import com.zennotor.vcc.android.rest.RejectSigningRequest;
import com.zennotor.vcc.android.rest.UploadFileChunkRequest;
import com.zennotor.vcc.android.rest.UploadFileChunkResponse;
import com.zennotor.vcc.android.rest.UploadFilePrepareRequest;
import com.zennotor.vcc.android.rest.UploadFilePrepareResponse;
import com.zennotor.vcc.shared.communication.service.IFileUploadService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class FileUploadServiceRestProxy extends RestProxyBase implements IFileUploadService {
   @Override
   public void fileUploadingFinished(FileUploadingFinishedRequest request, Action0 callback) {
      // The Action0 callback signals success without any reply data, so no response class is
      // given.
      this.syncCall("FileUploadingFinished", request, callback);
   }

   @Override
   public void rejectSigning(RejectSigningRequest request, Action0 callback) {
      this.syncCall("RejectSigning", request, callback);
   }

   @Override
   public void uploadFileChunk(UploadFileChunkRequest request, Action1<UploadFileChunkResponse> callback) {
      this.syncCall("UploadFileChunk", request, UploadFileChunkResponse.class, callback);
   }

   @Override
   public void uploadFilePrepare(UploadFilePrepareRequest request, Action1<UploadFilePrepareResponse> callback) {
      // The reply goes only to the callback. This proxy has no fields, so nothing from the reply
      // is kept here for later chunk or finish calls.
      this.syncCall("UploadFilePrepare", request, UploadFilePrepareResponse.class, callback);
   }

   @Override
   public void fileUploadingFinished(FileUploadingFinishedRequest request, Action0 callback, Action1<Exception> failedCb) {
      this.syncCall("FileUploadingFinished", request, callback, failedCb);
   }

   @Override
   public void rejectSigning(RejectSigningRequest request, Action0 callback, Action1<Exception> failedCb) {
      this.syncCall("RejectSigning", request, callback, failedCb);
   }

   @Override
   public void uploadFileChunk(UploadFileChunkRequest request, Action1<UploadFileChunkResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("UploadFileChunk", request, UploadFileChunkResponse.class, callback, failedCb);
   }

   @Override
   public void uploadFilePrepare(UploadFilePrepareRequest request, Action1<UploadFilePrepareResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("UploadFilePrepare", request, UploadFilePrepareResponse.class, callback, failedCb);
   }

   public FileUploadServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      return "FileUpload";
   }
}
