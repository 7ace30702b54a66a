package com.zennotor.vcc.android.components.initializing.technicalverification;

import L20.a_2;

import aW.e_2;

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
    implements e_2<PelvitorTechnicalVerificationComponent>
{
  private final a_2<String> stringProvider;

  private final a_2<NetworkInfoReporter> settingsProvider;

  private final a_2<WebRtcController> webRtcControllerProvider;

  private final a_2<IClientApplicationConfigurationProvider> clientConfigurationProvider;

  private final a_2<InteractionConfig> thirdPartyProvider;

  /**
   * No null checks here. A null argument is stored as is and only fails with a
   * NullPointerException once get() dereferences it.
   */
  public PelvitorTechnicalVerificationComponentFactory(a_2<String> stringProvider,
      a_2<NetworkInfoReporter> settingsProvider, a_2<WebRtcController> webRtcControllerProvider,
      a_2<IClientApplicationConfigurationProvider> clientConfigurationProvider,
      a_2<InteractionConfig> thirdPartyProvider) {
    this.stringProvider = stringProvider;
    this.settingsProvider = settingsProvider;
    this.webRtcControllerProvider = webRtcControllerProvider;
    this.clientConfigurationProvider = clientConfigurationProvider;
    this.thirdPartyProvider = thirdPartyProvider;
  }

  public static PelvitorTechnicalVerificationComponentFactory create(a_2<String> stringProvider,
      a_2<NetworkInfoReporter> settingsProvider, a_2<WebRtcController> webRtcControllerProvider,
      a_2<IClientApplicationConfigurationProvider> clientConfigurationProvider,
      a_2<InteractionConfig> thirdPartyProvider) {
    return new PelvitorTechnicalVerificationComponentFactory(stringProvider, settingsProvider, webRtcControllerProvider, clientConfigurationProvider, thirdPartyProvider);
  }

  public static PelvitorTechnicalVerificationComponent newInstance(String string,
      NetworkInfoReporter settings, WebRtcController webRtcController,
      IClientApplicationConfigurationProvider clientConfiguration, InteractionConfig thirdParty) {
    return new PelvitorTechnicalVerificationComponent(string, settings, webRtcController, clientConfiguration, thirdParty);
  }

  @Override
  public PelvitorTechnicalVerificationComponent get() {
    // Java evaluates arguments left to right. If one fetch throws, the later ones are skipped and
    // no component is built.
    return newInstance(stringProvider.get(), settingsProvider.get(), webRtcControllerProvider.get(), clientConfigurationProvider.get(), thirdPartyProvider.get());
  }
}
