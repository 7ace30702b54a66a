/*
 * get reads the configuration Provider once per call and hands the value to newInstance, which
 * runs the PelvitorWebRtcTurnUrlManager constructor. create is a plain wrapper over the
 * constructor, and the factory keeps only that one Provider.
 */
package com.zennotor.vcc.android.webrtc.turnurls;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

/**
 * Creates PelvitorWebRtcTurnUrlManager from the client application configuration provider.
 */
public final class PelvitorWebRtcTurnUrlManager_Factory implements Factory<PelvitorWebRtcTurnUrlManager> {
  /**
   * Despite its name, this field holds a Provider of the configuration provider, so get must call
   * it to reach the real object.
   */
  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  public PelvitorWebRtcTurnUrlManager_Factory(
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
  }

  @Override
  public PelvitorWebRtcTurnUrlManager get() {
    return newInstance(clientApplicationConfigurationProvider.get());
  }

  public static PelvitorWebRtcTurnUrlManager_Factory create(
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    return new PelvitorWebRtcTurnUrlManager_Factory(clientApplicationConfigurationProvider);
  }

  public static PelvitorWebRtcTurnUrlManager newInstance(
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider) {
    return new PelvitorWebRtcTurnUrlManager(clientApplicationConfigurationProvider);
  }
}
