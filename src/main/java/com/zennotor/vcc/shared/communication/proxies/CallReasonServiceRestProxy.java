/*
 * Fetches call-reason configuration and submits call-reason data through the inherited syncCall.
 * "GetConfiguration" returns a CallReasonConfigDto to an Action1. "SubmitData" sends a
 * CallReasonDataDto with no response class, so completion is signalled through a no-argument
 * Action0.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CallReasonConfigDto;
import com.zennotor.vcc.android.rest.CallReasonDataDto;
import com.zennotor.vcc.shared.communication.service.ICallReasonService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class CallReasonServiceRestProxy extends RestProxyBase implements ICallReasonService {
   public CallReasonServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig configuration, IRestMessageInspector messageInspector, SafeThreadFactory2 threadFactory) {
      super(ionWrapper, configuration, messageInspector, threadFactory);
   }

   @Override
   protected String getServiceName() {
      return "CallReason";
   }

   @Override
   public void getConfiguration(Action1<CallReasonConfigDto> callback) {
      this.syncCall("GetConfiguration", CallReasonConfigDto.class, callback);
   }

   @Override
   public void submitData(CallReasonDataDto callReasonData, Action0 callback) {
      this.syncCall("SubmitData", callReasonData, callback);
   }

   @Override
   public void getConfiguration(Action1<CallReasonConfigDto> callback, Action1<Exception> errorCallback) {
      this.syncCall("GetConfiguration", CallReasonConfigDto.class, callback, errorCallback);
   }

   @Override
   public void submitData(CallReasonDataDto callReasonData, Action0 callback, Action1<Exception> errorCallback) {
      // Keeps the same argument order as the overload without an error callback, with the
      // Exception callback added last.
      this.syncCall("SubmitData", callReasonData, callback, errorCallback);
   }
}
