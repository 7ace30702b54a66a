/*
 * Proxy for the "CustomerSessionCallback" remote service, with one operation, GetPendingCallbacks.
 * Each overload passes the caller's GetPendingCallbacksRequest and the GetPendingCallbacksResponse
 * class to the inherited syncCall, along with the success callback. The second overload adds a
 * callback for an Exception. The word "callback" names both the Action1 parameters and the data
 * the operation fetches, and these are distinct things.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.GetPendingCallbacksRequest;
import com.zennotor.vcc.android.rest.GetPendingCallbacksResponse;
import com.zennotor.vcc.shared.communication.service.ICustomerSessionCallbackService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class CustomerSessionCallbackServiceRestProxy extends RestProxyBase implements ICustomerSessionCallbackService {
   @Override
   public void getPendingCallbacks(GetPendingCallbacksRequest request, Action1<GetPendingCallbacksResponse> callback) {
      this.syncCall("GetPendingCallbacks", request, GetPendingCallbacksResponse.class, callback);
   }

   @Override
   public void getPendingCallbacks(GetPendingCallbacksRequest request, Action1<GetPendingCallbacksResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("GetPendingCallbacks", request, GetPendingCallbacksResponse.class, callback, failedCb);
   }

   public CustomerSessionCallbackServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      return "CustomerSessionCallback";
   }
}
