/*
 * Proxy for the "Hash" remote service, exposing one operation, GetInitParamsForInteractionType. It
 * sends a GetInitParamsForInteractionTypeRequest and types its reply as
 * GetInitParamsForInteractionTypeResponse. Both overloads delegate in one line to the inherited
 * syncCall, and the second adds a callback that receives an Exception.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetInitParamsForInteractionTypeRequest;
import com.zennotor.vcc.android.rest.GetInitParamsForInteractionTypeResponse;
import com.zennotor.vcc.shared.communication.service.IHashService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class HashServiceRestProxy extends RestProxyBase implements IHashService {
   @Override
   public void getInitParamsForInteractionType(GetInitParamsForInteractionTypeRequest request, Action1<GetInitParamsForInteractionTypeResponse> callback) {
      this.syncCall("GetInitParamsForInteractionType", request, GetInitParamsForInteractionTypeResponse.class, callback);
   }

   @Override
   public void getInitParamsForInteractionType(GetInitParamsForInteractionTypeRequest request, Action1<GetInitParamsForInteractionTypeResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("GetInitParamsForInteractionType", request, GetInitParamsForInteractionTypeResponse.class, callback, failedCb);
   }

   public HashServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      // The service name and the operation name are independent strings. Renaming either Java
      // method leaves both strings unchanged.
      return "Hash";
   }
}
