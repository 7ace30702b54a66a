/*
 * Exposes the agent-info operation through the inherited syncCall. It passes the operation name
 * "GetAgentInfo" and AgentInfoResponse.class, and the caller's Action1 is typed to receive that
 * response. The constructor forwards its four collaborators unchanged to RestProxyBase.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.AgentInfoResponse;
import com.zennotor.vcc.shared.communication.service.IAgentInfoService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class AgentInfoServiceRestProxy extends RestProxyBase implements IAgentInfoService {
   public AgentInfoServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig configuration, IRestMessageInspector messageInspector, SafeThreadFactory2 threadFactory) {
      super(ionWrapper, configuration, messageInspector, threadFactory);
   }

   @Override
   protected String getServiceName() {
      return "AgentInfo";
   }

   @Override
   public void getAgentInfo(Action1<AgentInfoResponse> callback) {
      this.syncCall("GetAgentInfo", AgentInfoResponse.class, callback);
   }

   @Override
   public void getAgentInfo(Action1<AgentInfoResponse> callback, Action1<Exception> errorCallback) {
      // Same operation as the single-callback overload; the extra errorCallback, typed to take an
      // Exception, is passed on to syncCall as well.
      this.syncCall("GetAgentInfo", AgentInfoResponse.class, callback, errorCallback);
   }
}
