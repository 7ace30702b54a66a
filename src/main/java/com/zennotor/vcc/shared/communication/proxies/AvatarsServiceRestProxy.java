/*
 * Forwards avatar downloads to the inherited syncCall. It sends the caller's
 * DownloadPublicAvatarRequest under the operation name "DownloadAvatar" and names
 * DownloadAvatarResponse.class as the type handed to the callback. Both overloads use the same
 * name and request; the second also passes an Exception callback.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.DownloadAvatarResponse;
import com.zennotor.vcc.android.rest.DownloadPublicAvatarRequest;
import com.zennotor.vcc.shared.communication.service.IAvatarsService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class AvatarsServiceRestProxy extends RestProxyBase implements IAvatarsService {
   public AvatarsServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig configuration, IRestMessageInspector messageInspector, SafeThreadFactory2 threadFactory) {
      super(ionWrapper, configuration, messageInspector, threadFactory);
   }

   @Override
   protected String getServiceName() {
      return "Avatars";
   }

   @Override
   public void downloadAvatar(DownloadPublicAvatarRequest request, Action1<DownloadAvatarResponse> callback) {
      // Unlike the no-argument operations in the other proxies, this syncCall form takes a request
      // object between the operation name and the response class.
      this.syncCall("DownloadAvatar", request, DownloadAvatarResponse.class, callback);
   }

   @Override
   public void downloadAvatar(DownloadPublicAvatarRequest request, Action1<DownloadAvatarResponse> callback, Action1<Exception> errorCallback) {
      this.syncCall("DownloadAvatar", request, DownloadAvatarResponse.class, callback, errorCallback);
   }
}
