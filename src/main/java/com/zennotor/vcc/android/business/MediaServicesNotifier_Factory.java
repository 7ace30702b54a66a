package com.zennotor.vcc.android.business;

import android.os.Handler;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.service.IMediaService;

/**
 * Creates a new KeyStore2 on every get(). The Handler comes from its provider, so the
 * Looper it posts to depends on that binding.
 */
public final class MediaServicesNotifier_Factory implements Factory<KeyStore2> {
  private final Provider<IMediaService> mediaServiceProvider;

  private final Provider<Handler> handlerProvider;

  public MediaServicesNotifier_Factory(Provider<IMediaService> mediaServiceProvider,
      Provider<Handler> handlerProvider) {
    this.mediaServiceProvider = mediaServiceProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public KeyStore2 get() {
    return newInstance(mediaServiceProvider.get(), handlerProvider.get());
  }

  public static MediaServicesNotifier_Factory create(Provider<IMediaService> mediaServiceProvider,
      Provider<Handler> handlerProvider) {
    return new MediaServicesNotifier_Factory(mediaServiceProvider, handlerProvider);
  }

  /**
   * Static path that skips the providers when the service and handler are already at hand.
   */
  public static KeyStore2 newInstance(IMediaService mediaService, Handler handler) {
    return new KeyStore2(mediaService, handler);
  }
}
