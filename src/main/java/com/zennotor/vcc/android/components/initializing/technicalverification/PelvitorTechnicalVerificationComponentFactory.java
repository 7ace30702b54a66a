/*
 * Wraps five providers so a dependency graph can ask for PelvitorTechnicalVerificationComponent
 * instances. The constructor and the static create take the same providers in the same order, and
 * get resolves them and hands the results to newInstance.
 */
package com.zennotor.vcc.android.components.initializing.technicalverification;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.config4.InteractionConfig;

import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

import network.diagnostics.NetworkInfoReporter;

/**
 * Each get() call builds a new PelvitorTechnicalVerificationComponent from five freshly fetched
 * values. The held type, not the field name, tells what a slot carries: settingsProvider holds a
 * NetworkInfoReporter and thirdPartyProvider an InteractionConfig.
 */
public final class PelvitorTechnicalVerificationComponentFactory
    implements Factory<PelvitorTechnicalVerificationComponent>
{
  /**
   * Stored without a null check, like the other four. A null provider here or in any other slot
   * fails only when get is called, with a NullPointerException.
   */
  private final Provider<String> stringProvider;

  private final Provider<NetworkInfoReporter> settingsProvider;

  private final Provider<WebRtcController> webRtcControllerProvider;

  private final Provider<IClientApplicationConfigurationProvider> clientConfigurationProvider;

  private final Provider<InteractionConfig> thirdPartyProvider;

  public PelvitorTechnicalVerificationComponentFactory(Provider<String> stringProvider,
      Provider<NetworkInfoReporter> settingsProvider, Provider<WebRtcController> webRtcControllerProvider,
      Provider<IClientApplicationConfigurationProvider> clientConfigurationProvider,
      Provider<InteractionConfig> thirdPartyProvider) {
    this.stringProvider = stringProvider;
    this.settingsProvider = settingsProvider;
    this.webRtcControllerProvider = webRtcControllerProvider;
    this.clientConfigurationProvider = clientConfigurationProvider;
    this.thirdPartyProvider = thirdPartyProvider;
  }

  /**
   * Static twin of the constructor with the same parameter order, so wiring code that calls it
   * gets an identical factory.
   */
  public static PelvitorTechnicalVerificationComponentFactory create(Provider<String> stringProvider,
      Provider<NetworkInfoReporter> settingsProvider, Provider<WebRtcController> webRtcControllerProvider,
      Provider<IClientApplicationConfigurationProvider> clientConfigurationProvider,
      Provider<InteractionConfig> thirdPartyProvider) {
    return new PelvitorTechnicalVerificationComponentFactory(stringProvider, settingsProvider, webRtcControllerProvider, clientConfigurationProvider, thirdPartyProvider);
  }

  /**
   * Builds the component from values the caller already holds, skipping the providers. Its
   * parameter order must match the component constructor, and get relies on that same order.
   */
  public static PelvitorTechnicalVerificationComponent newInstance(String string,
      NetworkInfoReporter settings, WebRtcController webRtcController,
      IClientApplicationConfigurationProvider clientConfiguration, InteractionConfig thirdParty) {
    return new PelvitorTechnicalVerificationComponent(string, settings, webRtcController, clientConfiguration, thirdParty);
  }

  @Override
  public PelvitorTechnicalVerificationComponent get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // An exception from one stops the later ones, and no component is built.
    return newInstance(stringProvider.get(), settingsProvider.get(), webRtcControllerProvider.get(), clientConfigurationProvider.get(), thirdPartyProvider.get());
  }
}
