/*
 * Builds WebRtcTurnAuthenticationProvider objects from three Providers: the interaction object,
 * the TURN URL manager and a time source. create wraps the Providers in a factory. get pulls one
 * value from each Provider and passes them to newInstance, which calls the constructor. The
 * factory holds no state beyond the three Providers, so whether repeated get calls share
 * dependencies depends on those Providers.
 */
package com.zennotor.vcc.android.webrtc.providers;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ITimeProvider;

public final class WebRtcTurnAuthenticationProvider_Factory implements Factory<WebRtcTurnAuthenticationProvider> {
  /**
   * Read on every get call and never cached in this class.
   */
  private final Provider<IInteractionObject> interactionObjectProvider;

  private final Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider;

  private final Provider<ITimeProvider> timeProvider;

  public WebRtcTurnAuthenticationProvider_Factory(
          Provider<IInteractionObject> interactionObjectProvider,
          Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider,
          Provider<ITimeProvider> timeProvider) {
    this.interactionObjectProvider = interactionObjectProvider;
    this.webRtcTurnUrlManagerProvider = webRtcTurnUrlManagerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public WebRtcTurnAuthenticationProvider get() {
    // Arguments follow constructor order: interaction object, URL manager, time provider.
    return newInstance(interactionObjectProvider.get(), webRtcTurnUrlManagerProvider.get(), timeProvider.get());
  }

  public static WebRtcTurnAuthenticationProvider_Factory create(
      Provider<IInteractionObject> interactionObjectProvider,
      Provider<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider,
      Provider<ITimeProvider> timeProvider) {
    return new WebRtcTurnAuthenticationProvider_Factory(interactionObjectProvider, webRtcTurnUrlManagerProvider, timeProvider);
  }

  public static WebRtcTurnAuthenticationProvider newInstance(IInteractionObject interactionObject,
      WebRtcTurnUrlManager webRtcTurnUrlManager, ITimeProvider timeProvider) {
    return new WebRtcTurnAuthenticationProvider(interactionObject, webRtcTurnUrlManager, timeProvider);
  }
}
