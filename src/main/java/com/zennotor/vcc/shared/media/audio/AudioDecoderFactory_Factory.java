/*
 * Dagger factory that builds AudioDecoderFactory, taking its DataContractSerializer from a
 * provider.
 */
package com.zennotor.vcc.shared.media.audio;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.helpers.DataContractSerializer;

public final class AudioDecoderFactory_Factory implements Factory<AudioDecoderFactory> {
  private final Provider<DataContractSerializer> dataSerializerProvider;

  public AudioDecoderFactory_Factory(Provider<DataContractSerializer> dataSerializerProvider) {
    this.dataSerializerProvider = dataSerializerProvider;
  }

  @Override
  public AudioDecoderFactory get() {
    // Resolves the provider on each call and returns a new AudioDecoderFactory every time; this
    // class caches nothing.
    return newInstance(dataSerializerProvider.get());
  }

  public static AudioDecoderFactory_Factory create(
      Provider<DataContractSerializer> dataSerializerProvider) {
    return new AudioDecoderFactory_Factory(dataSerializerProvider);
  }

  /**
   * Lets callers that already hold a serializer build the instance without going through a
   * provider.
   */
  public static AudioDecoderFactory newInstance(DataContractSerializer dataSerializer) {
    return new AudioDecoderFactory(dataSerializer);
  }
}
