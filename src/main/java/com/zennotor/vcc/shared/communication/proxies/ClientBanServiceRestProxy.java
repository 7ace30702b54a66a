/*
 * Asks the client-ban service whether an interaction may be created. It sends a
 * CanCreateInteractionRequest as "CanCreateInteraction" through the inherited syncCall and hands a
 * CanCreateInteractionResponse to the callback. The constructor passes its collaborators straight
 * to RestProxyBase, and the two overloads differ only by the optional Exception callback.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.CanCreateInteractionRequest;
import com.zennotor.vcc.android.rest.CanCreateInteractionResponse;
import com.zennotor.vcc.shared.communication.service.IClientBanService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class ClientBanServiceRestProxy extends RestProxyBase implements IClientBanService {
   public ClientBanServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig configuration, IRestMessageInspector messageInspector, SafeThreadFactory2 threadFactory) {
      super(ionWrapper, configuration, messageInspector, threadFactory);
   }

   @Override
   protected String getServiceName() {
      return "ClientBan";
   }

   @Override
   public void canCreateInteraction(CanCreateInteractionRequest request, Action1<CanCreateInteractionResponse> callback) {
      this.syncCall("CanCreateInteraction", request, CanCreateInteractionResponse.class, callback);
   }

   @Override
   public void canCreateInteraction(CanCreateInteractionRequest request, Action1<CanCreateInteractionResponse> callback, Action1<Exception> errorCallback) {
      // Only this overload gives syncCall a callback for an Exception; the other overload passes
      // none.
      this.syncCall("CanCreateInteraction", request, CanCreateInteractionResponse.class, callback, errorCallback);
   }
}
