/*
 * Proxy for the "CustomerAvatars" remote service, exposing one operation,
 * DownloadConsultantAvatar, in two overloads. Each passes the caller's request object, the
 * DownloadAvatarResponse class that types the reply, and the success callback to the inherited
 * syncCall. The second overload also passes a failure callback that receives an Exception.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.DownloadAvatarResponse;
import com.zennotor.vcc.android.rest.DownloadConsultantAvatarRequest;
import com.zennotor.vcc.shared.communication.service.ICustomerAvatarsService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class CustomerAvatarsServiceRestProxy extends RestProxyBase implements ICustomerAvatarsService {
   @Override
   public void downloadConsultantAvatar(DownloadConsultantAvatarRequest request, Action1<DownloadAvatarResponse> callback) {
      this.syncCall("DownloadConsultantAvatar", request, DownloadAvatarResponse.class, callback);
   }

   @Override
   public void downloadConsultantAvatar(DownloadConsultantAvatarRequest request, Action1<DownloadAvatarResponse> callback, Action1<Exception> failedCb) {
      this.syncCall("DownloadConsultantAvatar", request, DownloadAvatarResponse.class, callback, failedCb);
   }

   public CustomerAvatarsServiceRestProxy(IIonWrapper iIon, InteractionConfig config, IRestMessageInspector restInspector, SafeThreadFactory2 safeThreadFactory) {
      super(iIon, config, restInspector, safeThreadFactory);
   }

   @Override
   protected String getServiceName() {
      // "CustomerAvatars" names the service, while "DownloadConsultantAvatar" names the call; the
      // two strings are independent.
      return "CustomerAvatars";
   }
}
