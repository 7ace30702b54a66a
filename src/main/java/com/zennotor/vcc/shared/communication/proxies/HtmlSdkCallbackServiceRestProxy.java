/*
 * Proxy for the "HtmlSdkCallback" remote service, exposing one SubmitCallback operation that sends
 * a SubmitCallbackRequest and returns no data. The success callback is an Action0, so both
 * overloads use the syncCall form without a response class. The second overload also passes a
 * callback that receives an Exception.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.SubmitCallbackRequest;
import com.zennotor.vcc.shared.communication.service.IHtmlSdkCallbackService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class HtmlSdkCallbackServiceRestProxy extends RestProxyBase implements IHtmlSdkCallbackService {
   @Override
   public void submitCallback(SubmitCallbackRequest request, Action0 callback) {
      this.syncCall("SubmitCallback", request, callback);
   }

   @Override
   public void submitCallback(SubmitCallbackRequest request, Action0 callback, Action1<Exception> failedCb) {
      this.syncCall("SubmitCallback", request, callback, failedCb);
   }

   public HtmlSdkCallbackServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      return "HtmlSdkCallback";
   }
}
