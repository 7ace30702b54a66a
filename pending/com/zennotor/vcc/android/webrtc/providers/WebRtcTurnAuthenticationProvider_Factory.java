package com.zennotor.vcc.android.webrtc.providers;

import L20.a_2;

import aW.e_2;

import com.zennotor.vcc.android.webrtc.turnurls.WebRtcTurnUrlManager;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ITimeProvider;

/**
 * Builds a WebRtcTurnAuthenticationProvider from three held providers. None of them is resolved
 * until get() runs.
 */
public final class WebRtcTurnAuthenticationProvider_Factory implements e_2<WebRtcTurnAuthenticationProvider> {
  private final a_2<IInteractionObject> interactionObjectProvider;

  private final a_2<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider;

  private final a_2<ITimeProvider> timeProvider;

  public WebRtcTurnAuthenticationProvider_Factory(
          a_2<IInteractionObject> interactionObjectProvider,
          a_2<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider,
          a_2<ITimeProvider> timeProvider) {
    this.interactionObjectProvider = interactionObjectProvider;
    this.webRtcTurnUrlManagerProvider = webRtcTurnUrlManagerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public WebRtcTurnAuthenticationProvider get() {
    // Each call creates a new instance and asks each provider once, in constructor order:
    // interaction object, TURN URL manager, time provider.
    return newInstance(interactionObjectProvider.get(), webRtcTurnUrlManagerProvider.get(), timeProvider.get());
  }

  public static WebRtcTurnAuthenticationProvider_Factory create(
      a_2<IInteractionObject> interactionObjectProvider,
      a_2<WebRtcTurnUrlManager> webRtcTurnUrlManagerProvider,
      a_2<ITimeProvider> timeProvider) {
    return new WebRtcTurnAuthenticationProvider_Factory(interactionObjectProvider, webRtcTurnUrlManagerProvider, timeProvider);
  }

  /**
   * Use this when the dependencies are already resolved; it skips the providers.
   */
  public static WebRtcTurnAuthenticationProvider newInstance(IInteractionObject interactionObject,
      WebRtcTurnUrlManager webRtcTurnUrlManager, ITimeProvider timeProvider) {
    return new WebRtcTurnAuthenticationProvider(interactionObject, webRtcTurnUrlManager, timeProvider);
  }
}
