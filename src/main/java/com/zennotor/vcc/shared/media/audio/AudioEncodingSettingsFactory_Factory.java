/*
 * Dagger factory that builds AudioEncodingSettingsFactory, taking its DataContractSerializer from
 * a provider.
 */
package com.zennotor.vcc.shared.media.audio;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.helpers.DataContractSerializer;

public final class AudioEncodingSettingsFactory_Factory implements Factory<AudioEncodingSettingsFactory> {
  private final Provider<DataContractSerializer> dataSerializerProvider;

  public AudioEncodingSettingsFactory_Factory(
      Provider<DataContractSerializer> dataSerializerProvider) {
    this.dataSerializerProvider = dataSerializerProvider;
  }

  @Override
  public AudioEncodingSettingsFactory get() {
    // Resolves the provider on each call and returns a new AudioEncodingSettingsFactory every
    // time; this class keeps no instance.
    return newInstance(dataSerializerProvider.get());
  }

  public static AudioEncodingSettingsFactory_Factory create(
      Provider<DataContractSerializer> dataSerializerProvider) {
    return new AudioEncodingSettingsFactory_Factory(dataSerializerProvider);
  }

  /**
   * Lets callers that already hold a serializer build the settings factory directly, without going
   * through a provider.
   */
  public static AudioEncodingSettingsFactory newInstance(DataContractSerializer dataSerializer) {
    return new AudioEncodingSettingsFactory(dataSerializer);
  }
}
