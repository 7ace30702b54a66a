/*
 * Creates a WebRTC PeerConnectionFactory for Dagger from two injected inputs, the client
 * application configuration provider and a WebRtcObject, both passed to BaseCoreModule. get()
 * resolves both providers and delegates to the static method, which applies a null check to the
 * module's result. Nothing is cached, so each get() asks the module to build or return a factory
 * again.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.webrtc.WebRtcObject;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

import org.webrtc.PeerConnectionFactory;

public final class BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory implements Factory<PeerConnectionFactory> {
  private final BaseCoreModule module;

  /**
   * Source of the configuration passed as the first argument to the module method.
   */
  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  /**
   * Source of the WebRtcObject passed as the second argument to the module method.
   */
  private final Provider<WebRtcObject> webRtcObjectProvider;

  public BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory(BaseCoreModule module,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<WebRtcObject> webRtcObjectProvider) {
    this.module = module;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
    this.webRtcObjectProvider = webRtcObjectProvider;
  }

  @Override
  public PeerConnectionFactory get() {
    // Java evaluates arguments left to right, so the configuration provider is resolved before the
    // WebRtcObject provider on every call; swapping them would change the order in which those
    // dependencies are created.
    return providePeerConnectionFactory$libcore_demoProdRelease(module, clientApplicationConfigurationProvider.get(), webRtcObjectProvider.get());
  }

  public static BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory create(BaseCoreModule module,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider,
      Provider<WebRtcObject> webRtcObjectProvider) {
    return new BaseCoreModule_ProvidePeerConnectionFactory$libcore_demoProdReleaseFactory(module, clientApplicationConfigurationProvider, webRtcObjectProvider);
  }

  public static PeerConnectionFactory providePeerConnectionFactory$libcore_demoProdRelease(BaseCoreModule instance,
      IClientApplicationConfigurationProvider clientApplicationConfigurationProvider,
      WebRtcObject webRtcObject) {
    // A null PeerConnectionFactory from the module becomes a NullPointerException here rather than
    // surfacing later when a peer connection is created.
    return Preconditions.checkNotNullFromProvides(instance.providePeerConnectionFactory$libcore_demoProdRelease(clientApplicationConfigurationProvider, webRtcObject));
  }
}
