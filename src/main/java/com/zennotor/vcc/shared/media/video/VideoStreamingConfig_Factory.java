/*
 * Builds VideoStreamingConfig objects for dependency injection by taking an EncoderConfigProvider
 * from a Provider and passing it to the VideoStreamingConfig constructor. get goes through
 * newInstance, so the injected path and the direct path construct the config the same way.
 */
package com.zennotor.vcc.shared.media.video;

import com.zennotor.vcc.android.encoding.video.encoder.EncoderConfigProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoStreamingConfig_Factory implements Factory<VideoStreamingConfig> {
  private final Provider<EncoderConfigProvider> vp8ConfigurationProvider;

  public VideoStreamingConfig_Factory(Provider<EncoderConfigProvider> vp8ConfigurationProvider) {
    this.vp8ConfigurationProvider = vp8ConfigurationProvider;
  }

  @Override
  public VideoStreamingConfig get() {
    // Each get asks the provider again and builds a new config around whatever it returns.
    return newInstance(vp8ConfigurationProvider.get());
  }

  public static VideoStreamingConfig_Factory create(
      Provider<EncoderConfigProvider> vp8ConfigurationProvider) {
    return new VideoStreamingConfig_Factory(vp8ConfigurationProvider);
  }

  public static VideoStreamingConfig newInstance(EncoderConfigProvider vp8ConfigurationProvider) {
    return new VideoStreamingConfig(vp8ConfigurationProvider);
  }
}
