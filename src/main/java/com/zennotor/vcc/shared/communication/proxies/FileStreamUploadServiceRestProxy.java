/*
 * Proxy for the "FileStreamUpload" remote service, exposing one UploadFile operation that sends an
 * UploadFileRequest and types the reply as UploadFileResponse. Both overloads are single
 * delegations to the inherited syncCall, and the second adds a callback that receives an
 * Exception.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.UploadFileRequest;
import com.zennotor.vcc.android.rest.UploadFileResponse;
import com.zennotor.vcc.shared.communication.service.IFileStreamUploadService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class FileStreamUploadServiceRestProxy extends RestProxyBase implements IFileStreamUploadService {
   @Override
   public void uploadFile(UploadFileRequest request, Action1<UploadFileResponse> callback) {
      this.syncCall("UploadFile", request, UploadFileResponse.class, callback);
   }

   @Override
   public void uploadFile(UploadFileRequest request, Action1<UploadFileResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("UploadFile", request, UploadFileResponse.class, callback, failedCb);
   }

   public FileStreamUploadServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      // This service name differs from the "FileUpload" name that FileUploadServiceRestProxy
      // reports, so the two proxies name different services.
      return "FileStreamUpload";
   }
}
