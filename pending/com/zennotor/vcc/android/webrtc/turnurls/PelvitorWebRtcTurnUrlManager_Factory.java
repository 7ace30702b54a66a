package com.zennotor.vcc.android.webrtc.turnurls;

import L20.a_2;

import aW.e_2;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

/**
 * Creates PelvitorWebRtcTurnUrlManager from the client application configuration provider.
 */
public final class PelvitorWebRtcTurnUrlManager_Factory implements e_2<PelvitorWebRtcTurnUrlManager> {
  private final a_2<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  public PelvitorWebRtcTurnUrlManager_Factory(
      a_2<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
  }

  @Override
  public PelvitorWebRtcTurnUrlManager get() {
    // The configuration provider is queried on every get(). Each manager built receives whatever
    // that provider returns at that moment.
    return newInstance(clientApplicationConfigurationProvider.get());
  }

  public static PelvitorWebRtcTurnUrlManager_Factory create(
      a_2<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    return new PelvitorWebRtcTurnUrlManager_Factory(clientApplicationConfigurationProvider);
  }

  /**
   * Use this when the configuration provider is already in hand.
   */
  public static PelvitorWebRtcTurnUrlManager newInstance(
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider) {
    return new PelvitorWebRtcTurnUrlManager(clientApplicationConfigurationProvider);
  }
}
