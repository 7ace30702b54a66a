/*
 * Client-side proxy that forwards one key-creation operation to a remote service through the
 * syncCall helpers inherited from RestProxyBase. Both overloads send the operation name
 * "CreateKeysForCurrentParty" with no request object and pass EncryptionIntializationInfo as the
 * response type. They differ only in whether a failure callback that receives an Exception is
 * handed on.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.EncryptionIntializationInfo;
import com.zennotor.vcc.shared.communication.service.ICryptoKeysService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class CryptoKeysServiceRestProxy extends RestProxyBase implements ICryptoKeysService {
   @Override
   public void createKeysForCurrentParty(Action1<EncryptionIntializationInfo> callback) {
      // No request argument exists here, so the syncCall form used takes only the operation name,
      // the response class and the success callback.
      this.syncCall("CreateKeysForCurrentParty", EncryptionIntializationInfo.class, callback);
   }

   @Override
   public void createKeysForCurrentParty(Action1<EncryptionIntializationInfo> callback, Action1<Exception> failedCb) {
      this.syncCall("CreateKeysForCurrentParty", EncryptionIntializationInfo.class, callback, failedCb);
   }

   public CryptoKeysServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      // This is the service name, a separate string from the operation names passed to syncCall
      // above.
      return "CryptoKeys";
   }
}
