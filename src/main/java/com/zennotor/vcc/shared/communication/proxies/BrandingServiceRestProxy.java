/*
 * Reads client-app branding resources through the inherited syncCall. "GetClientAppColors" yields
 * a ClientAppColorResourcesDto and "GetClientAppImages" a ClientAppImageResourcesDto, and neither
 * sends a request object. Each operation has a callback-only overload and one that also takes an
 * Exception callback; the two differ only in that extra argument.
 */
package com.zennotor.vcc.shared.communication.proxies;

import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.ClientAppColorResourcesDto;
import com.zennotor.vcc.android.rest.ClientAppImageResourcesDto;
import com.zennotor.vcc.shared.communication.service.IBrandingService;

import app.sync.SafeThreadFactory2;

import app.config4.InteractionConfig;

public class BrandingServiceRestProxy extends RestProxyBase implements IBrandingService {
   public BrandingServiceRestProxy(IIonWrapper ionWrapper, InteractionConfig configuration, IRestMessageInspector messageInspector, SafeThreadFactory2 threadFactory) {
      super(ionWrapper, configuration, messageInspector, threadFactory);
   }

   @Override
   protected String getServiceName() {
      return "Branding";
   }

   @Override
   public void getClientAppColors(Action1<ClientAppColorResourcesDto> callback) {
      // The operation name string and the response class are given separately, so renaming an
      // operation means changing the string in both of its overloads.
      this.syncCall("GetClientAppColors", ClientAppColorResourcesDto.class, callback);
   }

   @Override
   public void getClientAppImages(Action1<ClientAppImageResourcesDto> callback) {
      this.syncCall("GetClientAppImages", ClientAppImageResourcesDto.class, callback);
   }

   @Override
   public void getClientAppColors(Action1<ClientAppColorResourcesDto> callback, Action1<Exception> errorCallback) {
      this.syncCall("GetClientAppColors", ClientAppColorResourcesDto.class, callback, errorCallback);
   }

   @Override
   public void getClientAppImages(Action1<ClientAppImageResourcesDto> callback, Action1<Exception> errorCallback) {
      this.syncCall("GetClientAppImages", ClientAppImageResourcesDto.class, callback, errorCallback);
   }
}
