/*
 * Proxy for the "CustomerKnowYourCustomer" remote service, exposing one operation, GetProcessInfo.
 * The operation sends no request object and types its reply as
 * KnowYourCustomerProcessInfoResponse. Both overloads delegate to the inherited syncCall, and the
 * second also passes a callback that receives an Exception.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.KnowYourCustomerProcessInfoResponse;
import com.zennotor.vcc.shared.communication.service.ICustomerKnowYourCustomerService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class CustomerKnowYourCustomerServiceRestProxy extends RestProxyBase implements ICustomerKnowYourCustomerService {
   @Override
   public void getProcessInfo(Action1<KnowYourCustomerProcessInfoResponse> callback) {
      // This uses the syncCall form without a request argument, so only the operation name, the
      // response class and the callback are passed on.
      this.syncCall("GetProcessInfo", KnowYourCustomerProcessInfoResponse.class, callback);
   }

   @Override
   public void getProcessInfo(Action1<KnowYourCustomerProcessInfoResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("GetProcessInfo", KnowYourCustomerProcessInfoResponse.class, callback, failedCb);
   }

   public CustomerKnowYourCustomerServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      return "CustomerKnowYourCustomer";
   }
}
