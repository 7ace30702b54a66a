/*
 * Proxy for the "HistogramDataCollection" remote service, with one operation that forwards an
 * UpdateHistogramDataRequest and types the reply as UpdateHistogramDataResponse. Both overloads
 * are single delegations to the inherited syncCall, and the second adds a callback that receives
 * an Exception.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.UpdateHistogramDataRequest;
import com.zennotor.vcc.android.rest.UpdateHistogramDataResponse;
import com.zennotor.vcc.shared.communication.service.IHistogramDataCollectionService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class HistogramDataCollectionServiceRestProxy extends RestProxyBase implements IHistogramDataCollectionService {
   @Override
   public void uploadHistogramDataChunk(UpdateHistogramDataRequest request, Action1<UpdateHistogramDataResponse> callback) {
      // The operation string is "UploadHistogramDataChunk", while the request and response types
      // are named Update. The string, not the type names, is what syncCall receives as the
      // operation.
      this.syncCall("UploadHistogramDataChunk", request, UpdateHistogramDataResponse.class, callback);
   }

   @Override
   public void uploadHistogramDataChunk(UpdateHistogramDataRequest request, Action1<UpdateHistogramDataResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("UploadHistogramDataChunk", request, UpdateHistogramDataResponse.class, callback, failedCb);
   }

   public HistogramDataCollectionServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      return "HistogramDataCollection";
   }
}
