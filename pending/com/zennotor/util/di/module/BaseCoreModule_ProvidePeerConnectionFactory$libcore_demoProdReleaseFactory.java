package com.zennotor.util.di.module;

import L20.a_2;

import aW.e_2;
import aW.i_2;

import com.zennotor.vcc.android.webrtc.WebRtcObject;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

import org.webrtc.PeerConnectionFactory;

/**
 * Builds a PeerConnectionFactory from BaseCoreModule using the client configuration provider and a
 * WebRtcObject. Both are obtained through providers when get() runs.
 */
public final class BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory implements e_2<PeerConnectionFactory> {
  private final BaseCoreModule module;

  private final a_2<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  private final a_2<WebRtcObject> webRtcObjectProvider;

  public BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory(BaseCoreModule module,
      a_2<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      a_2<WebRtcObject> webRtcObjectProvider) {
    this.module = module;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
    this.webRtcObjectProvider = webRtcObjectProvider;
  }

  @Override
  public PeerConnectionFactory get() {
    // Java evaluates arguments left to right, so the configuration provider is always queried
    // before the WebRtcObject provider. A new module call happens on each get().
    return providePeerConnectionFactory$libcore_demoProdRelease(module, clientApplicationConfigurationProvider.get(), webRtcObjectProvider.get());
  }

  public static BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory create(BaseCoreModule module,
      a_2<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      a_2<WebRtcObject> webRtcObjectProvider) {
    return new BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory(module, clientApplicationConfigurationProvider, webRtcObjectProvider);
  }

  /**
   * Callers that already hold both dependencies can call this without creating a factory instance.
   */
  public static PeerConnectionFactory providePeerConnectionFactory$libcore_demoProdRelease(BaseCoreModule instance,
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider,
      WebRtcObject webRtcObject) {
    return i_2.e(instance.providePeerConnectionFactory$libcore_demoProdRelease(clientApplicationConfigurationProvider, webRtcObject));
  }
}
